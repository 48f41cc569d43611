/*
 * Stand-in for UnionPay's internal table of built drawables (read by DrawableCache); the stand-in pay
 * screen draws nothing, so the tables are empty.
 */
package com.unionpay.mobile.android.resource;

final class DrawableSpecTable {
    static final int[][] stateDrawableIds = new int[0][];
    static final int[] gradientOrientations = new int[0];
    static final int[][] gradientColors = new int[0][];
    static final float[][] gradientPositions = new float[0][];
    static final float[][] gradientRadii = new float[0][];
    static final int[] borderFillColors = new int[0];
    static final int[] borderStrokeColors = new int[0];
    static final int[] borderStrokeWidths = new int[0];
}
