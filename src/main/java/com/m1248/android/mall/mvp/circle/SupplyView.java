/*
 * Screen contract that adds one callback to BaseView, receiving a community member's detail.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.result.GetCircleMemberDetailResult;
import com.m1248.android.mall.base.list.BaseView;

public interface SupplyView extends BaseView {

    void showDetail(GetCircleMemberDetailResult result);
}
