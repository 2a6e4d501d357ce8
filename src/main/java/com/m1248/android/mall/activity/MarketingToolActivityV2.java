/*
 * Second marketing tools screen, with its own layout and two entries. One entry opens
 * FireSaleMgrPagerActivity and the other opens the wholesale management list through
 * ActivityNavigator. It loads no data and uses a plain base presenter.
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

public class MarketingToolActivityV2 extends MBaseActivity {


    /**
     * Starts the screen with startActivity, so no result comes back to the caller.
     */
    public static void launchV2(Context context) {
        context.startActivity(new Intent(context, MarketingToolActivityV2.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("营销工具");
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_marketing_tool_v2;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @OnClick(R.id.ly_pinpou)
    void clickPinGou() {
        FireSaleMgrPagerActivity.start(this);
    }

    @OnClick(R.id.ly_zhipi)
    void clickZhiPi() {
        ActivityNavigator.openWholesaleMgrList(this);
    }
}
