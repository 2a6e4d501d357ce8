/*
 * View that displays a bank account record returned by the server.
 */
package com.m1248.android.mall.wallet;

import com.m1248.android.model.BankInfo;
import com.m1248.android.mall.base.list.BaseView;

public interface BankInfoView extends BaseView {
    void showBankInfo(BankInfo bankInfo);
}
