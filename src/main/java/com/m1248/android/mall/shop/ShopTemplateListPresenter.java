/*
 * Presenter contract for the template list screen. It loads templates and account info and reports
 * the WeChat authorization state as an int code.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ShopTemplateListPresenter extends BasePresenter<ShopTemplateListView> {
    void loadSystemTemplates(boolean showWaitDialog);

    void loadAccountInfo();

    int checkWechatAuthorized();
}
