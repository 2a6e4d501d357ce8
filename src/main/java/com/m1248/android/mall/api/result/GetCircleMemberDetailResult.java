/*
 * Wraps a single Circle in the community field; the getter returns it as stored, and it is null
 * until set.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.circle.Circle;

/**
 * 社区会员 获取社区详情
 */

public class GetCircleMemberDetailResult {

    private Circle community;

    public Circle getCommunity() {
        return community;
    }

    public void setCommunity(Circle community) {
        this.community = community;
    }
}
