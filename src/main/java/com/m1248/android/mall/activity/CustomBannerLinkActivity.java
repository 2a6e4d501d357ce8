/*
 * A screen with a back button, a black back-style toolbar, a fixed title and the
 * activity_custom_banner_link layout. It has no behaviour of its own beyond these base-class
 * hooks.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;

public class CustomBannerLinkActivity extends MBaseActivity {
    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_black;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_custom_banner_link;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("自定义链接");
    }

    /**
     * A plain MvpBasePresenter is returned, since this screen adds no presenter logic.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }
}
