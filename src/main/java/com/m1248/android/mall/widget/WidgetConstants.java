/*
 * Integer constants for implementing or referencing classes: three grid span values and a default
 * mode.
 */
package com.m1248.android.mall.widget;

public interface WidgetConstants {
    int GRID_SPAN_4 = 4;
    int GRID_SPAN_6 = 6;
    int GRID_SPAN_7 = 7;

    int DEFAULT_MODE = 1;
}
