package com.m1248.android.mall.event;

/**
 * EventBus event: The circle with this id was dissolved by its host. Lists holding the circle drop its row.
 */
public class CircleDissolveEvent {
    private final int cid;

    public CircleDissolveEvent(int cid) {
        this.cid = cid;
    }

    public int getCid() {
        return cid;
    }
}
