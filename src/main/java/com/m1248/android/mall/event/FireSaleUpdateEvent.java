package com.m1248.android.mall.event;

import com.m1248.android.mall.model.FireSale;

/**
 * EventBus event: a fire sale changed; code is 1 published, 2 removed.
 */
public class FireSaleUpdateEvent {
    private final FireSale fireSale;
    private final int code;

    public FireSaleUpdateEvent(FireSale fireSale, int code) {
        this.fireSale = fireSale;
        this.code = code;
    }
}
