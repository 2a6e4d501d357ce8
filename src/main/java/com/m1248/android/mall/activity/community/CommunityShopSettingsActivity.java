/*
 * Lets a user edit a shop's profile (logo, name, description, contacts) and its store and
 * delivery-scope settings, and draws the delivery area as a circle on an AMap map. requestData
 * asks the presenter for the shop and for its config, which arrive through onLoadShopSuccess and
 * onLoadConfigSuccess. Click handlers open dialogs or other screens, and onActivityResult feeds
 * their results back. The config is nested JSON: Config holds storeConfig and scopeConfig strings,
 * and scopeConfig's options string is the JSON of the Option kept in the option field, so each
 * edit parses, changes and re-serialises these strings on configResult. Submit checks the form in
 * a fixed order and passes the whole configResult to saveShopConfig.
 */
package com.m1248.android.mall.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.ShopSimpleInputActivity;
import com.m1248.android.mall.activity.imageselector.ImageSelector;
import com.m1248.android.mall.activity.view.MapContainer;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.activity.view.SelectTimeDialog;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.api.result.GetCheckMarkerResult;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.presenter.community.CommunityShopSettingsPresenter;
import com.m1248.android.mall.presenter.community.CommunityShopSettingsPresenterImpl;
import com.m1248.android.mall.presenter.community.CommunityShopSettingsView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.utils.MapZoomUtil;
import com.m1248.android.mall.util.PriceUtils;
import com.m1248.android.mall.util.DecimalInputFilter;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.mall.model.community.Center;
import com.m1248.android.mall.model.community.Option;
import com.m1248.android.mall.model.community.ScopeConfig;
import com.m1248.android.mall.model.community.StoreConfig;
import com.m1248.android.model.address.Address;
import com.m1248.android.model.shop.ShopCommunication;
import com.m1248.android.model.shop.ShopContact;
import com.m1248.android.model.shop.ShopObjAddr;
import com.midatia.common.kit.util.KeyboardUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommunityShopSettingsActivity extends MBaseActivity implements CommunityShopSettingsView, RadioGroup.OnCheckedChangeListener, AreaManager.AreaCallback {
    /**
     * Boolean extra set by launch. When true, the toolbar gains a right action that logs out and
     * opens sign-in, and a successful save opens the main screen and finishes.
     */
    private static final String KEY_FROM = "key_from";

    /**
     * Starts this screen. Pass fromSwitch as true to enable the account-switch action and the
     * open-main-after-save behaviour.
     */
    public static void launch(Context context, boolean fromSwitch) {
        Intent intent = new Intent(context, CommunityShopSettingsActivity.class);
        intent.putExtra(KEY_FROM, fromSwitch);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_community_shop_settings;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    /**
     * REQUEST_CODE_LOCATION is also the request code of every simple-input screen, so an OK result
     * from any of them takes the same onActivityResult branch, which reloads the data and sets
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_LOCATION = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 2;
    private static final int REQUEST_CODE_CROP = 3;
    private static final int REQUEST_CODE_ADDRESS = 4;
    private static final int REQUEST_CODE_SPARE = 5;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.et_start_price)
    EditText mEtStartPrice;

    @BindView(R.id.ly_open_start_time)
    View mLyOpenStartTime;

    @BindView(R.id.ly_open_end_time)
    View mLyOpenEndTime;

    @BindView(R.id.tv_open_start_time)
    TextView mTvOpenStartTime;

    @BindView(R.id.tv_open_end_time)
    TextView mTvOpenEndTime;

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_contact_address)
    TextView mTvContactAddress;

    @BindView(R.id.tv_comm_qq)
    TextView mTvCommQQ;

    @BindView(R.id.tv_comm_wechat)
    TextView mTvCommWechat;

    @BindView(R.id.tv_contact_name)
    TextView mTvContactName;

    @BindView(R.id.tv_contact_mobile)
    TextView mTvContactMobile;

    @BindView(R.id.tv_contact_qq)
    TextView mTvContactQQ;

    @BindView(R.id.tv_area)
    TextView mTvArea;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.ly_config)
    View lyConfig;

    @BindView(R.id.rg_open_type)
    RadioGroup mRgOpenType;

    @BindView(R.id.et_radius)
    EditText mEtRadius;

    @BindView(R.id.progress_bar)
    CircularProgressBar mPbUploading;

    @BindView(R.id.map_marker)
    MapView mMapMarkerView;

    /**
     * Null until onLoadShopSuccess, and every handler that reads it returns early while it is
     * null.
     */
    private ShopObjAddr shop;
    /**
     * Null until onLoadConfigSuccess. After that its Config is never null, because
     * onLoadConfigSuccess creates an empty Config when the server sent none.
     */
    private GetCommunityShopConfigResult configResult;
    /**
     * Delivery-scope state: area ids in province, city, district order, their names, the centre
     * and the radius in metres. It is parsed from scopeConfig on load, or created on the first
     * area selection.
     */
    private Option option;
    /**
     * Selected city's coordinates as {lng, lat}. Filled by resolveCityCenter and passed to
     * SetCenterPlaceActivity, it stays null until both the area tree and a three-level area are
     * known.
     */
    private double[] cityLngLat;
    /**
     * Last range circle drawn, kept so clearOverlays can remove it before drawRange adds a new
     * one.
     */
    private Circle rangeCircle;
    private AMap map;

    @BindView(R.id.maker_container)
    MapContainer markerContainer;

    /**
     * onResume sends pendingMarkers to checkMarkers only while this flag is set and the list is
     * non-empty, and it clears the flag first.
     */
    private boolean markersChanged;
    private List<BaseOption.Marker> pendingMarkers;
    private boolean fromSwitch;

    /**
     * Only acts when fromSwitch is true, the only case in which init adds the right-hand toolbar
     * text. It logs out, opens sign-in and closes this screen.
     */
    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        if (fromSwitch) {
            Application.getInstance().logout();
            ActivityNavigator.openSignIn(this, 0);
            finish();
        }
    }

    @Override
    protected void init(Bundle bundle) {
        setActionBarTitle("商城设置");
        // The flag must be read before the right action is added, because that action only makes
        // sense in the switch flow.
        fromSwitch = getIntent().getBooleanExtra(KEY_FROM, false);
        if (fromSwitch) {
            setActionBarRight("切换账号");
        }
        // Both the start price and the radius are restricted to input with two decimal places.
        // Submit still parses the radius defensively.
        DecimalInputFilter startPriceFilter = new DecimalInputFilter();
        startPriceFilter.setDecimalDigits(2);
        mEtStartPrice.setFilters(new InputFilter[]{startPriceFilter});
        DecimalInputFilter radiusFilter = new DecimalInputFilter();
        radiusFilter.setDecimalDigits(2);
        mEtRadius.setFilters(new InputFilter[]{radiusFilter});
        markerContainer.setScrollView(scrollView);

        // The map view must receive the saved bundle in onCreate before getMap returns a usable
        // map. The other lifecycle overrides forward their events the same way.
        mMapMarkerView.onCreate(bundle);
        map = mMapMarkerView.getMap();
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);

        // The callback is registered before getAreas is called, so a tree that finishes loading
        // later still reaches onAreasLoaded and resolveCityCenter.
        AreaManager.init(Application.getContext());
        AreaManager.registerCallback(this);
        AreaManager.getAreas();
        // The listener is attached before any data loads, so the programmatic check in
        // onLoadConfigSuccess also shows or hides the time rows.
        mRgOpenType.setOnCheckedChangeListener(this);

        refresh(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapMarkerView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapMarkerView.onSaveInstanceState(outState);
    }

    /**
     * Unregistering stops AreaManager from calling onAreasLoaded on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapMarkerView.onDestroy();
        AreaManager.unregisterCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapMarkerView.onResume();

        // The flag is cleared before the request, so later resumes do not send the same markers
        // again.
        if (markersChanged && pendingMarkers != null && pendingMarkers.size() > 0) {
            markersChanged = false;
            ((CommunityShopSettingsPresenter) presenter).checkMarkers(pendingMarkers);
        }
    }

    @Override
    protected void requestData(int pageNum, boolean pullToRefresh, boolean defaultLoading) {
        // Issues both loads at once, and their results may arrive in either order. Handlers guard
        // separately on shop and configResult for this reason.
        super.requestData(pageNum, pullToRefresh, defaultLoading);
        ((CommunityShopSettingsPresenter) presenter).requestShopInfo();

        ((CommunityShopSettingsPresenter) presenter).requestShopConfig();
    }

    @NonNull
    @Override
    public CommunityShopSettingsPresenter createPresenter() {
        return new CommunityShopSettingsPresenterImpl();
    }

    /**
     * Opens the shop address editor. An OK result comes back under REQUEST_CODE_LOCATION and
     * triggers a reload.
     */
    @OnClick(R.id.ly_location)
    void clickLocation() {
        if (shop == null) {
            return;
        }
        ActivityNavigator.openShopAddress(this, shop.getAddress(), REQUEST_CODE_LOCATION);
    }

    /**
     * Validates in order: shop loaded, logo present, config loaded, start price, operating hours
     * when the shop is open for a range of hours, area, centre, then radius. The first failure
     * shows a toast and stops, and only a full pass calls saveShopConfig.
     */
    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        if (shop == null) {
            return;
        }
        if (TextUtils.isEmpty(shop.getLogo())) {
            Application.showToast("请上传商城头像~");
            return;
        }
        if (configResult == null) {
            return;
        }
        // An empty price shows the field's hint as the message, focuses the field and opens the
        // keyboard.
        String price = mEtStartPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            Application.showToast(mEtStartPrice.getHint().toString());
            mEtStartPrice.requestFocus();
            KeyboardUtils.showSoftInput(mEtStartPrice);
            return;
        }

        GetCommunityShopConfigResult.Config config = configResult.getConfig();
        if (config == null) {
            GetCommunityShopConfigResult.Config temp = new GetCommunityShopConfigResult.Config();
            configResult.setConfig(temp);
        }

        // Existing storeConfig JSON is parsed rather than replaced, so fields set elsewhere, such
        // as the operating times chosen in the time dialogs, survive the rewrite.
        StoreConfig storeConfig;
        String storeConfigJson = config.getStoreConfig();
        if (!TextUtils.isEmpty(storeConfigJson)) {
            storeConfig = new Gson().fromJson(storeConfigJson, StoreConfig.class);
        } else {
            storeConfig = new StoreConfig();
        }

        storeConfig.setMiniSoldAmount(PriceUtils.parsePrice(price));

        // Radio buttons map to operating types: open all day is 10, closed is 20, open for a range
        // is 30. No selection falls back to 30.
        int operatingType = 30;
        switch (mRgOpenType.getCheckedRadioButtonId()) {
            case R.id.rb_open_24: {
                operatingType = 10;
                break;
            }
            case R.id.rb_open_range: {
                operatingType = 30;
                break;
            }
            case R.id.rb_close: {
                operatingType = 20;
                break;
            }
        }
        storeConfig.setOperatingType(operatingType);
        // Price and type are written back into configResult before the time check. A submit that
        // fails on a missing time still leaves them updated in memory.
        config.setStoreConfig(new Gson().toJson(storeConfig));

        // Start and end times are only required for type 30. Their values come from the stored
        // JSON that the time dialogs fill, not from the TextViews.
        if (storeConfig.getOperatingType() == 30) {
            if (TextUtils.isEmpty(storeConfig.getOperatingStartTime())) {
                Application.showToast(mTvOpenStartTime.getHint().toString());
                return;
            }

            if (TextUtils.isEmpty(storeConfig.getOperatingEndTime())) {
                Application.showToast(mTvOpenEndTime.getHint().toString());
                return;
            }
        }

        // A freshly created Option has no supply range, so in that case the area check below
        // always stops with a toast.
        if (option == null) {
            option = new Option();
        }

        if (option.getSupplyRangeInfo() == null || TextUtils.isEmpty(option.getSupplyRangeInfo().getPname())){
            Application.showToast("请选择所在地区~");
            return;
        }

        //服务范围

        if (option.getCenter() == null) {
            Application.showToast("请设置详细地址~");
            return;
        }

        // As in saveScopeOptions, a missing scopeConfig starts with empty options and shape type
        // 20. Shape type is then forced to 20 for existing configs as well.
        String scopeConfigJson = configResult.getConfig().getScopeConfig();
        ScopeConfig scopeConfig;
        if (!TextUtils.isEmpty(scopeConfigJson)) {
            scopeConfig = new Gson().fromJson(scopeConfigJson, ScopeConfig.class);
        } else {
            scopeConfig = new ScopeConfig();
            scopeConfig.setOptions("{}");
            scopeConfig.setShapeType(20);
        }
        scopeConfig.setShapeType(20);

        // The radius is entered in kilometres and stored in metres. An empty or unparsable value
        // shows the hint and focuses the field.
        String radiusStr = mEtRadius.getText().toString().trim();
        if (TextUtils.isEmpty(radiusStr)) {
            Application.showToast(mEtRadius.getHint().toString());
            mEtRadius.requestFocus();
            KeyboardUtils.showSoftInput(mEtRadius);
            return;
        }
        float radius;
        try {
            radius = Float.parseFloat(radiusStr);
        } catch (NumberFormatException e) {
            Application.showToast(mEtRadius.getHint().toString());
            mEtRadius.requestFocus();
            return;
        }
        // Example: "2.5" becomes 2500. onLoadConfigSuccess divides by 1000f and shows "2.5" again.
        // The cast to int drops any fraction of a metre.
        option.setRadius((int) (radius * 1000));
        // Option is serialised into the options string, and that ScopeConfig is then serialised
        // into Config.scopeConfig: two levels of JSON.
        String optionJsons = new Gson().toJson(option);

        scopeConfig.setOptions(optionJsons);

        configResult.getConfig().setScopeConfig(new Gson().toJson(scopeConfig));

        ((CommunityShopSettingsPresenter) presenter).saveShopConfig(configResult);
    }

    /**
     * Seeds the dialog with the saved start time, or with null when no storeConfig exists yet. On
     * selection, the label and the serialised storeConfig in configResult are both updated, so
     * submit sees the new time.
     */
    @OnClick(R.id.ly_open_start_time)
    void clickStartTime() {
        if (configResult == null) {
            return;
        }
        GetCommunityShopConfigResult.Config config = configResult.getConfig();
        if (config == null) {
            GetCommunityShopConfigResult.Config temp = new GetCommunityShopConfigResult.Config();
            configResult.setConfig(temp);
        }
        String startTimeStr = null;

        StoreConfig storeConfig;
        String storeConfigJsons = config.getStoreConfig();
        if (!TextUtils.isEmpty(storeConfigJsons)) {
            storeConfig = new Gson().fromJson(storeConfigJsons, StoreConfig.class);
            startTimeStr = storeConfig.getOperatingStartTime();
        } else {
            storeConfig = new StoreConfig();
        }

        SelectTimeDialog dialog = new SelectTimeDialog(this, startTimeStr);
        // The lambda captures the storeConfig parsed when the dialog opened and writes it back
        // whole. Store edits made elsewhere while the dialog is open are replaced.
        dialog.setOnTimeSelectedListener(time -> {
            mTvOpenStartTime.setText(time);
            storeConfig.setOperatingStartTime(time);
            configResult.getConfig().setStoreConfig(new Gson().toJson(storeConfig));
            return true;
        });
        dialog.show();
    }

    /**
     * Mirror of clickStartTime for the end time, using operatingEndTime.
     */
    @OnClick(R.id.ly_open_end_time)
    void clickEndTime() {
        if (configResult == null) {
            return;
        }
        GetCommunityShopConfigResult.Config config = configResult.getConfig();
        if (config == null) {
            GetCommunityShopConfigResult.Config temp = new GetCommunityShopConfigResult.Config();
            configResult.setConfig(temp);
        }

        String endTimeStr = null;
        StoreConfig storeConfig;
        String storeConfigJsons = config.getStoreConfig();
        if (!TextUtils.isEmpty(storeConfigJsons)) {
            storeConfig =new Gson().fromJson(storeConfigJsons, StoreConfig.class);
            endTimeStr = storeConfig.getOperatingEndTime();
        } else {
            storeConfig = new StoreConfig();
        }

        SelectTimeDialog dialog = new SelectTimeDialog(this, endTimeStr);
        dialog.setOnTimeSelectedListener(time -> {
            mTvOpenEndTime.setText(time);
            storeConfig.setOperatingEndTime(time);
            configResult.getConfig().setStoreConfig(new Gson().toJson(storeConfig));
            return true;
        });
        dialog.show();
    }

    /**
     * Opens the area picker preset to the current province, city and district ids. A missing level
     * is passed as 0.
     */
    @OnClick(R.id.ly_area)
    void clickArea() {
        if (configResult == null) {
            return;
        }
        int provinceId = 0, cityId = 0, districtId = 0;
        if (option != null) {
            List<Integer> areas = option.getArea();
            if (areas != null) {
                int size = areas.size();
                if (size > 0) {
                    provinceId = areas.get(0);
                }

                if (size > 1) {
                    cityId = areas.get(1);
                }

                if (size > 2) {
                    districtId = areas.get(2);
                }
            }
        }

        SelectLocationDialog dialog = new SelectLocationDialog(this, provinceId, cityId, districtId);
        // provinceId is reassigned above, so a final copy is needed for the lambda to capture it.
        int finalProvinceId = provinceId;
        dialog.setOnLocationSelectedListener((province, city, district) -> {
            onAreaSelected(finalProvinceId, province, city, district);
        });
        dialog.show();
    }

    /**
     * Rebuilds the area ids, names and supply range from the picked levels, refreshes the area
     * text and stores the result in scopeConfig. If the area changed, it drops the marker list,
     * the centre and the address text, because a point chosen for the old area no longer applies.
     * It then looks up the new city's coordinates.
     */
    private void onAreaSelected(int provinceId, Address province, Address city, Address district) {
        boolean changed = false;
        if (option == null) {
            changed = true;
            option = new Option();
        }

        // A new SupplyRangeInfo replaces the old one, so the name and address set from a chosen
        // centre are discarded on every area pick.
        BaseOption.SupplyRangeInfo supplyRange = new BaseOption.SupplyRangeInfo();
        List<Integer> oldAreas = option.getArea();
        // The old city and district ids are read before option.setArea replaces the list, and a
        // missing level counts as 0.
        int oldCityId = oldAreas != null && oldAreas.size() > 1 ? oldAreas.get(1) : 0;
        int oldDistrictId = oldAreas != null && oldAreas.size() > 2 ? oldAreas.get(2) : 0;

        List<Integer> areas = new ArrayList<>();
        if (province != null) {
            // Each non-null level overwrites changed with its own comparison, so the deepest level
            // supplied decides. For example, province 1 to 2 with the same city id gives false.
            changed = province.getId() != provinceId;
            areas.add(province.getId());
            option.setPname(province.getName());
            supplyRange.setPname(province.getName());
        }

        if (city != null) {
            changed = city.getId() != oldCityId;
            areas.add(city.getId());
            option.setCityname(city.getName());
            supplyRange.setCityname(city.getName());
        }

        if (district != null) {
            changed = district.getId() != oldDistrictId;
            areas.add(district.getId());
            option.setAdname(district.getName());
            supplyRange.setAdname(district.getName());
        }

        option.setArea(areas);
        option.setSupplyRangeInfo(supplyRange);
        mTvArea.setText(formatAreaText(option));
        if (changed) {
            option.setMarkerList(new ArrayList<>());
            option.setCenter(null);
            mTvAddress.setText("");
        }
        // Saving happens before resolveCityCenter, so configResult holds the new area even if the
        // city lookup cannot run yet.
        saveScopeOptions();
        resolveCityCenter();
    }

    /**
     * Writes the current option into scopeConfig.options and serialises the whole thing back into
     * Config. A new ScopeConfig gets shape type 20. It requires configResult and its Config to be
     * non-null, which every caller guarantees by checking configResult after onLoadConfigSuccess.
     */
    private void saveScopeOptions() {
        String scopeJsons = configResult.getConfig().getScopeConfig();
        ScopeConfig scopeConfig;
        if (!TextUtils.isEmpty(scopeJsons)) {
            scopeConfig = new Gson().fromJson(scopeJsons, ScopeConfig.class);
        } else {
            scopeConfig = new ScopeConfig();
            scopeConfig.setOptions("{}");
            scopeConfig.setShapeType(20);
        }
        scopeConfig.setOptions(new Gson().toJson(option));
        configResult.getConfig().setScopeConfig(new Gson().toJson(scopeConfig));
    }

    /**
     * Opening the centre picker requires an area first, which also guarantees that option is
     * non-null when the REQUEST_CODE_ADDRESS result comes back.
     */
    @OnClick(R.id.ly_address)
    void clickAddress() {
        if (configResult == null) {
            return;
        }
        if (option == null || option.getArea() == null || option.getArea().size() <= 0) {
            Application.showToast("请先设置所在地区~");
            return;
        }

        // cityLngLat can still be null here if the area tree has not loaded or fewer than three
        // levels were picked.
        SetCenterPlaceActivity.start(this, cityLngLat, configResult.getConfig(), REQUEST_CODE_ADDRESS);
    }

    /**
     * Each row opens the same input screen with its own field code. Every one uses
     * REQUEST_CODE_LOCATION, so saving there reloads this screen.
     */
    @OnClick({R.id.ly_nickname, R.id.ly_desc, R.id.ly_contact_name, R.id.ly_contact_qq, R.id.ly_qq, R.id.ly_wechat, R.id.ly_contact_mobile})
    void clickSimpleInput(View view) {
        if (shop == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_contact_name:
                ShopSimpleInputActivity.start(this, shop, 4, REQUEST_CODE_LOCATION);
                break;

            case R.id.ly_contact_qq:
                ShopSimpleInputActivity.start(this, shop, 5, REQUEST_CODE_LOCATION);
                break;

            case R.id.ly_desc:
                ShopSimpleInputActivity.start(this, shop, 2, REQUEST_CODE_LOCATION);
                break;

            case R.id.ly_nickname:
                ShopSimpleInputActivity.start(this, shop, 1, REQUEST_CODE_LOCATION);
                break;

            case R.id.ly_qq:
                ShopSimpleInputActivity.start(this, shop, 3, REQUEST_CODE_LOCATION);
                break;

            case R.id.ly_wechat:
                ShopSimpleInputActivity.start(this, shop, 9, REQUEST_CODE_LOCATION);
                break;

        }
    }

    /**
     * The mobile row opens the input screen with field code 8.
     */
    @OnClick(R.id.ly_contact_mobile)
    void clickMobile() {
        ShopSimpleInputActivity.start(this, shop, 8, REQUEST_CODE_LOCATION);
    }

    /**
     * Fills the profile rows and publishes the shop through Application.setShop.
     */
    @Override
    public void onLoadShopSuccess(ShopObjAddr shop) {
        this.shop = shop;
        ImageLoader.loadWithOptions(mIvLogo, ImageUrl.unchanged(shop.getLogo()), true, true, R.mipmap.ic_default_shop_logo);

        mTvName.setText(shop.getName());
        mTvDesc.setText(shop.getDescription());
        mTvContactAddress.setText(shop.getAddress() != null ? shop.getAddress().toString() : null);

        // Communication is stored as a JSON string on the shop and parsed only for display. Empty
        // JSON clears both rows.
        if (!TextUtils.isEmpty(shop.getCommunication())) {
            ShopCommunication comm = new Gson().fromJson(shop.getCommunication(), ShopCommunication.class);
            mTvCommQQ.setText(comm.getQq());
            mTvCommWechat.setText(comm.getWechat());
        } else {
            mTvCommQQ.setText("");
            mTvCommWechat.setText("");
        }

        // Contact details are also a JSON string, and empty JSON clears the name, mobile and QQ
        // rows.
        if (!TextUtils.isEmpty(shop.getContact())) {
            ShopContact contact = new Gson().fromJson(shop.getContact(), ShopContact.class);
            mTvContactName.setText(contact.getName());
            mTvContactMobile.setText(contact.getMobile());
            mTvContactQQ.setText(contact.getQq());
        } else {
            mTvContactName.setText(null);
            mTvContactMobile.setText(null);
            mTvContactQQ.setText(null);
        }
        Application.setShop(shop);
    }

    /**
     * Allows a single image, with a camera option. The result returns under
     * REQUEST_CODE_PICK_IMAGE and is then sent to cropping.
     */
    @OnClick(R.id.ly_logo)
    void clickLogo() {
        ImageSelector.create(this)
                .showCamera(true)
                .count(1)
                .single()
                .start(this, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * Shows the local file at once and keeps the progress bar visible through two steps, upload
     * and then updateShop. It is hidden by onUpdateShopSuccess or onUploadFailure.
     */
    private void uploadLogo(File file) {
        ImageLoader.loadWithOptions(mIvLogo, file.getAbsolutePath(), true, true, R.color.lightest_gray);
        mPbUploading.setVisibility(View.VISIBLE);
        ((CommunityShopSettingsPresenter) presenter).uploadLogo(file);
    }

    /**
     * The upload returns a URL, and the shop is then saved with it. The logo check in clickSubmit
     * passes only after this.
     */
    @Override
    public void onUploadLogoSuccess(String logoUrl) {
        shop.setLogo(logoUrl);
        ((CommunityShopSettingsPresenter) presenter).updateShop(shop);
    }

    @Override
    public void onUploadFailure(int code, String msg) {
        mPbUploading.setVisibility(View.GONE);
        Application.showToast(msg);
    }

    /**
     * RESULT_OK tells the caller that the shop changed, and the updated shop is published again.
     */
    @Override
    public void onUpdateShopSuccess() {
        setResult(RESULT_OK);
        mPbUploading.setVisibility(View.GONE);
        Application.setShop(shop);
    }

    /**
     * Stores the config, makes sure it has a Config, publishes it through Application, and then
     * fills the store fields and the scope fields from their JSON strings. The map is redrawn and
     * the config section is revealed last, so the form is never shown half empty.
     */
    @Override
    public void onLoadConfigSuccess(GetCommunityShopConfigResult configResult) {
        this.configResult = configResult;

        GetCommunityShopConfigResult.Config config = configResult.getConfig();
        if (config == null) {
            config = new GetCommunityShopConfigResult.Config();
            this.configResult.setConfig(config);
        }
        Application.setCommunityShopConfig(this.configResult);
        StoreConfig storeConfig;
        String storeConfigJsons = config.getStoreConfig();
        // Only a non-empty storeConfig sets the price and the radio button. An unknown operating
        // type leaves the radio group unchanged.
        if (!TextUtils.isEmpty(storeConfigJsons)) {
            storeConfig = new Gson().fromJson(storeConfigJsons, StoreConfig.class);
            mEtStartPrice.setText(MoneyFormatter.formatPlainPrice(storeConfig.getMiniSoldAmount()));
            // The cursor is moved to the end of the filled price so further typing appends.
            mEtStartPrice.setSelection(mEtStartPrice.getText().toString().length());

            // Checking a button fires onCheckedChanged, which shows the time rows only for type
            // 30.
            switch (storeConfig.getOperatingType()) {
                case 10: {
                    mRgOpenType.check(R.id.rb_open_24);
                    break;
                }
                case 20: {
                    mRgOpenType.check(R.id.rb_close);
                    break;
                }
                case 30: {
                    mRgOpenType.check(R.id.rb_open_range);
                    mTvOpenStartTime.setText(storeConfig.getOperatingStartTime());
                    mTvOpenEndTime.setText(storeConfig.getOperatingEndTime());
                    break;
                }
            }
        } else {
            // With no stored store config, the form defaults to open all day with a start price of
            // "0".
            mRgOpenType.check(R.id.rb_open_24);
            mEtStartPrice.setText("0");
            mEtStartPrice.setSelection(mEtStartPrice.getText().toString().length());
        }

        // The options string is the JSON of Option. Without one, option keeps whatever it held
        // before, and area, address and radius stay as they are.
        String scopeConfigJson = config.getScopeConfig();
        if (!TextUtils.isEmpty(scopeConfigJson)) {
            ScopeConfig scopeConfig = new Gson().fromJson(scopeConfigJson, ScopeConfig.class);
            String optionsJsons = scopeConfig.getOptions();
            if (!TextUtils.isEmpty(optionsJsons)) {
                Option temp = new Gson().fromJson(optionsJsons, Option.class);
                option = temp;
                mTvArea.setText(formatAreaText(option));
                mTvAddress.setText(supplyRangeName(option));
                // The stored radius is in metres. Example: 1500 / 1000f gives 1.5, shown as "1.5".
                mEtRadius.setText(temp.getRadius() / 1000f + "");
                resolveCityCenter();
            }
        }

        // Runs even when no scope was loaded. drawRange then clears the map and draws nothing
        // unless option has both a centre object and a supply range.
        drawRange();

        // The config section stays hidden until this first load completes.
        lyConfig.setVisibility(View.VISIBLE);
    }

    /**
     * Fills cityLngLat by finding the selected province and then city in the cached address tree.
     * The address list may still be loading, so onAreasLoaded runs this again once it
     * arrives.
     */
    private void resolveCityCenter() {
        List<Address> areas = AreaManager.getAreas();
        // At least three area ids are required, although only the province and city ids are used
        // for the lookup.
        if (option == null || option.getArea() == null || option.getArea().size() <= 2) {
            return;
        }
        if (areas == null || areas.size() < 0) {
            return;
        }
        // Walks province by id and then city by id. With no match, cityLngLat keeps its previous
        // value.
        List<Integer> ids = option.getArea();
        for (Address address : areas) {
            if (address.getId() == ids.get(0)) {
                List<Address> cities = address.getCities();
                if (cities != null) {
                    for (Address city : cities) {
                        if (city.getId() == ids.get(1)) {
                            // Stored longitude first, which is the order SetCenterPlaceActivity
                            // receives.
                            cityLngLat = new double[]{city.getLng(), city.getLat()};
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCheckMarkerSuccess(BaseOption.Marker marker, List<GetCheckMarkerResult.Marker> markers) {

    }

    @Override
    public void onCheckMarkerFailure() {

    }

    /**
     * Outside the switch flow nothing visible happens here. In the switch flow the user continues
     * to the main screen and this screen closes.
     */
    @Override
    public void onSaveConfigSuccess() {
        if (fromSwitch) {
            ActivityNavigator.openMain(this);
            finish();
        }
    }

    /**
     * Clears the previous overlays, then places a marker at the centre object titled with the
     * supply range name and address. The camera is zoomed to suit the radius, and a circle is
     * drawn with the radius in metres.
     */
    private void drawRange() {
        clearOverlays(map);
        if (option == null) {
            return;
        }
        Center center = option.getCenterObj();
        BaseOption.SupplyRangeInfo supplyRangeInfo = option.getSupplyRangeInfo();
        if (center == null || supplyRangeInfo == null) {
            return;
        }
        double lng = center.getLng();
        double lat = center.getLat();
        // LatLng takes latitude first, while Center stores longitude and latitude as separate
        // fields.
        LatLng latLng = new LatLng(lat, lng);
        map.addMarker(new MarkerOptions().position(latLng).title(supplyRangeInfo.getName()).snippet(supplyRangeInfo.getAddress()));

        // A larger radius gives a zoom level from MapZoomUtil that fits the circle. Example:
        // option.getRadius() of 2500 is passed as 2500 metres.
        float zoom = MapZoomUtil.getZoomLevel(option.getRadius());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));

        //画圆
        rangeCircle = map.addCircle(new CircleOptions().center(latLng)
                .strokeColor(getResources().getColor(R.color.map_range_stock))
                .strokeWidth(1)
                .fillColor(getResources().getColor(R.color.map_range_color))
                .radius(option.getRadius()));
    }

    /**
     * Destroys the markers that the map reports for the screen and removes the last range circle.
     * rangeCircle itself is not reset here, but drawRange overwrites it on every successful draw.
     */
    private void clearOverlays(AMap aMap) {
        List<Marker> markers = aMap.getMapScreenMarkers();
        if (markers != null) {
            for (Marker marker : markers) {
                marker.destroy();
            }
        }
        if (rangeCircle != null) {
            rangeCircle.remove();
        }
    }

    /**
     * Joins the names of non-location markers with commas, skipping markers without info. Example:
     * a location marker, then B, then C gives "B,C".
     */
    private String joinMarkerNames(Option option) {
        StringBuffer sbMarker = new StringBuffer();
        List<BaseOption.Marker> list = option.getMarkerList();
        if (list != null) {
            for (BaseOption.Marker item : list) {
                if(item.isIsLocation()){
                    continue;
                }
                BaseOption.Marker.Info info = item.getInfo();
                if (info != null) {
                    // TextUtils.isEmpty on the buffer checks its length, so a comma goes only
                    // between names.
                    if (!TextUtils.isEmpty(sbMarker)) {
                        sbMarker.append(",");
                    }
                    sbMarker.append(info.getName());
                }
            }
        }
        return sbMarker.toString();
    }

    /**
     * Text for the address row: the supply range name, or an empty string when there is no supply
     * range.
     */
    private String supplyRangeName(Option option) {
        StringBuffer sbAddress = new StringBuffer();
        BaseOption.SupplyRangeInfo info = option.getSupplyRangeInfo();
        if (info != null) {
            sbAddress.append(info.getName());
        }
        return sbAddress.toString();
    }

    /**
     * Concatenates the province, city and district names with no separator. For each level,
     * Option's own name is preferred and SupplyRangeInfo's is the fallback. Example: option pname
     * "P", no option cityname, rangeInfo cityname "C" gives "PC".
     */
    private String formatAreaText(Option option) {
        BaseOption.SupplyRangeInfo rangeInfo = option.getSupplyRangeInfo();
        StringBuffer sbArea = new StringBuffer();

        if (!TextUtils.isEmpty(option.getPname())) {
            sbArea.append(option.getPname());
        } else {
            if (rangeInfo != null && !TextUtils.isEmpty(rangeInfo.getPname())) {
                sbArea.append(rangeInfo.getPname());
            }
        }

        if (!TextUtils.isEmpty(option.getCityname())) {
            sbArea.append(option.getCityname());
        } else {
            if (rangeInfo != null && !TextUtils.isEmpty(rangeInfo.getCityname())) {
                sbArea.append(rangeInfo.getCityname());
            }
        }

        if (!TextUtils.isEmpty(option.getAdname())) {
            sbArea.append(option.getAdname());
        } else {
            if (rangeInfo != null && !TextUtils.isEmpty(rangeInfo.getAdname())) {
                sbArea.append(rangeInfo.getAdname());
            }
        }
        return sbArea.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A profile edit from the address screen or any simple-input screen reloads the shop and
        // config and reports RESULT_OK to the caller.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_OK) {
            refresh(false);
            setResult(RESULT_OK);
        } else if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            // The image selector returns its paths under "select_result". Only the first is used,
            // and a path that no longer exists shows a toast.
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images != null && images.size() > 0) {
                File file = new File(images.get(0));
                if (!file.exists()) {
                    Application.showToast("没有找到图片~");
                    return;
                }
                // The cropped file comes back under REQUEST_CODE_CROP.
                ActivityNavigator.openPhotoCrop(this, file.getAbsolutePath(), 1.0F, 250, REQUEST_CODE_CROP);
            }
        } else if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            // The cropper returns the file path under "key_path". A missing or deleted file falls
            // through to the not-found toast.
            String filePath = data.getStringExtra("key_path");
            File file;
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
                if (file.exists()) {
                    uploadLogo(file);
                    return;
                }
            }
            Application.showToast("没有找到裁剪文件~");
        } else if (requestCode == REQUEST_CODE_ADDRESS && data != null) {
            BaseOption.Marker marker = data.getParcelableExtra("key_data");
            if (marker == null) {
                return;
            }

            // Name and address are copied only when a supply range already exists. The centre
            // below is set regardless.
            BaseOption.SupplyRangeInfo info = option.getSupplyRangeInfo();
            if (info != null && marker.getInfo() != null) {
                info.setName(marker.getInfo().getName());
                info.setAddress(marker.getInfo().getAddress());
            }

            List<String> location = marker.getPosition();
            if (location != null && location.size() >= 2) {
                // The position list holds longitude first and latitude second, the order Option
                // keeps its centre in. Center takes latitude first.
                double lng = Double.parseDouble(location.get(0));
                double lat = Double.parseDouble(location.get(1));
                option.setCenter(new double[]{lng, lat});
                Center center = new Center(lat, lng);
                option.setCenterObj(center);
            }

            // Updates the address label, persists the new centre into scopeConfig, then redraws
            // the marker and the circle around it.
            mTvAddress.setText(supplyRangeName(option));
            saveScopeOptions();
            drawRange();
        }
    }

    /**
     * The start and end time rows appear only for the open-range option. The all-day and closed
     * options hide them.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_open_24:
            case R.id.rb_close: {
                mLyOpenStartTime.setVisibility(View.GONE);
                mLyOpenEndTime.setVisibility(View.GONE);
                break;
            }
            case R.id.rb_open_range: {
                mLyOpenStartTime.setVisibility(View.VISIBLE);
                mLyOpenEndTime.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Second chance for the city lookup when the area tree arrives after an area was already
     * chosen or loaded.
     */
    @Override
    public void onAreasLoaded(List<Address> list) {
        resolveCityCenter();
    }

    @Override
    public void onLoadFailed() {

    }
}
