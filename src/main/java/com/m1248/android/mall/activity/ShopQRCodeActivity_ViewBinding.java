/*
 * Connects ShopQRCodeActivity to its layout. It fills mIvLogo, mTvName, mIvCode and mIvCode2,
 * sends long presses on iv_code to longClickSave and sends taps on tv_submit to clickSave. unbind
 * clears the four fields and removes both listeners, and it throws if called a second time.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopQRCodeActivity_ViewBinding implements Unbinder {
    private ShopQRCodeActivity target;

    /**
     * Both views are kept so unbind can remove the long-press and click listeners it added.
     */
    private View viewCode;
    private View viewSubmit;

    @UiThread
    public ShopQRCodeActivity_ViewBinding(ShopQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopQRCodeActivity_ViewBinding(final ShopQRCodeActivity target, View source) {
        this.target = target;

        View view;
        target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // iv_code serves as both a field and the long-press source, so it is found once and then
        // cast to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'longClickSave'");
        target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
        viewCode = view;
        // A plain long-click listener, not a debounced one, returns longClickSave's result, so the
        // activity decides whether the press is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.longClickSave();
            }
        });
        // mIvCode2 is the view that init resizes and loads the QR bitmap into.
        target.mIvCode2 = Utils.findRequiredViewAsType(source, R.id.iv_code_2, "field 'mIvCode2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSave'");
        viewSubmit = view;
        // Debouncing keeps a fast double tap on save from starting two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopQRCodeActivity target = this.target;
        // target was set to null by the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvLogo = null;
        target.mTvName = null;
        target.mIvCode = null;
        target.mIvCode2 = null;

        viewCode.setOnLongClickListener(null);
        viewCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
