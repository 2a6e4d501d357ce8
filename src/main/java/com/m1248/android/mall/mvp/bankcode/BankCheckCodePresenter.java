/*
 * Presenter contract bound to a BankCheckCodeView, with one call for each step.
 */
package com.m1248.android.mall.mvp.bankcode;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.BankInfo;

/**
 * 修改绑定的银行卡：发送验证码，再带验证码保存
 */
public interface BankCheckCodePresenter extends BasePresenter<BankCheckCodeView> {

    void requestCode(String mobile);

    /**
     * Takes the code from requestCode and the full card data to save.
     */
    void updateBankInfo(String code, BankInfo bankInfo);
}
