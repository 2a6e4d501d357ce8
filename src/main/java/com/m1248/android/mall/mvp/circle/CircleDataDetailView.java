/*
 * Screen contract that receives one community member's detail on top of BaseView's load and error
 * states.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.result.GetCircleMemberDetailResult;
import com.m1248.android.mall.base.list.BaseView;

public interface CircleDataDetailView extends BaseView {

    void showDetail(GetCircleMemberDetailResult result);
}
