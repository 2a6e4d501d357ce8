package com.m1248.android.model.order;

/**
 * One tracking step of a shipment: its time and the text that describes it.
 */
public class LogisticsTrack {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
