package com.m1248.android.mall.presenter.signup;

import com.m1248.android.mall.base.list.BasePresenter;

public interface SelectMallTemplatePresenter extends BasePresenter<SelectMallTemplateView> {

    /**
     * Applies a template that needs no further information, then routes on the refreshed user.
     */
    void applyTemplate(int template);

    /**
     * Loads the user's template audit state: an approved template routes on, any other state is
     * shown on the list.
     */
    void requestVerify();
}
