package com.m1248.android.model.order;

import java.util.List;

/**
 * Shipment tracking for an order: the courier name, the tracking number and the list of
 * LogisticsTrack steps, all behind getters.
 */
public class Logistics {
    private String expressName;
    private String expressNumber;
    private List<LogisticsTrack> trackList;

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public List<LogisticsTrack> getTrackList() {
        return trackList;
    }
}
