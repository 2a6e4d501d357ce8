/*
 * Shows orders in a tabbed pager for signed-in users, opening on the tab index passed to start.
 * OrderPagerAdapter supplies the pages and the TabLayout mirrors them in scrollable mode. Both the
 * left search view and the toolbar's right action open order search.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.OrderPagerAdapter;
import com.m1248.android.mall.base.MBaseActivity;

public class OrderListSimpleActivity extends MBaseActivity {
    private OrderPagerAdapter pagerAdapter;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.root)
    View root;
    /**
     * Intent extra key for the starting tab; init falls back to tab 0 when the extra is absent.
     */
    private static final String KEY_INDEX = "key_index";

    public static void start(Context context, int index) {
        Intent it = new Intent(context, OrderListSimpleActivity.class);
        it.putExtra(KEY_INDEX, index);
        context.startActivity(it);
    }

    @OnClick(R.id.tv_left_search)
    void leftSearch() {
        ActivityNavigator.openSearchOrderList(this);
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        ActivityNavigator.openSearchOrderList(this);
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_list_simple;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("订单管理");
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        // The adapter is built with the fragment manager and the value 0 before the pager receives
        // it.
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), 0);
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager comes after setAdapter so the tabs are created from the adapter's
        // pages. The current item is set afterwards so the matching tab becomes selected, and
        // ViewPager clamps an index outside the page range to the nearest valid page.
        tabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(index);
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }
}
