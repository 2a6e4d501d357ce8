/*
 * Presenter contract for saving a new bank account or updating an existing one by id. Both methods
 * take the same account fields and report back through BankInfoView.
 */
package com.m1248.android.mall.wallet;

import com.m1248.android.mall.base.list.BasePresenter;

public interface BankInfoPresenter extends BasePresenter<BankInfoView> {
    void updateBankInfo2(long id, String accountName, String accountCardNo, long bankCode, int accountType,
                         int bindState, int provinceCode, String address);

    void saveBankInfo2(String accountName, String accountCardNo, long bankCode, int accountType,
                             int bindState, int provinceCode, String address);
}
