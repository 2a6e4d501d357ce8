/*
 * A static result screen shown after shop certification is submitted; both the OK button and the
 * back button close it.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;

public class ShopAuthSubmitResultActivity extends MBaseActivity{
    @Override
    protected void init(Bundle savedInstanceState) {
        // There is no data to load, so init only sets the title.
        setActionBarTitle("认证结果");
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain base presenter is used because this screen makes no requests.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }
    @OnClick(R.id.tv_ok)
    void clickOK(){
        finish();
    }
    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }
    @Override
    protected boolean hasBackButton() {
        return true;
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_auth_submit_result;
    }
}
