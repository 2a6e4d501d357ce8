package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.c_2;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.address.ShopAddress;

/**
 * A static screen that supplies only the layout, title, back button and the shared presenter.
 */
public class ShopAddressActivity extends MBaseActivity {
    /**
     * The shop address as a JSON string, the form the shop stores it in.
     */
    public static final String KEY_ADDRESS = "key_address";
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商城位置");
        String json = getIntent().getStringExtra(KEY_ADDRESS);
        if (!TextUtils.isEmpty(json)) {
            mTvAddress.setText(new Gson().fromJson(json, ShopAddress.class).toString());
        }
    }

    @OnClick(R.id.ly_address)
    void clickAddress() {
        SelectLocationDialog dialog = new SelectLocationDialog(this);
        dialog.setOnLocationSelectedListener(new SelectLocationDialog.OnLocationSelectedListener() {
            @Override
            public void onLocationSelected(Address province, Address city, Address district) {
                mTvAddress.setText(province.getName() + city.getName() + district.getName());
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // The opener reloads the shop on RESULT_OK.
        setResult(RESULT_OK);
        finish();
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
