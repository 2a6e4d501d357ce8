/*
 * Hosts a tabbed pager of order lists with a search entry point. init attaches an
 * OrderPagerAdapter built on the support fragment manager to the pager and lets the tab strip
 * mirror the pager's pages. No data is loaded here, so the presenter is a bare MvpBasePresenter.
 */
package com.m1248.android.mall.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.adapter.OrderPagerAdapter;
import com.m1248.android.mall.base.MBaseActivity;

public class CommunityOrderListActivity extends MBaseActivity {


    public static void start(Context context){
        Intent intent = new Intent(context,CommunityOrderListActivity.class);
        context.startActivity(intent);
    }
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private OrderPagerAdapter pagerAdapter;
    /**
     * Tapping the search area on the left opens the order search screen through ActivityNavigator.
     */
    @OnClick(R.id.rl_search_left)
    void leftSearch(){
        ActivityNavigator.openSearchOrderList(this);
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("我的采购");
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(),9);
        mViewPager.setAdapter(pagerAdapter);
        // Scrollable mode keeps each tab at its natural width and lets the strip scroll, instead
        // of squeezing the tabs to fit the screen.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates one tab per adapter page, titled by the adapter's page
        // titles, and keeps the selected tab in sync with swipes, so the adapter is set first.
        tabLayout.setupWithViewPager(mViewPager);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_community_order_list;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }
}
