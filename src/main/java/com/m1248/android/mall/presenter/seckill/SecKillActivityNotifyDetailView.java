/*
 * View contract that receives the loaded notification result; showContent and showError are
 * inherited from BaseView.
 */
package com.m1248.android.mall.presenter.seckill;

import com.m1248.android.mall.api.result.GetSecKillActivityNotifyResult;
import com.m1248.android.mall.base.list.BaseView;

public interface SecKillActivityNotifyDetailView extends BaseView {

    void showDetail(GetSecKillActivityNotifyResult result);
}
