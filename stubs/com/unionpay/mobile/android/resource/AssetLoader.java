/*
 * Stand-in for UnionPay's internal asset anchor: DrawableCache reads "assets/data.bin" through its class loader.
 */
package com.unionpay.mobile.android.resource;

final class AssetLoader {
}
