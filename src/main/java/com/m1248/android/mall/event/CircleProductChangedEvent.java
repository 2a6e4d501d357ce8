package com.m1248.android.mall.event;

import com.m1248.android.model.CommunityProduct;

/**
 * EventBus event: a supplied product of a circle changed. type is 0 for distribution and 1 for
 * wholesale; code is 1 published, 2 removed, 3 supply stopped.
 */
public class CircleProductChangedEvent {
    private final int type;
    private final CommunityProduct product;
    private final int code;

    public CircleProductChangedEvent(int type, CommunityProduct product, int code) {
        this.type = type;
        this.product = product;
        this.code = code;
    }
}
