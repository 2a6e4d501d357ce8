/*
 * Connects ShopMobileStepThreeActivity's submit view to clickSubmit. The screen has no bound
 * fields, so binding and unbinding only attach and remove that one listener. The one-argument form
 * searches from the window's decor view, so it must run after the layout is set.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopMobileStepThreeActivity_ViewBinding implements Unbinder {
    private ShopMobileStepThreeActivity target;

    /**
     * Kept only so unbind can reach the view and take its listener off.
     */
    private View viewSubmit;

    @UiThread
    public ShopMobileStepThreeActivity_ViewBinding(ShopMobileStepThreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopMobileStepThreeActivity_ViewBinding(final ShopMobileStepThreeActivity target, View source) {
        this.target = target;

        View view;
        // If the layout has no tv_submit view, findRequiredView fails with a message that names
        // clickSubmit.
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
        ShopMobileStepThreeActivity target = this.target;
        // Guards against a second unbind, since target was already set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
