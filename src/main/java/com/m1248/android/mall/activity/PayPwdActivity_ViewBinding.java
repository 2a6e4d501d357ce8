/*
 * Binds PayPwdActivity's annotated views and its two click handlers under a given root, and undoes
 * that in unbind. The get-code and submit ids each serve both a field and a method. So each is
 * looked up once, cast into the field, kept in a private field and given a debounced listener that
 * calls clickGetCode or clickSubmit. unbind nulls the activity fields, detaches both listeners and
 * refuses to run twice.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class PayPwdActivity_ViewBinding implements Unbinder {
    private PayPwdActivity target;

    private View getCodeView;
    private View submitView;

    @UiThread
    public PayPwdActivity_ViewBinding(PayPwdActivity target) {
        // Uses the decor view as the root, so it must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayPwdActivity_ViewBinding(final PayPwdActivity target, View view) {
        this.target = target;

        target.mTvMobile = Utils.findRequiredViewAsType(view, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        // The lookup description names both the field and the method, so a missing id reports both
        // uses; the cast then checks that the view is a TextView.
        View getCodeTarget = Utils.findRequiredView(view, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
        target.mTvGetCode = Utils.castView(getCodeTarget, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        getCodeView = getCodeTarget;
        getCodeTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickGetCode();
            }
        });
        target.mCodeProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mCodeProgressBar'", ProgressBar.class);
        target.mEtCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'mEtCode'", EditText.class);
        View submitTarget = Utils.findRequiredView(view, R.id.btn_submit, "field 'mBtnNext' and method 'clickSubmit'");
        target.mBtnNext = Utils.castView(submitTarget, R.id.btn_submit, "field 'mBtnNext'", TextView.class);
        // Kept so unbind can detach this listener after the activity field is cleared.
        submitView = submitTarget;
        submitTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSubmit();
            }
        });
        target.mEtPassword = Utils.findRequiredViewAsType(view, R.id.et_password, "field 'mEtPassword'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PayPwdActivity target = this.target;
        // Throws on a second call because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMobile = null;
        target.mTvGetCode = null;
        target.mCodeProgressBar = null;
        target.mEtCode = null;
        target.mBtnNext = null;
        target.mEtPassword = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
