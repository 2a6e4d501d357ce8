/*
 * Screen for completing the mall's details, with shop name, company name, address and area fields
 * bound from the layout. init only sets the title. The Next button moves on to the mall template
 * selection screen, and createPresenter returns a bare MvpBasePresenter because the screen has no
 * presenter logic.
 */
package com.m1248.android.mall.activity.signup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;

@Deprecated
public class CompleteMallInfoActivity extends MBaseActivity {
    @BindView(R.id.et_shop_name)
    EditText mEtShopName;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_area)
    TextView mTvArea;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CompleteMallInfoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("完善商城信息");
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @OnClick(R.id.btn_next)
    void clickNext() {
        // Opens the template selection screen and leaves this screen on the back stack.
        SelectMallTemplateActivity.start(this);
    }


    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_complete_mall_info;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
