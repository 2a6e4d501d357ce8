/*
 * Outcomes the template presenter reports: template submitted, application cancelled, user
 * reloaded.
 */
package com.m1248.android.mall.mvp.signup;

import com.m1248.android.mall.base.list.BaseView;

public interface CompleteMallTemplateView extends BaseView {

    void onSubmitSucceeded();

    void onCancelSucceeded();

    void onVerifyFinished();
}
