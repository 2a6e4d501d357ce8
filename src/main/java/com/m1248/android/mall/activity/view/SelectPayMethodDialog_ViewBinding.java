/*
 * Connects SelectPayMethodDialog to its layout. The two-argument constructor finds the four option
 * views under the given source view, stores the youfu one as mTvYouFu and routes each click to the
 * matching dialog method. unbind removes every click listener and clears every reference; a second
 * call throws.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SelectPayMethodDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SelectPayMethodDialog target;
    private View cancelView;

    private View youFuView;

    private View wechatView;

    private View alipayView;

    @UiThread
    public SelectPayMethodDialog_ViewBinding(SelectPayMethodDialog target) {
        // Searches from the window's decor view, so it finds the views only after the content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPayMethodDialog_ViewBinding(final SelectPayMethodDialog target, View source) {
        this.target = target;

        View view;
        // The youfu view is both a field and a click target, so it is looked up once and then cast
        // to TextView, which throws if the layout gives it another type.
        view = Utils.findRequiredView(source, R.id.tv_youfu, "field 'mTvYouFu' and method 'clickYouFu'");
        target.mTvYouFu = Utils.castView(view, R.id.tv_youfu, "field 'mTvYouFu'", TextView.class);
        youFuView = view;
        // The debouncing listener ignores taps that arrive in quick succession, so one burst of
        // taps cannot report two payment choices.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickYouFu();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'clickWechat'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWechat();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'clickAlipay'");
        alipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAlipay();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectPayMethodDialog target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvYouFu = null;

        youFuView.setOnClickListener(null);
        youFuView = null;

        wechatView.setOnClickListener(null);
        wechatView = null;

        alipayView.setOnClickListener(null);
        alipayView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
