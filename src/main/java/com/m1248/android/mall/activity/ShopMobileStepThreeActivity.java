package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;

/**
 * Shows the last screen of the shop mobile flow. It is opened from step two without extras and
 * sets only its layout, back button and title.
 */
public class ShopMobileStepThreeActivity extends MBaseActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_mobile_step_three;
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
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("手机号");
    }

    /**
     * A plain MvpBasePresenter satisfies the base class. This screen makes no presenter calls.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {

    }
}
