/*
 * Binds OrderListActivity's annotated view fields and search click handlers to views found under a
 * root, and clears them again on unbind. The constructor looks up each required view by id and
 * assigns it into the activity's package-private fields. It also attaches debounced listeners that
 * call leftSearch and rightSearch. unbind nulls those fields and detaches the listeners, after
 * which the binding cannot be used again.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    private View leftSearchView;
    private View rightSearchView;

    @UiThread
    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderListActivity_ViewBinding(final OrderListActivity target, View view) {
        this.target = target;

        // Each description string names the field or method and is used in the error raised when a
        // required id is missing or has the wrong type.
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.tabLayout2 = Utils.findRequiredViewAsType(view, R.id.tab_layout_2, "field 'tabLayout2'", TabLayout.class);
        target.mViewPager2 = Utils.findRequiredViewAsType(view, R.id.view_pager_2, "field 'mViewPager2'", ViewPager.class);
        target.root = Utils.findRequiredView(view, R.id.root, "field 'root'");
        target.left = Utils.findRequiredView(view, R.id.ly_left, "field 'left'");
        target.right = Utils.findRequiredView(view, R.id.ly_right, "field 'right'");
        // The search views are kept in fields only so unbind can remove their listeners.
        leftSearchView = Utils.findRequiredView(view, R.id.rl_search_left, "method 'leftSearch'");
        leftSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftSearch();
            }
        });
        rightSearchView = Utils.findRequiredView(view, R.id.rl_search_right, "method 'rightSearch'");
        rightSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightSearch();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing, because the first one nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mViewPager = null;
        target.tabLayout2 = null;
        target.mViewPager2 = null;
        target.root = null;
        target.left = null;
        target.right = null;

        leftSearchView.setOnClickListener(null);
        leftSearchView = null;
        rightSearchView.setOnClickListener(null);
        rightSearchView = null;
    }
}
