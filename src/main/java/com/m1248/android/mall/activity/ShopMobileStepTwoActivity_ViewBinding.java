/*
 * Connects ShopMobileStepTwoActivity to its layout. It fills mEtCode, mTvMobile and mTvGetCode,
 * and adds listeners that call clickGetCode and clickSubmit. The get-code view is both a field and
 * a click source, so it is looked up once and then cast. unbind clears the three fields and
 * removes both listeners, and it may run only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopMobileStepTwoActivity_ViewBinding implements Unbinder {
    private ShopMobileStepTwoActivity target;

    /**
     * The two views are kept so unbind can remove their listeners. tv_submit has no field on the
     * activity, so this is the only reference to it.
     */
    private View viewGetCode;
    private View viewSubmit;

    @UiThread
    public ShopMobileStepTwoActivity_ViewBinding(ShopMobileStepTwoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopMobileStepTwoActivity_ViewBinding(final ShopMobileStepTwoActivity target, View source) {
        this.target = target;

        View view;
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        // The description names both the field and the method, so a missing view reports
        // everything that depends on it.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'clickGetCode'");
        // castView checks that the view it found is a TextView and fails with the field name if it
        // is not.
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        viewGetCode = view;
        // Debouncing stops a fast double tap from asking for a verification code twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGetCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMobileStepTwoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first means a second unbind call hits the check above and throws.
        this.target = null;

        target.mEtCode = null;
        target.mTvMobile = null;
        target.mTvGetCode = null;

        // Removing the listeners drops their references to the activity, so the views can no
        // longer call into it after unbind.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
