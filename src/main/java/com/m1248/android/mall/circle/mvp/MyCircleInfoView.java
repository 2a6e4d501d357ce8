/*
 * View contract that receives loaded circle info in one call.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.api.result.GetMyCircleInfoResult;
import com.m1248.android.mall.base.list.BaseView;

public interface MyCircleInfoView extends BaseView {
    void showMyCircleInfo(GetMyCircleInfoResult data);
}
