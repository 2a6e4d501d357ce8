/*
 * Shows a screen with a back button and two tappable entries. The goods entry opens
 * ProxyGoodsPagerActivity directly, and the member entry goes through ActivityNavigator. Its
 * presenter is a plain base presenter with no logic of its own.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;

public class ProxyMgrActivity extends MBaseActivity {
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
        // The title is set in code at init time rather than supplied through getActionBarTitle.
        setActionBarTitle("代理管理");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_proxy_mgr;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain presenter is enough because this screen loads nothing and only navigates.
        return new MvpBasePresenter<>();
    }

    @OnClick(R.id.tv_goods)
    void clickGoods() {
        startActivity(new Intent(this, ProxyGoodsPagerActivity.class));
    }

    @OnClick(R.id.tv_member)
    void clickMember() {
        ActivityNavigator.openProxyData(this);
    }
}
