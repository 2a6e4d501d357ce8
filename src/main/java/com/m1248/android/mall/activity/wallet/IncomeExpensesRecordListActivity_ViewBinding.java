/*
 * Binds the tab layout and pager of IncomeExpensesRecordListActivity by id, and nulls them on
 * unbind. The one-argument constructor searches the window's decor view, so it must run after the
 * activity's content view is set.
 */
package com.m1248.android.mall.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class IncomeExpensesRecordListActivity_ViewBinding implements Unbinder {

    private IncomeExpensesRecordListActivity target;

    @UiThread
    public IncomeExpensesRecordListActivity_ViewBinding(IncomeExpensesRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeExpensesRecordListActivity_ViewBinding(IncomeExpensesRecordListActivity target, View source) {
        this.target = target;

        // Throws if either id is missing from source or has the wrong view type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout,
                "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager,
                "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IncomeExpensesRecordListActivity target = this.target;
        // Unbinding twice throws, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
