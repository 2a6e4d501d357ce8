/*
 * Collects a contact name, mobile number, province/city/district and street address, then asks an
 * AddressPresenter to save them. The three MaterialSpinners are chained: choosing a province whose
 * hasChild is above 0 loads its cities and reveals the city spinner, and the same happens from
 * city to district. Each spinner's interrupt listener checks the presenter before the spinner
 * opens, and fills in its items only when data is ready. clickSubmit validates the fields in order
 * and looks up the chosen Address objects by spinner index, and the presenter calls onAddressSaved
 * on success.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.order.AddressPresenter;
import com.m1248.android.mall.order.AddressPresenterImpl;
import com.m1248.android.mall.order.AddressView;
import com.m1248.android.model.address.Address;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;

public class SetDeliverAddressActivity extends MBaseActivity implements AddressView{

    @BindView(R.id.spinner_province)
    MaterialSpinner spinnerProvince;
    @BindView(R.id.spinner_city)
    MaterialSpinner spinnerCity;
    @BindView(R.id.spinner_area)
    MaterialSpinner spinnerArea;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_set_deliver_address;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("发货地址");
        // Runs after the base init has bound the views, because the spinner fields are used here.
        bindSpinners();
    }

    @NonNull
    public AddressPresenter newPresenter(){
        return new AddressPresenterImpl();
    }

    /**
     * Starts the province load and wires the six spinner listeners; the lists shown in the
     * spinners come from the presenter's get*2 methods.
     */
    private void bindSpinners(){
        ((AddressPresenter)presenter).loadProvinces();
        // Returning true stops the spinner from opening. Checks run in order: loading in progress,
        // a load is possible (which starts it), no provinces, and otherwise the latest list is set
        // and the spinner opens.
        spinnerProvince.setInterruptListener(new MaterialSpinner.InterruptListener() {
            @Override
            public boolean interrupt() {
                KeyboardUtils.hideSoftKeyboard(getCurrentFocus());
                if (((AddressPresenter) presenter).isLoadingProvinces()){
                    Application.showToast("正在获取数据,请稍候");
                    return true;
                }else if (((AddressPresenter)presenter).canLoadProvinces()){
                    Application.showToast("正在获取数据,请稍候");
                    ((AddressPresenter)presenter).loadProvinces();
                    return true;
                }else if (!((AddressPresenter) presenter).hasProvinces()){
                    Application.showToast("没有省份信息");
                    return true;
                }else {
                    spinnerProvince.setItems(((AddressPresenter) presenter).getProvinces2());
                    return false;
                }
            }
        });
        spinnerProvince.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Address>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Address item) {
                Address province = ((AddressPresenter) presenter).getProvinces2().get(position);
                if(province.getHasChild() > 0){
                    ((AddressPresenter) presenter).loadCities(province);
                    spinnerCity.setVisibility(View.VISIBLE);
                    // A new province makes any earlier district choice stale, so the area spinner
                    // is hidden until a city is picked again.
                    spinnerArea.setVisibility(View.INVISIBLE);
                    // Empties the city spinner so the previous province's cities are not shown
                    // while the new ones load.
                    spinnerCity.setItems(new ArrayList());
                }else {
                    // With no child regions, city and district stay hidden, and clickSubmit then
                    // skips their checks.
                    spinnerCity.setVisibility(View.INVISIBLE);
                    spinnerArea.setVisibility(View.INVISIBLE);
                }
            }
        });

        spinnerCity.setInterruptListener(new MaterialSpinner.InterruptListener() {
            @Override
            public boolean interrupt() {
                KeyboardUtils.hideSoftKeyboard(getCurrentFocus());
                // A negative selected index means no province has been chosen, so the city list
                // cannot open.
                if (spinnerProvince.getSelectedIndex() < 0){
                    return true;
                }else {
                    Address province = ((AddressPresenter) presenter).getProvinces2().get(spinnerProvince.getSelectedIndex());
                    if (((AddressPresenter) presenter).isCitiesLoading(province)){
                        Application.showToast("正在获取数据,请稍候");
                        return true;
                    }else if (((AddressPresenter)presenter).canLoadCities(province)){
                        Application.showToast("正在获取数据,请稍候");
                        ((AddressPresenter)presenter).loadCities(province);
                        return true;
                    }else if (!((AddressPresenter) presenter).hasCities(province)){
                        Application.showToast("没有数据");
                        return true;
                    }else {
                        spinnerCity.setItems(((AddressPresenter) presenter).getCities2(province));
                        return false;
                    }
                }
            }
        });

        spinnerCity.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Address>() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Address item) {
                // The province is looked up again from the spinner's current index, because the
                // listener keeps no reference to it.
                Address province = ((AddressPresenter) presenter).getProvinces2().get(spinnerProvince.getSelectedIndex());
                Address city = ((AddressPresenter) presenter).getCities2(province).get(position);
                if(city.getHasChild() > 0){
                    ((AddressPresenter) presenter).loadDistricts(city);
                    spinnerArea.setVisibility(View.VISIBLE);
                    // Clears districts left from the previous city while the new ones load.
                    spinnerArea.setItems(new ArrayList());
                }else {
                    spinnerArea.setVisibility(View.INVISIBLE);
                }
            }
        });

        spinnerArea.setInterruptListener(new MaterialSpinner.InterruptListener() {
            @Override
            public boolean interrupt() {
                KeyboardUtils.hideSoftKeyboard(getCurrentFocus());
                // The district list stays closed until a city is chosen.
                if (spinnerCity.getSelectedIndex() < 0){
                    return true;
                }else {
                    // Looks up both parents so the presenter can check the district state of the
                    // right city.
                    Address province = ((AddressPresenter) presenter).getProvinces2().get(spinnerProvince.getSelectedIndex());
                    Address city = ((AddressPresenter) presenter).getCities2(province).get(spinnerCity.getSelectedIndex());
                    if (((AddressPresenter) presenter).isDistrictsLoading(city)){
                        Application.showToast("正在获取数据,请稍候");
                        return true;
                    }else if (((AddressPresenter)presenter).canLoadDistricts(city)){
                        Application.showToast("正在获取数据,请稍候");
                        ((AddressPresenter)presenter).loadDistricts(city);
                        return true;
                    }else if (!((AddressPresenter) presenter).hasDistricts(city)){
                        Application.showToast("没有数据");
                        return true;
                    }else {
                        spinnerArea.setItems(((AddressPresenter) presenter).getDistricts2(city));
                        return false;
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit(){
        // Input is trimmed, so a name made only of spaces counts as empty.
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            mEtName.requestFocus();
            KeyboardUtils.showSoftKeyboard(mEtName);
            // The field's hint text is used as the error toast, so each hint doubles as the
            // prompt.
            Application.showToast((mEtName.getHint().toString()));
            return;
        }
        String mobile = mEtMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)){
            mEtMobile.requestFocus();
            KeyboardUtils.showSoftKeyboard(mEtMobile);
            Application.showToast(mEtMobile.getHint().toString());
            return;
        }

        // Validation follows on-screen order: name, mobile, then each visible spinner, then the
        // street address. Hidden spinners are skipped.
        if (spinnerProvince.getVisibility() == View.VISIBLE && spinnerProvince.getSelectedIndex() < 0){
            Application.showToast("请选择所在省份");
            return;
        }

        if (spinnerCity.getVisibility() == View.VISIBLE && spinnerCity.getSelectedIndex() < 0){
            Application.showToast("请选择所在市");
            return;
        }

        if (spinnerArea.getVisibility() == View.VISIBLE && spinnerArea.getSelectedIndex() < 0){
            Application.showToast("请选择所在区县");
            return;
        }

        String address = mEtAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)){
            mEtAddress.requestFocus();
            KeyboardUtils.showSoftKeyboard(mEtAddress);
            Application.showToast(mEtAddress.getHint().toString());
            return;
        }

        // City and district are null when their spinners are hidden, which is the case when the
        // chosen parent has no children.
        Address provice = ((AddressPresenter) presenter).getProvinces2().get(spinnerProvince.getSelectedIndex());
        Address city = spinnerCity.getVisibility() == View.VISIBLE
                ? ((AddressPresenter) presenter).getCities2(provice).get(spinnerCity.getSelectedIndex()) : null;
        Address district = spinnerArea.getVisibility() == View.VISIBLE
                ? ((AddressPresenter) presenter).getDistricts2(city).get(spinnerArea.getSelectedIndex()) : null;
        ((AddressPresenter) presenter).saveAddress(name, mobile, provice, city, district, address);
    }

    @Override
    public void onAddressSaved() {
        // Called by the presenter after a successful save; RESULT_OK lets the caller refresh.
        Application.showToast("发货地址保存成功！");
        setResult(RESULT_OK);
        finish();
    }
}
