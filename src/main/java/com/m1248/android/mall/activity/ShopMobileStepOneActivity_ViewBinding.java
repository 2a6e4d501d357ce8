/*
 * Connects ShopMobileStepOneActivity to its layout. The constructor puts the tv_mobile view into
 * mTvContent and sends taps on tv_submit to clickSubmit, and unbind undoes both. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is set.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopMobileStepOneActivity_ViewBinding implements Unbinder {
    private ShopMobileStepOneActivity target;

    /**
     * Holds the submit view so unbind can take its listener off again.
     */
    private View viewSubmit;

    @UiThread
    public ShopMobileStepOneActivity_ViewBinding(ShopMobileStepOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopMobileStepOneActivity_ViewBinding(final ShopMobileStepOneActivity target, View source) {
        this.target = target;

        View view;
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
        viewSubmit = view;
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a quick double tap opens step two only once.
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
        ShopMobileStepOneActivity target = this.target;
        // target is cleared below, so calling unbind a second time reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
