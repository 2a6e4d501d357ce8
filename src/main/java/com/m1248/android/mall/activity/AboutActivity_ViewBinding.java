/*
 * Connects AboutActivity's annotated field and click handler to its views. The constructor looks
 * up tv_version and tv_evaluate under the given root view, stores the version view in the
 * activity, and routes clicks on the evaluate view to clickEvaluate. unbind reverses each of these
 * steps.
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

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View evaluateView;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Without an explicit root, the activity's window decor view is searched, so the layout
        // must already be set or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'clickEvaluate'");
        evaluateView = view;
        // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap opens the
        // app market only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEvaluate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvVersion = null;

        evaluateView.setOnClickListener(null);
        evaluateView = null;
    }
}
