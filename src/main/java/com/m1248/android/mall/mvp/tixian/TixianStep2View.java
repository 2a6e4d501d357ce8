package com.m1248.android.mall.mvp.tixian;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.api.result.TiXianResult;
import com.m1248.android.mall.base.list.BaseView;

public interface TixianStep2View extends BaseView {

    void showCodeLoading();

    void onCodeSent(GetRegCodeResult regCode);

    /**
     * A failed code request or submit; the message comes from the server.
     */
    void showError(String msg);

    void onTokenReceived(String token);

    void showMessage(String message);

    void onWithdrawSuccess(TiXianResult data);
}
