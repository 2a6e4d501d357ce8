/*
 * View callbacks for showing fetched account info and refreshing after an avatar change.
 */
package com.m1248.android.mall.account3;

import com.m1248.android.mall.api.result.GetAccountInfoResult;
import com.m1248.android.mall.base.list.BaseView;

public interface AccountInfoView extends BaseView {
    void showAccountInfo(GetAccountInfoResult result);

    void updateUI();
}
