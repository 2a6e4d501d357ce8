/*
 * Marketing tools screen with a back button and a single entry, the material note row, which opens
 * the material list through ActivityNavigator. It has no data of its own and uses a plain base
 * presenter.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;

public class MarketingToolActivity extends MBaseActivity {


    /**
     * Starts the screen with startActivity, so no result comes back to the caller.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MarketingToolActivity.class));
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
        return R.layout.activity_marketing_tool;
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

    @OnClick(R.id.ly_material_note)
    void clickNote() {
        ActivityNavigator.openMaterialPagerList(this);
    }
}
