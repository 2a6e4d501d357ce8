/*
 * View callbacks driven while sending a verification code and binding a new mobile number.
 */
package com.m1248.android.mall.account3;

import com.m1248.android.mall.api.result.GetRegCodeResult;
import com.m1248.android.mall.base.list.BaseView;

public interface BindMobileView extends BaseView{
    void showVerifyCode(GetRegCodeResult data, boolean voiceVerify);

    /**
     * 操作失败就显示该信息
     * @param message
     */
    void showErrorMessage(String message);

    /**
     * 当手机绑定成功后调用
     */
    void onMobileBound();

    /**
     * Called just before the code request is sent.
     */
    void beginSendingCode();
}
