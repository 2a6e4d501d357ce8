/*
 * Hosts shop verification: on start it requests the shop management data, and when the result
 * arrives through onShopMgrLoaded the container is filled with either the company verification
 * form or a verification result fragment, chosen by the verify status. reauth and showCompanyAuth
 * let other code swap in the company form directly, with or without loaded data. Every fragment
 * swap replaces R.id.container using commitAllowingStateLoss.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.ShopAuthCompanyFragment;
import com.m1248.android.mall.fragment.ShopAuthResultFragment;
import com.m1248.android.mall.model.ShopVerify;
import com.m1248.android.mall.shop.ShopMgrPresenter;
import com.m1248.android.mall.shop.ShopMgrPresenterImpl;
import com.m1248.android.mall.shop.ShopMgrView;
import com.m1248.android.model.shop.Shop;

public class ShopAuthActivity extends MBaseActivity implements ShopMgrView {
    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // The presenter has to be a ShopMgrPresenter, because requestData casts presenter to that
        // type.
        return newPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_auth;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商城认证");
        refresh(true);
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
    protected void requestData(int type, boolean isPullDown, boolean showProgressBar) {
        // After the base class handles the request flags, loading is handed to the presenter; the
        // cast holds only while createPresenter returns newPresenter.
        super.requestData(type, isPullDown, showProgressBar);
        ((ShopMgrPresenter) presenter).loadShop();
    }

    @NonNull
    public ShopMgrPresenter newPresenter() {
        return new ShopMgrPresenterImpl();
    }

    @Override
    public void onShopMgrLoaded(GetShopMgrResult shopResult) {
        ShopVerify verify = shopResult.getVerify();
        // statuses 50 and 150 open the company verification form, others show the verification result
        if (verify.getStatus() == 50
                || verify.getStatus() == 150) {
            ShopAuthCompanyFragment fragment = new ShopAuthCompanyFragment();
            fragment.setShopMgrResult(shopResult);
            // commitAllowingStateLoss lets the swap go through when the load finishes after the
            // activity has saved its state, where commit would throw IllegalStateException.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        } else {
            ShopAuthResultFragment fragment = new ShopAuthResultFragment();
            fragment.setShopResult(shopResult);
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onShopLoaded(Shop shop) {
    }

    /**
     * Opens the company form with no result attached, unlike showCompanyAuth, which passes loaded
     * data to the fragment.
     */
    public void reauth() {
        ShopAuthCompanyFragment fragment = new ShopAuthCompanyFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    public void showCompanyAuth(GetShopMgrResult result) {
        ShopAuthCompanyFragment fragment = new ShopAuthCompanyFragment();
        fragment.setShopMgrResult(result);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
