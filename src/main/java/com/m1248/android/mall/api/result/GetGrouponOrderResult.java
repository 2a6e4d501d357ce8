/*
 * Holds one GrouponOrder in the team field, with a plain getter and setter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.order.groupon.GrouponOrder;

public class GetGrouponOrderResult {

    private GrouponOrder team;


    public GrouponOrder getTeam() {
        return team;
    }

    public void setTeam(GrouponOrder team) {
        this.team = team;
    }
}
