package com.m1248.android.mall.mvp.signup;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.TemplateInfo;

public interface CompleteMallTemplatePresenter extends BasePresenter<CompleteMallTemplateView> {

    void submitTemplate(int template, TemplateInfo info);

    void cancelApplication();

    /**
     * Reloads the signed-in user and stores it, then lets the view route on its shop.
     */
    void refreshCurrentUser();
}
