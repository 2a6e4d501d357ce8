package com.m1248.android.mall.event;

/**
 * EventBus event: The user left the circle with this id. Lists holding the circle drop its row.
 */
public class CircleQuitEvent {
    private final int cid;

    public CircleQuitEvent(int cid) {
        this.cid = cid;
    }

    public int getCid() {
        return cid;
    }
}
