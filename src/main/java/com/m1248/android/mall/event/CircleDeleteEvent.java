package com.m1248.android.mall.event;

/**
 * EventBus event: The circle with this id was deleted from the user's list. Lists holding the circle drop its row.
 */
public class CircleDeleteEvent {
    private final int cid;

    public CircleDeleteEvent(int cid) {
        this.cid = cid;
    }

    public int getCid() {
        return cid;
    }
}
