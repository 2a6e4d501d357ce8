/*
 * Lets the user pick a province, city and district and enter promotion addresses, then passes them
 * to the presenter for saving. init registers for the area tree and starts the request.
 * onLoadSetting fills the form from the saved setting or, when there is none, from the shop's own
 * address, and clickSubmit validates the form and builds the promotion list. The fromSettings
 * extra swaps the back button for a switch-account action, and after a successful save it opens
 * the main screen and finishes.
 */
package com.m1248.android.mall.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.api.result.GetGeneralizePlaceSettingResult;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.community.PlaceSettingPresenter;
import com.m1248.android.mall.mvp.community.PlaceSettingPresenterImpl;
import com.m1248.android.mall.mvp.community.PlaceSettingView;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.address.ShopAddress;
import com.m1248.android.model.shop.ShopStringAddr;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rengwuxian.materialedittext.validation.METValidator;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the promotion place: a complete province, city and district, one required promotion
 * address and one optional one. The saved setting comes from the presenter and the address tree
 * from AreaManager. Either can arrive first, so both paths call matchSavedAddresses.
 */
public class GeneralizePlaceSettingActivity extends MBaseActivity implements AreaManager.AreaCallback, PlaceSettingView {
    /**
     * Required promotion address. clickSubmit checks that it is not empty, and the validator added
     * in init checks its length.
     */
    @BindView(R.id.et_address_1)
    MaterialEditText mEtAddress1;
    /**
     * Optional second address; it is validated only when it is not blank.
     */
    @BindView(R.id.et_address_2)
    MaterialEditText mEtAddress2;
    private static final String EXTRA_FROM = "key_from";
    /**
     * Set from the extra in onCreate. When true, the screen has no back button and shows a
     * switch-account action on the right.
     */
    private boolean fromSettings;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    /**
     * Current selection, filled either by the location dialog or by matchSavedAddresses;
     * clickSubmit refuses to save while any of the three is null.
     */
    private Address province;
    private Address city;
    private Address district;
    /**
     * Null until onLoadSetting runs, and onAreasLoaded does nothing until then. After that it
     * supplies the area ids to match and the promotion ids reused on submit.
     */
    private GetGeneralizePlaceSettingResult savedResult;


    /**
     * The flag passed here changes the toolbar, the right-hand action and what happens after a
     * save.
     */
    public static void start(Context context, boolean fromSettings){
        Intent intent = new Intent(context, GeneralizePlaceSettingActivity.class);
        intent.putExtra(EXTRA_FROM,fromSettings);
        context.startActivity(intent);
    }

    /**
     * Acts only in settings mode, where init shows the switch-account text: it logs out, opens
     * sign-in and closes this screen.
     */
    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        if(fromSettings){
            Application.getInstance().logout();
            ActivityNavigator.openSignIn(GeneralizePlaceSettingActivity.this,0);
            finish();
        }
    }

    @Override
    protected boolean hasBackButton() {
        return !fromSettings;
    }

    /**
     * Settings mode uses a title-only toolbar with right text, which matches hasBackButton
     * returning false.
     */
    @Override
    protected int getActionBarCustomView() {
        if(fromSettings){
            return R.layout.toolbar_simple_title_with_right_text;
        }else{
            return R.layout.toolbar_simple_back_with_right_text;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_generalize_place_setting;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so AreaManager stops calling back into a destroyed activity.
        AreaManager.unregisterCallback(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the flag is already set if the base class calls
        // hasBackButton, getActionBarCustomView or init during its own onCreate.
        fromSettings = getIntent().getBooleanExtra(EXTRA_FROM,false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("推广设置");
        if(fromSettings)
            setActionBarRight("切换账号");

        // Registration comes before getAreas, so this activity is already listening when the tree
        // is delivered through onAreasLoaded.
        AreaManager.init(Application.getContext());
        AreaManager.registerCallback(this);
        // The return value is not used here; matching happens in onAreasLoaded or
        // onLoadSetting.
        AreaManager.getAreas();

        // Empty text passes, because emptiness is handled in clickSubmit. Otherwise the trimmed
        // text needs at least two characters: " a " fails and shows the length message on the
        // field, while "ab" passes.
        mEtAddress1.addValidator(new METValidator("") {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                if(isEmpty)
                    return true;
                if(text.toString().trim().length() < 2){
                    setErrorMessage("推广地址长度需大于等于2");
                    return false;
                }
                return true;
            }
        });
        // Same rule as the first address; clickSubmit calls it only when the second address is
        // filled in.
        mEtAddress2.addValidator(new METValidator("") {
            @Override
            public boolean isValid(@NonNull CharSequence text, boolean isEmpty) {
                if(isEmpty)
                    return true;
                if(text.toString().trim().length() < 2){
                    setErrorMessage("推广地址长度需大于等于2");
                    return false;
                }
                return true;
            }
        });

        refresh(true);
    }

    @OnClick(R.id.ly_area)
    void clickArea(){
        // Preselects the current area in the dialog and passes 0 for any level not chosen yet.
        SelectLocationDialog dialog = new SelectLocationDialog(GeneralizePlaceSettingActivity.this,
        province != null?province.getId():0,city != null?city.getId():0,district != null?district.getId():0);
        // The callback replaces all three levels together. Its parameters shadow the fields, so
        // setSelectedArea does the assignment.
        dialog.setOnLocationSelectedListener((province, city, district)->setSelectedArea(province,city,district));
        dialog.show();
    }

    private void setSelectedArea(Address province, Address city, Address district){
        this.province = province;
        this.city = city;
        this.district = district;
        refreshAreaText();
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit(){
        // The checks run in order: area, required address, its length, then the optional address.
        // The first failure shows a message and stops. The empty-area toast reuses the area
        // field's hint text.
        if(province == null || city == null || district == null){
            Application.showToast(mTvArea.getHint().toString());
            return;
        }
        String address1 = mEtAddress1.getText().toString().trim();
        if(TextUtils.isEmpty(address1)){
            Application.showToast(mEtAddress1.getHint().toString());
            mEtAddress1.requestFocus();
            KeyboardUtils.showSoftInput(mEtAddress1);
            return;
        }
        if(!mEtAddress1.validate()){
            mEtAddress1.requestFocus();
            KeyboardUtils.showSoftInput(mEtAddress1);
            return;
        }
        String address2 = mEtAddress2.getText().toString().trim();
        if(!TextUtils.isEmpty(address2) && !mEtAddress2.validate()){
            mEtAddress2.requestFocus();
            KeyboardUtils.showSoftInput(mEtAddress2);
            return;
        }
        // The first entry is always present; a second is added only when the optional address is
        // not blank.
        List<GetGeneralizePlaceSettingResult.Promotion> newPromotionList = new ArrayList<>();
        GetGeneralizePlaceSettingResult.Promotion newPromotion1 = new GetGeneralizePlaceSettingResult.Promotion();
        newPromotion1.setAddressName(address1);
        newPromotionList.add(newPromotion1);
        if(!TextUtils.isEmpty(address2)){
            GetGeneralizePlaceSettingResult.Promotion newPromotion2 = new GetGeneralizePlaceSettingResult.Promotion();
            newPromotion2.setAddressName(address2);
            newPromotionList.add(newPromotion2);
        }
        // Reuses the saved promotion ids by position. For example, saved ids 7 and 9 with both
        // addresses filled give entries 7 and 9, but with the second address blank only id 7 is
        // sent. A null or empty saved list leaves the new entries without ids.
        if(savedResult != null && savedResult.getPromotionList() != null){
            if(savedResult.getPromotionList().size() > 0){
                newPromotion1.setId(savedResult.getPromotionList().get(0).getId());
            }
            if(savedResult.getPromotionList().size() > 1){
                if(newPromotionList.size() > 1)
                    newPromotionList.get(1).setId(savedResult.getPromotionList().get(1).getId());
            }
        }
        ((PlaceSettingPresenter) presenter).saveSetting(province,city,district,newPromotionList);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public PlaceSettingPresenter newPresenter() {
        return new PlaceSettingPresenterImpl();
    }

    @Override
    protected void requestData(int retryCount, boolean firstRequest, boolean refresh) {
        // Every data request, whether the first load, a refresh or a retry, asks the presenter
        // again for the saved setting.
        super.requestData(retryCount, firstRequest, refresh);
        ((PlaceSettingPresenter) presenter).requestSetting();
    }

    @Override
    public void onLoadSetting(GetGeneralizePlaceSettingResult result){
        if(result == null){
            // Fall back to the shop's own address when nothing was saved yet
            result = new GetGeneralizePlaceSettingResult();
            GetCurrentUserResult userResult = Application.getCurrentUserResult();
            if(userResult != null){
                ShopStringAddr shopAddr = userResult.getShop();
                if(shopAddr != null){
                    String addrStr = shopAddr.getAddress();
                    if(!TextUtils.isEmpty(addrStr)){
                        // The shop address is stored as JSON, and only its province, city and
                        // district ids are copied, so the fallback has no promotion entries.
                        // Malformed JSON makes Gson throw here, since nothing catches it.
                        ShopAddress shopAddress = new Gson().fromJson(addrStr, ShopAddress.class);
                        result.setCityId(shopAddress.getCityId());
                        result.setDistrictId(shopAddress.getDistrictId());
                        result.setProvinceId(shopAddress.getProvinceId());
                    }
                }
            }
        }
        this.savedResult = result;
        // The tree may already be loaded. If it is not, onAreasLoaded does the matching when
        // it arrives.
        List<Address> addresses = AreaManager.getAreas();
        if(addresses != null && addresses.size() > 0)
            matchSavedAddresses(addresses);
        // Fills the address fields only when saved promotions exist; otherwise the current text
        // stays. A third or later entry is not shown.
        List<GetGeneralizePlaceSettingResult.Promotion> promotions = result.getPromotionList();
        if(promotions != null && promotions.size() > 0){
            mEtAddress1.setText(promotions.get(0).getAddressName());
            if(promotions.size() > 1){
                mEtAddress2.setText(promotions.get(1).getAddressName());
            }
        }
    }

    @Override
    public void onSaveSuccess() {
        // The toast shows in both modes, but only settings mode moves on to the main screen and
        // closes this one.
        Application.showToast("保存成功~");
        if(fromSettings){
            ActivityNavigator.openMain(GeneralizePlaceSettingActivity.this);
            finish();
        }
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onAreasLoaded(List<Address> addresses) {
        // Does nothing while savedResult is null, because onLoadSetting will match against the
        // already loaded tree once the setting arrives.
        if(savedResult == null || addresses == null || addresses.size() <= 0)
            return;
        matchSavedAddresses(addresses);
    }

    // Selects the saved province, city and district from the loaded address tree.
    private void matchSavedAddresses(List<Address> addresses){
        // Walks province, then city, then district, stopping at the first id match on each level.
        // A level with no match leaves its field and those below it as they were. For example,
        // saved ids 1, 10 and 100 with no city 10 under province 1 set only the province.
        for(Address province : addresses){
            if(savedResult.getProvinceId() == province.getId()){
                this.province = province;
                List<Address> cities = province.getCities();
                if(cities != null){
                    for(Address city : cities){
                        if(savedResult.getCityId() == city.getId()){
                            this.city = city;
                            List<Address> districts = city.getDistricts();
                            if(districts != null){
                                for(Address district : districts){
                                    if(district.getId() == savedResult.getDistrictId()){
                                        this.district = district;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
        // Runs even when nothing matched, so the area text always shows the current fields.
        refreshAreaText();
    }

    private void refreshAreaText(){
        // Joins the short names with no separator and skips null or empty ones, so "A", "B" and an
        // empty district give "AB".
        StringBuffer stringBuffer = new StringBuffer();
        if(province != null && !TextUtils.isEmpty(province.getAbbr()))
            stringBuffer.append(province.getAbbr());
        if(city != null && !TextUtils.isEmpty(city.getAbbr()))
            stringBuffer.append(city.getAbbr());
        if(district != null && !TextUtils.isEmpty(district.getAbbr()))
            stringBuffer.append(district.getAbbr());
        mTvArea.setText(stringBuffer.toString());
    }


}
