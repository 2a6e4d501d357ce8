/*
 * Presenter contract for loading account info and uploading a new avatar file.
 */
package com.m1248.android.mall.account3;

import com.m1248.android.mall.base.list.BasePresenter;

import java.io.File;

public interface AccountInfoPresenter extends BasePresenter<AccountInfoView> {
    void loadAccountInfo();

    void uploadAvatar(File file);
}
