/*
 * Connects the price screen's image, title and SKU container fields to its layout and sends clicks
 * on tv_submit to clickSubmit; unbind clears them again.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class GoodsEditPriceActivity_ViewBinding implements Unbinder {
    private GoodsEditPriceActivity target;

    private View btn_submit;
    @UiThread
    public GoodsEditPriceActivity_ViewBinding(GoodsEditPriceActivity target) {
        // The decor view is the search root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsEditPriceActivity_ViewBinding(final GoodsEditPriceActivity target, View source) {
        this.target = target;

        View view;
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mLySkuContainer = Utils.findRequiredViewAsType(source, R.id.ly_sku_container, "field 'mLySkuContainer'", LinearLayout.class);
        // The submit view is tv_submit, though it is kept in btn_submit. The debouncing listener
        // lets a fast double tap call clickSubmit once.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
        btn_submit = view;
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
        GoodsEditPriceActivity target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvImage = null;
        target.mTvTitle = null;
        target.mLySkuContainer = null;

        // Detaching the listener drops the reference it holds to the activity.
        btn_submit.setOnClickListener(null);
        btn_submit = null;

    }
}
