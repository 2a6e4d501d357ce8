package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.c_2;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;

/**
 * A static screen that supplies only the layout, title, back button and the shared presenter.
 */
public class ShopAddressActivity extends MBaseActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商城位置");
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
    @NonNull
    public MvpPresenter createPresenter() {
        return new c_2();
    }
}
