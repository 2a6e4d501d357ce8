/*
 * Menu screen for market supply with three entries. Wholesale and distribution both open
 * CirclePickSupplyPagerActivity, passing 2 and 1 respectively, and the fire-sale entry opens
 * FireSaleMgrPagerActivity. It loads nothing itself, so a plain base presenter is enough.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.firesale.FireSaleMgrPagerActivity;
import com.m1248.android.mall.base.MBaseActivity;

public class MarketSupplyActivity extends MBaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, MarketSupplyActivity.class));
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_market_supply;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("市场供货");
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain Mosby base presenter meets the non-null contract, since this screen has no data
        // logic.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @OnClick(R.id.tv_wholesale)
    void clickWholesale() {
        CirclePickSupplyPagerActivity.start(this, 2);
    }

    @OnClick(R.id.tv_distribute)
    void clickDistribute() {
        CirclePickSupplyPagerActivity.start(this, 1);
    }

    @OnClick(R.id.tv_firesale)
    void clickFiresale() {
        FireSaleMgrPagerActivity.start(this);
    }
}
