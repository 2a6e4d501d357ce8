/*
 * Callback that receives a loaded groupon activity notice; the other states it uses are inherited
 * from BaseView.
 */
package com.m1248.android.mall.mvp.groupon;

import com.m1248.android.mall.api.result.GetGrouponActivityNotifyResult;
import com.m1248.android.mall.base.list.BaseView;

public interface GrouponNotifyView extends BaseView {

    void showDetail(GetGrouponActivityNotifyResult result);
}
