/*
 * Picks the zoom paired with the first radius bound not exceeded: 1500 falls under 2000 and gives
 * 14, and anything above 50000 gives 9.
 */
package com.m1248.android.mall.utils;

/**
 * 地图缩放级别：按服务半径（米）选取能完整显示该圆的级别
 */
public class MapZoomUtil {
    private static final int[] RADIUS = {500, 1000, 2000, 5000, 10000, 20000, 50000};
    private static final float[] ZOOM = {16f, 15f, 14f, 13f, 12f, 11f, 10f};

    public static float getZoomLevel(int radius) {
        for (int i = 0; i < RADIUS.length; i++) {
            if (radius <= RADIUS[i]) {
                return ZOOM[i];
            }
        }
        return 9f;
    }
}
