/*
 * Holds a list of Marker entries; Marker itself declares no fields.
 */
package com.m1248.android.mall.api.result;

import java.util.List;

public class GetCheckMarkerResult {
    private List<Marker> markers;

    public List<Marker> getMarkers() {
        return markers;
    }

    /**
     * Declares no fields, so each entry holds no data of its own.
     */
    public static class Marker {
    }
}
