/*
 * Carries one GoodsGroup in the group field, reached through a plain getter and setter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.GoodsGroup;

public class GetGoodsGroupInfoResult {

    private GoodsGroup group;


    public GoodsGroup getGroup() {
        return group;
    }

    public void setGroup(GoodsGroup group) {
        this.group = group;
    }
}
