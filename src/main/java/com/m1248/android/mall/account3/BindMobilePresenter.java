package com.m1248.android.mall.account3;

import com.m1248.android.mall.base.list.BasePresenter;

public interface BindMobilePresenter extends BasePresenter<BindMobileView> {
    void requestVerifyCode(String mobile);

    /**
     * With retry true a voice code is always requested; otherwise the code type rotates per call.
     */
    void sendVerifyCode(String mobile, boolean retry);

    /**
     * 绑定新手机
     * @param mobile 用户新手机
     * @param code 验证码
     * @param key 验证的传回
     */
    void bindMobile(String mobile, String code, String key);
}
