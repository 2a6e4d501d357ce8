/*
 * Collects a shop's region and contact details for a template, pre-fills them from the current
 * user's saved shop data, and validates them on request. initView registers with AreaManager and
 * asks for the region tree. The saved province, city and district ids are then matched against
 * that tree, either at once or later in onAreasLoaded, and the matched addresses feed both the
 * area label and getTemplateInfo. A region picked in SelectLocationDialog replaces those addresses
 * through setArea. initView can lock the fields, and enableEditing unlocks them.
 */
package com.m1248.android.mall.fragment.template;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.model.TemplateInfo;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.shop.BusinessTypeInfo;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.Iterator;
import java.util.List;

public class BeautyShopTemplateFragment extends BaseFragment implements AreaManager.AreaCallback, AreaTemplateListener{

    @BindView(R.id.ly_area)
    View lyArea;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_contact_name)
    EditText mEtContactName;
    @BindView(R.id.et_contact_tel)
    EditText mEtContactTel;
    //data
    private Address provinceAddress;
    /**
     * The selected region, set by matchSavedAddresses or by setArea; getTemplateInfo needs all
     * three to be non-null.
     */
    private Address cityAddress;
    private Address districtAddress;
    /**
     * The shop's saved details; they stay null when there is no current user or shop, and
     * matchSavedAddresses then does nothing.
     */
    private BusinessTypeInfo businessTypeInfo;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops a late onAreasLoaded from writing to mTvArea after the view is gone.
        AreaManager.unregisterCallback(this);
    }

    @Override
    protected void initView(View view) {
        // The listener is registered before the early return below, so onAreasLoaded still
        // fires when there is no shop. matchSavedAddresses then returns because businessTypeInfo
        // is null.
        AreaManager.init(Application.getContext());
        AreaManager.registerCallback(this);
        AreaManager.getAreas();

        GetCurrentUserResult currentUserResult = Application.getCurrentUserResult();
        if(currentUserResult == null || currentUserResult.getShop()==null){
            return;
        }
        businessTypeInfo = currentUserResult.getShop().getBusinessTypeInfo();
        // Editing is locked only when a verify record exists and its business-type audit status is
        // 10 or 30; any other status, or a missing record, leaves the fields editable.
        boolean preventEdit = currentUserResult.getVerify()!=null && (currentUserResult.getVerify().getBusinessTypeAuditStatus() == 10 || currentUserResult.getVerify().getBusinessTypeAuditStatus() == 30);

        if(businessTypeInfo != null){
            mEtContactName.setText( businessTypeInfo.getLinkman());
            mEtContactTel.setText(businessTypeInfo.getMobile());
            matchSavedAddresses();
        }
        if(preventEdit){
            mTvArea.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            lyArea.setVisibility(View.VISIBLE);
            lyArea.setEnabled(false);
            mEtContactName.setEnabled(false);
            mEtContactTel.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_mall_template_beauty_shop_complete_info;
    }

    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @OnClick(R.id.ly_area)
    void clickArea(){
        // The chosen province, city and district arrive through the lambda and go to setArea.
        SelectLocationDialog selectLocationDialog = new SelectLocationDialog(getActivity());
        selectLocationDialog.setOnLocationSelectedListener((province, city, area) -> setArea(province, city, area));
        selectLocationDialog.show();
    }

    /**
     * Stores the picked region and shows the abbreviations joined with no separator, skipping
     * empty ones: abbreviations A, B and C give ABC, and an empty city abbreviation gives AC. All
     * three arguments are expected to be non-null.
     */
    private void setArea(Address province, Address city, Address area) {
        this.provinceAddress = province;
        this.cityAddress = city;
        this.districtAddress = area;
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(province.getAbbr())) {
            buffer.append(province.getAbbr());
        }
        if (!TextUtils.isEmpty(city.getAbbr())) {
            buffer.append(city.getAbbr());
        }
        if (!TextUtils.isEmpty(area.getAbbr())) {
            buffer.append(area.getAbbr());
        }
        mTvArea.setText(buffer.toString());
    }

    /**
     * @return 获取模板信息
     */
    @Override
    public TemplateInfo getTemplateInfo(){
        TemplateInfo templateInfo = new TemplateInfo();
        String areaStr = mTvArea.getText().toString().trim();
        // The label text alone is not enough, because the three address ids go into the template.
        // Each failure shows the field's hint as a toast and returns null, and the checks run in
        // screen order, so only the first problem is reported.
        if(TextUtils.isEmpty(areaStr) ||provinceAddress == null || cityAddress == null || districtAddress == null){
            Application.showToast(mTvArea.getHint().toString());
            return null;
        }
        templateInfo.setProvinceId(provinceAddress.getId());
        templateInfo.setCityId(cityAddress.getId());
        templateInfo.setDistrictId(districtAddress.getId());
        String contactName = mEtContactName.getText().toString().trim();
        if(TextUtils.isEmpty(contactName)){
            Application.showToast(mEtContactName.getHint().toString());
            mEtContactName.requestFocus();
            KeyboardUtils.showKeyboard(mEtContactName);
            return null;
        }
        String contactTel = mEtContactTel.getText().toString().trim();
        if(TextUtils.isEmpty(contactTel)){
            Application.showToast(mEtContactTel.getHint().toString());
            mEtContactTel.requestFocus();
            KeyboardUtils.showKeyboard(mEtContactTel);
            return null;
        }
        // Only the length of the trimmed text is checked: a 10-digit entry is rejected, while any
        // 11-character text passes.
        if(contactTel.length()!=11){
            Application.showToast("请输入正确的手机号~");
            return null;
        }
        templateInfo.setLinkman(contactName);
        templateInfo.setMobile(contactTel);
        return templateInfo;
    }

    /**
     * Restores the province, city and district from the ids in businessTypeInfo. It runs from
     * initView and again from onAreasLoaded, because the list may be null or empty on the
     * first call.
     */
    private void matchSavedAddresses(){
        if(businessTypeInfo == null){
            return;
        }
        // getAreas may return null or an empty list before loading finishes; the lookup is then
        // skipped, and the label is refreshed from whatever addresses are already held.
        List<Address> savedAddresses = AreaManager.getAreas();
        if(savedAddresses!=null && savedAddresses.size()>0){
            //选中的地址
            //省
            Address matchedProvince = null;
            Iterator<Address> iterator = savedAddresses.iterator();
            while (iterator.hasNext()){
                Address address = iterator.next();
                if(address.getId() == businessTypeInfo.getProvinceId()){
                    matchedProvince = address;
                    break;
                }
            }
            if(matchedProvince == null){
                refreshAreaText();
                return;
            }
            provinceAddress = matchedProvince;
            //市
            Address matchedCity = null;
            iterator = matchedProvince.getCities().iterator();
            while (iterator.hasNext()){
                Address address = iterator.next();
                if(address.getId() == businessTypeInfo.getCityId()){
                    matchedCity = address;
                    break;
                }
            }
            if(matchedCity == null){
                refreshAreaText();
                return;
            }
            cityAddress = matchedCity;
            // A missing district does not return early. districtAddress keeps its previous value,
            // so on first load the label shows only province and city, and getTemplateInfo then
            // asks the user to pick the area.
            iterator = matchedCity.getDistricts().iterator();
            while (iterator.hasNext()){
                Address address = iterator.next();
                if(address.getId() == businessTypeInfo.getDistrictId()){
                    districtAddress = address;
                    break;
                }
            }

        }
        refreshAreaText();
    }

    /**
     * Builds the label the same way as setArea but tolerates null addresses, so a partial match
     * still shows what was found.
     */
    private void refreshAreaText() {
        StringBuffer buffer = new StringBuffer();
        if (provinceAddress!=null && !TextUtils.isEmpty(provinceAddress.getAbbr())) {
            buffer.append(provinceAddress.getAbbr());
        }
        if (cityAddress!=null && !TextUtils.isEmpty(cityAddress.getAbbr())) {
            buffer.append(cityAddress.getAbbr());
        }
        if (districtAddress!=null && !TextUtils.isEmpty(districtAddress.getAbbr())) {
            buffer.append(districtAddress.getAbbr());
        }
        mTvArea.setText(buffer.toString());
    }

    /**
     * Reverses the lock applied in initView: it restores the right-arrow icon and enables the area
     * row and both contact fields.
     */
    @Override
    public void enableEditing() {
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.ic_item_right_tip ,0);
        lyArea.setVisibility(View.VISIBLE);
        lyArea.setEnabled(true);
        mEtContactName.setEnabled(true);
        mEtContactTel.setEnabled(true);
    }

    @Override
    public void onAreasLoaded(List<Address> addressList) {
        matchSavedAddresses();
    }

    /**
     * Nothing is done on failure; the label and addresses keep the values they already had.
     */
    @Override
    public void onLoadFailed() {

    }
}
