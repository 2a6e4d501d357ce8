/*
 * Screen contract that receives the user's community summary on top of BaseView's states.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.result.GetMyCircleInfoResult;
import com.m1248.android.mall.base.list.BaseView;

public interface CircleMgrView extends BaseView {

    void showCircleInfo(GetMyCircleInfoResult result);
}
