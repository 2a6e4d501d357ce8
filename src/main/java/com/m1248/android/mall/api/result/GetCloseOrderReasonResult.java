package com.m1248.android.mall.api.result;

import java.util.Map;

/**
 * Reasons for closing an order, by reason code.
 */
public class GetCloseOrderReasonResult {
    private Map<String, String> reasons;

    public Map<String, String> getReasons() {
        return reasons;
    }
}
