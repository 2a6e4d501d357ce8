/*
 * ButterKnife binding for the activity. The constructor finds the tab, pager and add-place views
 * in the source view, assigns them to the activity's fields and routes debounced clicks on the add
 * view to clickAddPlace. unbind clears those fields and the listener.
 */
package com.m1248.android.mall.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SetMarkerPlaceActivity_ViewBinding implements Unbinder {
    private SetMarkerPlaceActivity target;

    private View addPlaceView;

    @UiThread
    public SetMarkerPlaceActivity_ViewBinding(SetMarkerPlaceActivity target) {
        // Without an explicit source, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetMarkerPlaceActivity_ViewBinding(final SetMarkerPlaceActivity target, View source) {
        this.target = target;

        View view;
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_add_place, "field 'mTvAddPlace' and method 'clickAddPlace'");
        target.mTvAddPlace = Utils.castView(view, R.id.tv_add_place, "field 'mTvAddPlace'", TextView.class);
        addPlaceView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into one clickAddPlace call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAddPlace();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetMarkerPlaceActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mViewPager = null;
        target.mTvAddPlace = null;

        addPlaceView.setOnClickListener(null);
        addPlaceView = null;
    }
}
