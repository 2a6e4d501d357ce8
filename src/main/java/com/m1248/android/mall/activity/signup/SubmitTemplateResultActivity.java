/*
 * Shows the template submission result with a back button. The OK button ends it with RESULT_OK
 * and no data, which only reaches a caller that started it for a result. The static start uses
 * plain startActivity, so a screen opened that way returns no result.
 */
package com.m1248.android.mall.activity.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;

public class SubmitTemplateResultActivity extends MBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SubmitTemplateResultActivity.class));
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        setActionBarTitle("提交结果");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_submit_template_result;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @OnClick(R.id.btn_ok)
    void clickOk() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
