/*
 * Holds one Circle under the community field, with a plain getter and setter and no other logic.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.circle.Circle;

public class GetCircleDetailResult {

    private Circle community;


    public Circle getCommunity() {
        return community;
    }

    public void setCommunity(Circle community) {
        this.community = community;
    }
}
