/*
 * Stands in for com.lion.android.http.RequestParams: loopj's RequestParams (form fields and file parts).
 */
package com.lion.android.http;

public class RequestParams extends com.loopj.android.http.RequestParams {
}
