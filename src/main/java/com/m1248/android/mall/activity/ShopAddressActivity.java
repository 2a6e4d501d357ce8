/*
 * Lets a shop owner edit the shop address: the JSON passed in KEY_ADDRESS is parsed into a
 * JsonObject holding area ids and names, while its street part moves into the edit box. The
 * location dialog overwrites the area keys of that object, and submit puts the trimmed street back
 * under "address" and sends the whole object as a string to saveShopAddress. Success returns
 * RESULT_OK and closes the screen; failure shows the server message and keeps the edits.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.address.ShopAddress;

/**
 * Edits the shop's address: the area picked on the location wheels and the typed street, saved
 * through the API.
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
    /**
     * The address being edited in the shop's JSON form; the street is taken from et_content on save.
     */
    private JsonObject address = new JsonObject();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商城位置");
        String json = getIntent().getStringExtra(KEY_ADDRESS);
        if (!TextUtils.isEmpty(json)) {
            // With no extra or an empty one, address stays an empty object, so submit sends only
            // the street and whatever area was picked.
            address = new JsonParser().parse(json).getAsJsonObject();
            // remove takes the street out of the object, so while editing it lives only in
            // mEtContent and the area text is built from the remaining keys; clickSubmit adds it
            // back.
            mEtContent.setText(address.has("address") ? address.remove("address").getAsString() : null);
            mTvAddress.setText(new Gson().fromJson(address, ShopAddress.class).toString());
        }
    }

    @OnClick(R.id.ly_address)
    void clickAddress() {
        // The wheels open on the area already saved (or just picked).
        ShopAddress saved = new Gson().fromJson(address, ShopAddress.class);
        SelectLocationDialog dialog = new SelectLocationDialog(this, saved.getProvinceId(), saved.getCityId(), saved.getDistrictId());
        dialog.setOnLocationSelectedListener(new SelectLocationDialog.OnLocationSelectedListener() {
            @Override
            public void onLocationSelected(Address province, Address city, Address district) {
                // addProperty replaces existing values, so a new pick overwrites all six area keys
                // and leaves the other keys alone.
                address.addProperty("provinceId", province.getId());
                address.addProperty("province", province.getName());
                address.addProperty("cityId", city.getId());
                address.addProperty("city", city.getName());
                address.addProperty("districtId", district.getId());
                address.addProperty("district", district.getName());
                // Names are joined with no separator: province "A", city "B" and district "C" show
                // as "ABC".
                mTvAddress.setText(province.getName() + city.getName() + district.getName());
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // The street is written back on each submit, trimmed, so an empty box sends an empty
        // string; the JSON goes out with the access token and the current user id.
        address.addProperty("address", mEtContent.getText().toString().trim());
        createApiService().saveShopAddress(address.toString(), Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        // The opener reloads the shop on RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The screen stays open with the edits intact, so the user can retry.
                        Application.showToast(message);
                    }
                });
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
        return new MvpBasePresenter();
    }
}
