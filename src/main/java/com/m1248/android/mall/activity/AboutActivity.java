/*
 * Shows the app's about screen. init sets the toolbar title and fills the version text with the
 * version_format string applied to KeyboardUtils.getVersionName(). Tapping the evaluate view calls
 * KeyboardUtils.openAppMarket. The presenter is a plain MvpBasePresenter with no logic of its own.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.midatia.common.kit.util.KeyboardUtils;

public class AboutActivity extends MBaseActivity {
    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle(R.string.about_app);
        mTvVersion.setText(getString(R.string.version_format, KeyboardUtils.getVersionName()));
    }

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @OnClick(R.id.tv_evaluate)
    void clickEvaluate() {
        KeyboardUtils.openAppMarket(this);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // createPresenter is @NonNull, so an empty base presenter is returned rather than null
        // even though this screen needs no presenter logic.
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
