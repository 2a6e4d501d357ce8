/*
 * Lets a shop edit its delivery settings: minimum order amount, shipping fee, optional
 * free-shipping threshold, delivery time windows, area, centre address, and a range that is a
 * circle (shape type 20, radius in metres) or a custom polygon (shape type 10), drawn on an AMap
 * 2D map. The presenter delivers the config to onShopConfigLoaded, which fills the fields and the
 * map; before that shopConfig is null and most handlers return early. Edits change shopConfig in
 * place, call saveShopConfig and redraw through updateMapCenter and redrawRangeOverlay. Picker
 * screens report back through onActivityResult, and clickSubmit validates every field before
 * passing shopConfig to the presenter.
 */
package com.m1248.android.mall.activity.bake;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polygon;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.community.SetCenterPlaceActivity;
import com.m1248.android.mall.activity.view.MapContainer;
import com.m1248.android.mall.activity.view.SelectLocationDialog;
import com.m1248.android.mall.activity.view.ShopDeliverySettingsItem;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.area.AreaManager;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.presenter.shop.ShopDeliveryPresenter;
import com.m1248.android.mall.presenter.shop.ShopDeliveryPresenterImpl;
import com.m1248.android.mall.presenter.shop.ShopDeliveryView;
import com.m1248.android.mall.util.DecimalInputFilter;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.util.PriceUtils;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.mall.model.community.Center;
import com.m1248.android.mall.model.community.ListPath;
import com.m1248.android.mall.model.community.MarketConfig;
import com.m1248.android.mall.model.community.PolygonOptions;
import com.m1248.android.mall.model.community.ScopeConfig;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.address.Address;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class ShopDeliverySettingsActivity extends MBaseActivity implements AreaManager.AreaCallback, ShopDeliveryView {

    /**
     * Intent key for a boolean mode flag. When true, the screen shows a title-only toolbar with a
     * right-hand action that logs out, hides the back button, and opens the main screen after a
     * successful submit.
     */
    private static final String EXTRA_FROM = "key_from";

    /**
     * Request codes for the three picker screens; onActivityResult uses them to tell which result
     * it is handling.
     */
    private static final int REQUEST_DELIVERY_TIME = 101;
    private static final int REQUEST_ADDRESS_CENTER = 102;
    private static final int REQUEST_CUSTOM_RANGE = 103;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.et_delivery_price)
    EditText mEtDeliveryPrice;
    @BindView(R.id.ly_delivery_container)
    LinearLayout mLyDeliveryContainer;
    @BindView(R.id.map_marker)
    MapView mMapMarkerView;
    @BindView(R.id.et_start_price)
    EditText mEtStartPrice;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    /**
     * Taken from the MapView in init. The centre marker, vertex markers, circle and polygon are
     * all added to this map.
     */
    private AMap aMap;
    @BindView(R.id.et_radius)
    EditText mEtRadius;
    @BindView(R.id.ly_radius)
    View mLyRadius;
    @BindView(R.id.tv_range_type)
    TextView mTvRangeType;
    @BindView(R.id.ly_custom_range)
    View mLyCustomRange;
    @BindView(R.id.et_max_price)
    EditText mEtMaxPrice;
    @BindView(R.id.tv_custom_range)
    TextView mTvCustomRange;
    @BindView(R.id.maker_container)
    MapContainer markerContainer;

    /**
     * Read from the intent in onCreate. Chooses the toolbar layout, whether a back button appears,
     * and what the right action and a successful submit do.
     */
    private boolean fromAccountSwitch;
    /**
     * City centre as {longitude, latitude}, looked up by loadCityCenter from the area list. It
     * stays null until a matching city is found. It is the camera target when no shop centre is
     * set, and it is passed to both place-picking screens.
     */
    private double[] centerLatLng;

    /**
     * The circle, centre marker and polygon are kept so that the next redraw can remove them
     * before drawing new ones.
     */
    private Circle rangeCircle;
    private Marker centerMarker;
    private Polygon rangePolygon;
    /**
     * Null until onShopConfigLoaded runs. After that it is the single object every edit writes
     * into and the object that is submitted.
     */
    private GetCommunityShopConfigResult shopConfig;
    /**
     * Row index of the delivery time being edited in the time-range screen, or -1 before any row
     * is clicked. onActivityResult checks it against both the row count and the list size before
     * using it.
     */
    private int selectedTimeIndex = -1;
    /**
     * Markers drawn at each polygon vertex. redrawRangeOverlay destroys them before it draws the
     * polygon again.
     */
    private List<Marker> vertexMarkers = new ArrayList<>();

    /**
     * Opens the screen in normal mode, with account-switch behaviour off.
     */
    public static void start(Context context) {
        launch(context, false);
    }

    public static void launch(Context activity, boolean fromAccountSwitch) {
        Intent intent = new Intent(activity, ShopDeliverySettingsActivity.class);
        intent.putExtra(EXTRA_FROM, fromAccountSwitch);
        activity.startActivity(intent);
    }

    /**
     * The base class gets its presenter from newPresenter; requestData and clickSubmit cast it
     * back to ShopDeliveryPresenter.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // The right action does something only in account-switch mode: it logs out, opens sign-in
        // and closes this screen.
        if (fromAccountSwitch) {
            Application.getInstance().logout();
            ActivityNavigator.openSignIn(this, 0);
            finish();
        }
    }

    @Override
    protected int getActionBarCustomView() {
        // Account-switch mode uses a toolbar without a back arrow, which matches hasBackButton
        // returning false.
        return fromAccountSwitch ? R.layout.toolbar_simple_title_with_right_text : R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected boolean hasBackButton() {
        return !fromAccountSwitch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any base-class callback made during that call, such
        // as getActionBarCustomView or hasBackButton, sees the intent's value and not the default
        // false.
        fromAccountSwitch = getIntent().getBooleanExtra(EXTRA_FROM, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_delivery_settings;
    }

    @Override
    protected boolean isNeedLightStatusBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The AMap MapView needs the host's resume, pause, save and destroy events forwarded to
        // it; these overrides pass each one on.
        mMapMarkerView.onResume();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapMarkerView.onDestroy();
        // The watcher would otherwise outlive the screen, because it writes into shopConfig and
        // redraws the map.
        mEtRadius.removeTextChangedListener(radiusWatcher);
        // AreaManager keeps listeners statically. Removing this one stops callbacks into a
        // destroyed activity.
        AreaManager.unregisterCallback(this);
    }

    @Override
    protected void requestData(int loadType, boolean requestFromServer, boolean refreshUiOnly) {
        // Every load goes through the presenter, which calls onShopConfigLoaded on success or
        // onLoadFailed.
        super.requestData(loadType, requestFromServer, refreshUiOnly);
        ((ShopDeliveryPresenter) presenter).loadShopConfig(requestFromServer);
    }

    @NonNull
    public ShopDeliveryPresenter newPresenter() {
        return new ShopDeliveryPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // In account-switch mode the right-hand text offers switching account, and
        // onActionRightClick handles it.
        setActionBarTitle("配送设置");
        if (fromAccountSwitch) {
            setActionBarRight("切换账号");
        }

        // All four numeric fields get their own filter set to two decimal places. Three of them
        // are money amounts; the radius field is in kilometres, and radiusWatcher turns it into
        // metres.
        DecimalInputFilter startPriceFilter = new DecimalInputFilter();
        startPriceFilter.setDecimalDigits(2);
        mEtStartPrice.setFilters(new InputFilter[]{startPriceFilter});

        DecimalInputFilter deliveryPriceFilter = new DecimalInputFilter();
        deliveryPriceFilter.setDecimalDigits(2);
        mEtDeliveryPrice.setFilters(new InputFilter[]{deliveryPriceFilter});

        DecimalInputFilter maxPriceFilter = new DecimalInputFilter();
        maxPriceFilter.setDecimalDigits(2);
        mEtMaxPrice.setFilters(new InputFilter[]{maxPriceFilter});

        DecimalInputFilter rangeFilter = new DecimalInputFilter();
        rangeFilter.setDecimalDigits(2);
        mEtRadius.setFilters(new InputFilter[]{rangeFilter});
        // The watcher is attached after the filter, so it only sees text the filter has accepted.
        mEtRadius.addTextChangedListener(radiusWatcher);

        // The map container is given the scroll view that holds it.
        markerContainer.setScrollView(scrollView);

        // The MapView must receive onCreate with the saved state before getMap is called and its
        // UI settings are changed.
        mMapMarkerView.onCreate(savedInstanceState);
        aMap = mMapMarkerView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setScaleControlsEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);

        // Registering the callback makes onAreasLoaded fire once the area list is available, so
        // the city centre can be found even if the config arrived first.
        AreaManager.init(Application.getContext());
        AreaManager.registerCallback(this);
        // The returned list is not used here. loadCityCenter fetches it again, and
        // onAreasLoaded repeats the map setup once the list arrives.
        AreaManager.getAreas();
        refresh(true);
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Nothing can be validated before the config has loaded.
        if (null == shopConfig) {
            return;
        }
        // Validation runs in this order: the three prices, then each delivery time row, then the
        // area, the centre address, and finally the range for the current shape type. The first
        // failure shows a toast and stops. Prices are written into the market config as each one
        // passes, so a later failure leaves the earlier values already set on shopConfig.
        BaseOption optionObj = shopConfig.getConfig().getScopeConfigObj().getOptionObj();

        // The float parse is used only for the range checks. The stored value comes from
        // PriceUtils.parsePrice on the original string. An empty field shows the field's own hint
        // as the message.
        String startPriceStr = mEtStartPrice.getText().toString().trim();
        if (TextUtils.isEmpty(startPriceStr)) {
            Application.showToast(mEtStartPrice.getHint().toString());
            mEtStartPrice.requestFocus();
            KeyboardUtils.showSoftInput(mEtStartPrice);
            return;
        }
        float startPrice;
        try {
            startPrice = Float.parseFloat(startPriceStr);
        } catch (NumberFormatException e) {
            Application.showToast("您输入的金额不合法,请重新输入");
            mEtStartPrice.requestFocus();
            return;
        }
        if (startPrice < 0) {
            Application.showToast("起送价不能小于0~");
            mEtStartPrice.requestFocus();
            KeyboardUtils.showSoftInput(mEtStartPrice);
            return;
        }
        // Both ends are checked: for example "-1" is rejected as below 0, and "2000000" as above
        // the 1000000 limit; "0" and "1000000" pass.
        if (startPrice > 1000000) {
            Application.showToast("起送价不合法，请重新输入~");
            mEtStartPrice.requestFocus();
            KeyboardUtils.showSoftInput(mEtStartPrice);
            return;
        }
        MarketConfig marketConfigObj = shopConfig.getConfig().getMarketConfigObj();
        marketConfigObj.setMiniSoldAmount(PriceUtils.parsePrice(startPriceStr));

        String deliveryPriceStr = mEtDeliveryPrice.getText().toString().trim();
        if (TextUtils.isEmpty(deliveryPriceStr)) {
            Application.showToast(mEtDeliveryPrice.getHint().toString());
            mEtDeliveryPrice.requestFocus();
            KeyboardUtils.showSoftInput(mEtDeliveryPrice);
            return;
        }
        float deliveryPrice;
        try {
            deliveryPrice = Float.parseFloat(deliveryPriceStr);
        } catch (NumberFormatException e) {
            Application.showToast("您输入的金额不合法,请重新输入");
            mEtDeliveryPrice.requestFocus();
            return;
        }
        if (deliveryPrice < 0) {
            Application.showToast("运费不能小于0~");
            mEtDeliveryPrice.requestFocus();
            KeyboardUtils.showSoftInput(mEtDeliveryPrice);
            return;
        }
        if (deliveryPrice > 1000000) {
            Application.showToast("运费不合法，请重新输入~");
            mEtDeliveryPrice.requestFocus();
            KeyboardUtils.showSoftInput(mEtDeliveryPrice);
            return;
        }
        marketConfigObj.setShippingFee(PriceUtils.parsePrice(deliveryPriceStr));

        // The free-shipping amount is optional. Empty counts as 0 for the range checks and is
        // stored as "0".
        String maxPriceStr = mEtMaxPrice.getText().toString().trim();
        float maxPrice;
        try {
            maxPrice = TextUtils.isEmpty(maxPriceStr) ? 0 : Float.parseFloat(maxPriceStr);
        } catch (NumberFormatException e) {
            Application.showToast("您输入的金额不合法,请重新输入");
            mEtMaxPrice.requestFocus();
            return;
        }
        if (maxPrice < 0) {
            Application.showToast("满额包邮不能小于0~");
            mEtMaxPrice.requestFocus();
            KeyboardUtils.showSoftInput(mEtMaxPrice);
            return;
        }
        if (maxPrice > 1000000) {
            Application.showToast("满额包邮不合法，请重新输入~");
            mEtMaxPrice.requestFocus();
            KeyboardUtils.showSoftInput(mEtMaxPrice);
            return;
        }
        // When it is given, it must be strictly above the minimum order amount; both are compared
        // after PriceUtils.parsePrice. For example, a minimum of "20" with a threshold of "20" is
        // rejected, while "20.01" passes.
        if (!TextUtils.isEmpty(maxPriceStr)) {
            if (PriceUtils.parsePrice(maxPriceStr) <= PriceUtils.parsePrice(startPriceStr)) {
                Application.showToast("满额包邮需大于起送价~");
                mEtMaxPrice.requestFocus();
                KeyboardUtils.showSoftInput(mEtMaxPrice);
                return;
            }
        }
        marketConfigObj.setShippingFreeAmount(PriceUtils.parsePrice(
                TextUtils.isEmpty(maxPriceStr) ? "0" : maxPriceStr));

        // The price values are passed on to update() before the delivery times are checked.
        saveShopConfig();

        // Each row needs an order cut-off time and a delivery start and end. Times are compared as
        // strings, which matches clock order only for zero-padded "HH:mm" values such as "09:30" <
        // "10:00"; new rows start at "00:00". When getDiffDays() <= 0, the row delivers on the
        // same day, so the cut-off must be before both the start and the end. When getDiffDays() >
        // 0, those two checks are skipped.
        List<GetCommunityShopConfigResult.DeliveryTime> deliveryTimeList = shopConfig.getDeliveryTimeList();
        if (null != deliveryTimeList && deliveryTimeList.size() > 0) {
            GetCommunityShopConfigResult.DeliveryTime lastDeliveryTime = null;
            for (int i = 0; i < deliveryTimeList.size(); i++) {
                GetCommunityShopConfigResult.DeliveryTime deliveryTime = deliveryTimeList.get(i);
                if (TextUtils.isEmpty(deliveryTime.getOrderPoint())) {
                    Application.showToast("第" + (i + 1) + "条,请选择几点前下单~");
                    return;
                }
                if (!TextUtils.isEmpty(deliveryTime.getDeliveryStartPoint())) {
                    if (deliveryTime.getDiffDays() <= 0 && deliveryTime.getOrderPoint().compareTo(deliveryTime.getDeliveryStartPoint()) >= 0) {
                        Application.showToast("第" + (i + 1) + "条,几点前下单时间需小于送达开始时间~");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(deliveryTime.getDeliveryEndPoint())) {
                    if (deliveryTime.getDiffDays() <= 0 && deliveryTime.getOrderPoint().compareTo(deliveryTime.getDeliveryEndPoint()) >= 0) {
                        Application.showToast("第" + (i + 1) + "条,几点前下单时间需小于送达结束时间~");
                        return;
                    }
                }
                // Cut-off times must strictly increase from row to row. For example, rows with
                // cut-offs "10:00" then "10:00" fail on the second row.
                if (null != lastDeliveryTime) {
                    if (!TextUtils.isEmpty(lastDeliveryTime.getOrderPoint())) {
                        if (deliveryTime.getOrderPoint().compareTo(lastDeliveryTime.getOrderPoint()) <= 0) {
                            Application.showToast("第" + (i + 1) + "条,几点前下单时间必须大于上一条的几点前下单时间~");
                            return;
                        }
                    }
                }
                // Start and end must both be set before the ordering checks below, because those
                // checks call compareTo on them.
                if (TextUtils.isEmpty(deliveryTime.getDeliveryStartPoint())
                        || TextUtils.isEmpty(deliveryTime.getDeliveryEndPoint())) {
                    Application.showToast("第" + (i + 1) + "条,请选择送达时间段~");
                    return;
                }
                if (null != deliveryTime) {
                    if (!TextUtils.isEmpty(deliveryTime.getOrderPoint())) {
                        if (deliveryTime.getDiffDays() <= 0 && deliveryTime.getDeliveryStartPoint().compareTo(deliveryTime.getOrderPoint()) <= 0) {
                            Application.showToast("第" + (i + 1) + "条,开始时间需大于几点前下单时间~");
                            return;
                        }
                    }
                }

                // Start must be strictly before end; for example "12:00"–"12:00" is rejected.
                if (null != deliveryTime) {
                    if (!TextUtils.isEmpty(deliveryTime.getDeliveryEndPoint())) {
                        if (deliveryTime.getDeliveryStartPoint().compareTo(deliveryTime.getDeliveryEndPoint()) >= 0) {
                            Application.showToast("第" + (i + 1) + "条,开始时间需小于结束时间~");
                            return;
                        }
                    }
                }

                if (null != deliveryTime) {
                    if (!TextUtils.isEmpty(deliveryTime.getDeliveryStartPoint())) {
                        if (deliveryTime.getDeliveryEndPoint().compareTo(deliveryTime.getDeliveryStartPoint()) <= 0) {
                            Application.showToast("第" + (i + 1) + "条,结束时间需大于开始时间~");
                            return;
                        }
                    }
                }

                lastDeliveryTime = deliveryTime;
            }

            // The remaining checks run only when at least one delivery time exists; with an empty
            // list the final toast asks for one.
            if (null == optionObj || null == optionObj.getArea() || optionObj.getArea().size() <= 0) {
                Application.showToast("请选择所在地区~");
                return;
            }

            // A centre point and a non-empty detail address are both required; they are set
            // together by the address picker result.
            Center center = optionObj.getCenterObj();
            BaseOption.SupplyRangeInfo supplyRangeInfo = optionObj.getSupplyRangeInfo();
            if (null == center || null == supplyRangeInfo
                    || TextUtils.isEmpty(supplyRangeInfo.getDetailAddress())) {
                Application.showToast("请设置详细地址~");
                return;
            }
            // Shape 10 needs a non-empty path both in the option object and in the polygon
            // options, because onActivityResult writes both and redrawRangeOverlay reads the
            // polygon options. Shape 20 needs a radius above 0 metres. Any other shape type means
            // no range was chosen.
            if (shopConfig.getConfig().getScopeConfigObj().getShapeType() == 10) {
                List path = optionObj.getPath();
                if (null == path || path.size() <= 0) {
                    Application.showToast("请设置自定义区域~");
                    return;
                }
                PolygonOptions polygonOptions = shopConfig.getConfig().getScopeConfigObj().getPolygonOptions();
                if (null == polygonOptions) {
                    Application.showToast("请设置自定义区域~");
                    return;
                }
                List pathList = polygonOptions.getPath();
                if (null == pathList || pathList.size() <= 0) {
                    Application.showToast("请设置自定义区域~");
                    return;
                }

            } else if (shopConfig.getConfig().getScopeConfigObj().getShapeType() == 20) {
                if (shopConfig.getConfig().getScopeConfigObj().getOptionObj().getRadius() <= 0) {
                    Application.showToast("请设置配送半径~");
                    mEtRadius.requestFocus();
                    mEtRadius.setSelection(mEtRadius.getText().toString().length());
                    KeyboardUtils.showSoftInput(mEtRadius);
                    return;
                }
            } else {
                Application.showToast("请设置配送范围~");
                return;
            }
            ((ShopDeliveryPresenter) presenter).submitShopConfig(shopConfig);

        } else {
            Application.showToast("请添加配送时间~");
        }
    }


    @Override
    public void onShopConfigLoaded(GetCommunityShopConfigResult result) {
        // The result is kept as the working config, and every later edit writes into it.
        this.shopConfig = result;
        GetCommunityShopConfigResult.Config config = result.getConfig();
        // A missing config is replaced by an empty one, so later getConfig() calls on this result
        // return this object.
        if (null == config) {
            config = new GetCommunityShopConfigResult.Config();
            result.setConfig(config);
        }
        String marketConfigStr = config.getMarketConfig();
        if (!TextUtils.isEmpty(marketConfigStr)) {
            // The market settings arrive as a JSON string and are parsed with Gson only to fill
            // the three price fields. The cursor is moved to the end of each field.
            MarketConfig marketConfigObj = new Gson().fromJson(marketConfigStr, MarketConfig.class);
            mEtStartPrice.setText(MoneyFormatter.formatPlainPrice(marketConfigObj.getMiniSoldAmount()));
            mEtStartPrice.setSelection(mEtStartPrice.getText().toString().length());
            mEtDeliveryPrice.setText(MoneyFormatter.formatPlainPrice(marketConfigObj.getShippingFee()));
            mEtDeliveryPrice.setSelection(mEtDeliveryPrice.getText().toString().length());
            // A threshold stored as 0 was left empty, and shows empty again.
            mEtMaxPrice.setText(marketConfigObj.getShippingFreeAmount() > 0 ? MoneyFormatter.formatPlainPrice(marketConfigObj.getShippingFreeAmount()) : "");
            mEtMaxPrice.setSelection(mEtMaxPrice.getText().toString().length());
        }
        // Rows are rebuilt from scratch so that a reload does not add duplicates. Row i is bound
        // to list entry i, and addDeliveryTimeRow and onActivityResult rely on that order.
        mLyDeliveryContainer.removeAllViews();
        List<GetCommunityShopConfigResult.DeliveryTime> deliveryTimeList = result.getDeliveryTimeList();
        if (null != deliveryTimeList && deliveryTimeList.size() > 0) {
            int size = deliveryTimeList.size();
            for (int i = 0; i < size; i++) {
                GetCommunityShopConfigResult.DeliveryTime deliveryTime = deliveryTimeList.get(i);
                addDeliveryTimeRow(deliveryTimeList, size, i, deliveryTime);
            }
        }
        // The city centre is looked up before updateMapCenter, which falls back to it when no shop
        // centre is set.
        loadCityCenter();
        BaseOption optionObj = config.getScopeConfigObj().getOptionObj();
        mTvArea.setText(formatAreaText(optionObj));
        mTvAddress.setText(formatDetailAddress(optionObj));
        updateRangeTypeViews();
        updateMapCenter();
        redrawRangeOverlay();
    }

    @Override
    public void onSubmitSucceeded() {
        // In normal mode the screen stays open after saving. In account-switch mode it moves on to
        // the main screen.
        if (fromAccountSwitch) {
            ActivityNavigator.openMain(this);
            finish();
        }
    }

    /**
     * Shows the row that belongs to the current shape type. Any other value leaves the views as
     * they are.
     */
    private void updateRangeTypeViews() {
        BaseOption optionObj = shopConfig.getConfig().getScopeConfigObj().getOptionObj();
        switch (shopConfig.getConfig().getScopeConfigObj().getShapeType()) {
            case 10: {
                mTvRangeType.setText("自定义区域");
                mLyRadius.setVisibility(View.GONE);
                mLyCustomRange.setVisibility(View.VISIBLE);
                PolygonOptions polygonOptions = shopConfig.getConfig().getScopeConfigObj().getPolygonOptions();
                List polygonPath = null;
                if (null != polygonOptions) {
                    polygonPath = polygonOptions.getPath();
                }
                // The label reads "set" only when both the polygon-options path and the option
                // path are non-empty, the same condition clickSubmit requires.
                List path = shopConfig.getConfig().getScopeConfigObj().getOptionObj().getPath();
                if (null != polygonPath && polygonPath.size() > 0 && null != path && path.size() > 0) {
                    mTvCustomRange.setText("已设置");
                } else {
                    mTvCustomRange.setText("");
                }
            }
            break;
            case 20: {
                mTvRangeType.setText("圆形区域");
                mLyRadius.setVisibility(View.VISIBLE);
                mLyCustomRange.setVisibility(View.GONE);
                // The radius is stored in metres and shown in kilometres; 1500 appears as "1.5".
                // Setting this text also fires radiusWatcher, which writes the same value back
                // (1.5 × 1000 = 1500) and redraws the overlay.
                mEtRadius.setText("" + optionObj.getRadius() / 1000.0F);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Adds one row view bound to an entry in deliveryTimeList. The callbacks change the list and
     * the container together, so that list index and child index keep matching.
     */
    private void addDeliveryTimeRow(List<GetCommunityShopConfigResult.DeliveryTime> deliveryTimeList,
                                    int size, int i, GetCommunityShopConfigResult.DeliveryTime deliveryTime) {
        ShopDeliverySettingsItem item = new ShopDeliverySettingsItem(this);
        item.bindDeliveryTime(i, size, deliveryTime);
        item.setCallback(new ShopDeliverySettingsItem.DeliveryTimeCallback() {
            @Override
            public void onDelete(GetCommunityShopConfigResult.DeliveryTime deliveryTime) {
                // The entry is removed from the list and its row from the container, and the
                // remaining rows are renumbered.
                deliveryTimeList.remove(deliveryTime);
                mLyDeliveryContainer.removeView(item);
                refreshDeliveryItemIndices();
            }

            @Override
            public void onDeliveryTimeClick(GetCommunityShopConfigResult.DeliveryTime clickedTime) {
                // The position is read from the container at click time and not taken from i,
                // because rows above may have been deleted since this row was bound.
                selectedTimeIndex = mLyDeliveryContainer.indexOfChild(item);
                ShopDeliveryTimeRangeActivity.startForResult(ShopDeliverySettingsActivity.this, deliveryTimeList.get(selectedTimeIndex), REQUEST_DELIVERY_TIME);
            }
        });
        mLyDeliveryContainer.addView(item);
    }

    /**
     * Gives each remaining row its new position and the new total after a deletion.
     */
    private void refreshDeliveryItemIndices() {
        int size = mLyDeliveryContainer.getChildCount();
        for (int i = 0; i < size; i++) {
            View view = mLyDeliveryContainer.getChildAt(i);
            ((ShopDeliverySettingsItem) view).setPosition(i, size);
        }
    }

    @OnClick(R.id.tv_add_time_config)
    public void clickAddTimeConfig() {
        if (null == shopConfig) {
            return;
        }
        // The keyboard is hidden before a row is added.
        KeyboardUtils.hideSoftInput(getCurrentFocus());
        List<GetCommunityShopConfigResult.DeliveryTime> deliveryTimeList = shopConfig.getDeliveryTimeList();
        if (null == deliveryTimeList) {
            deliveryTimeList = new ArrayList<>();
            shopConfig.setDeliveryTimeList(deliveryTimeList);
        }
        // A new row is refused while any existing row still lacks a cut-off time, a start or an
        // end.
        for (GetCommunityShopConfigResult.DeliveryTime deliveryTime : deliveryTimeList) {
            if (TextUtils.isEmpty(deliveryTime.getOrderPoint())) {
                Application.showToast("请先完善配送信息");
                return;
            }
            if (TextUtils.isEmpty(deliveryTime.getDeliveryStartPoint())
                    || TextUtils.isEmpty(deliveryTime.getDeliveryEndPoint())) {
                Application.showToast("请先完善配送信息");
                return;
            }
        }
        GetCommunityShopConfigResult.DeliveryTime newDeliveryTime = new GetCommunityShopConfigResult.DeliveryTime();
        // The new row starts with a cut-off of "00:00" and no delivery window, so clickSubmit
        // still requires the window to be chosen.
        newDeliveryTime.setOrderPoint("00:00");
        deliveryTimeList.add(newDeliveryTime);
        // Its index is size - 1, and it is appended to the list before the view, so list and
        // container stay in the same order.
        addDeliveryTimeRow(deliveryTimeList, deliveryTimeList.size(), deliveryTimeList.size() - 1, newDeliveryTime);
    }

    @OnClick(R.id.ly_area)
    void clickArea() {
        if (null == shopConfig) {
            return;
        }
        BaseOption optionObj = shopConfig.getConfig().getScopeConfigObj().getOptionObj();
        // The saved area ids, [province, city, district], preselect the dialog; a missing level is
        // passed as 0.
        List<Integer> area = null;
        int pid = 0;
        int cid = 0;
        int did = 0;
        if (null != optionObj) {
            area = optionObj.getArea();
            if (null != area) {
                int size = area.size();
                pid = size > 0 ? area.get(0) : 0;
                cid = size > 1 ? area.get(1) : 0;
                did = size > 2 ? area.get(2) : 0;
            }
        }
        SelectLocationDialog locationDialog = new SelectLocationDialog(
                this, pid, cid, did);
        // Copies of the original ids for the listener, which compares the new choice against them.
        int finalPid = pid;
        int finalCid = cid;
        int finalDid = did;
        locationDialog.setOnLocationSelectedListener((province, city, district) -> {
            BaseOption optionObj1 = shopConfig.getConfig().getScopeConfigObj().getOptionObj();
            // A new SupplyRangeInfo replaces the old one on every selection, so afterwards it
            // holds only the three names chosen here.
            BaseOption.SupplyRangeInfo supplyRangeInfo = new BaseOption.SupplyRangeInfo();

            // 判断是否有变化，有变化就重新设置多边形区域
            boolean isChange = false;
            // The area list is rebuilt from whichever levels are non-null. A level that comes back
            // null adds nothing to the list and does not count as a change.
            List<Integer> areaList = new ArrayList<>();
            if (null != province) {
                isChange = province.getId() != finalPid;
                areaList.add(province.getId());
                optionObj1.setPname(province.getName());
                supplyRangeInfo.setPname(province.getName());
            }
            if (null != city) {
                isChange |= city.getId() != finalCid;
                areaList.add(city.getId());
                optionObj1.setCityname(city.getName());
                supplyRangeInfo.setCityname(city.getName());
            }
            if (null != district) {
                isChange |= district.getId() != finalDid;
                areaList.add(district.getId());
                optionObj1.setAdname(district.getName());
                supplyRangeInfo.setAdname(district.getName());
            }
            optionObj1.setArea(areaList);
            optionObj1.setSupplyRangeInfo(supplyRangeInfo);
            mTvArea.setText(formatAreaText(optionObj1));

            // For example, going from ids [1, 10, 100] to [1, 10, 101] counts as a change. The
            // centre, the markers, both polygon paths and the two labels are then cleared, since
            // they belonged to the old district.
            if (isChange) {
                // 地区信息发生变化，删除已有的选择信息
                optionObj1.setMarkerList(new ArrayList<>());
                optionObj1.setCenterObj(null);
                optionObj1.setPath(null);
                shopConfig.getConfig().getScopeConfigObj().setPolygonOptions(null);
                mTvAddress.setText("");
                mTvCustomRange.setText("");
            }

            // The city centre is looked up again because the city may have changed, then the map
            // and overlay are refreshed.
            saveShopConfig();
            loadCityCenter();
            updateMapCenter();
            redrawRangeOverlay();
        });
        locationDialog.show();
    }

    /**
     * Every edit path calls this after changing shopConfig; it hands the change to the result's
     * update().
     */
    private void saveShopConfig() {
        shopConfig.update();
    }

    @OnClick(R.id.ly_address)
    void clickAddress() {
        if (null == shopConfig) {
            return;
        }
        // Picking a centre address needs an area first. The city centre and the config are passed
        // to the picker, and the result comes back under REQUEST_ADDRESS_CENTER.
        BaseOption optionObj = shopConfig.getConfig().getScopeConfigObj().getOptionObj();
        if (null == optionObj || null == optionObj.getArea() || optionObj.getArea().size() <= 0) {
            Application.showToast("请先设置所在地区~");
            return;
        }

        SetCenterPlaceActivity.start(this,
                centerLatLng, shopConfig.getConfig(), REQUEST_ADDRESS_CENTER);
    }

    /**
     * 从省市列表中取所选城市的经纬度
     */
    private void loadCityCenter() {
        // Does nothing until the config has loaded, since the saved area ids come from it.
        if (null == shopConfig) {
            return;
        }
        List<Address> provinceList = AreaManager.getAreas();
        BaseOption optionObj = shopConfig.getConfig().getScopeConfigObj().getOptionObj();
        // Needs all three area ids, although only the province and city ids are used. Nothing
        // happens while the area list is still null. If no city matches, centerLatLng keeps its
        // previous value.
        if (null != optionObj && null != optionObj.getArea() && optionObj.getArea().size() > 2
                && null != provinceList && provinceList.size() >= 0) {
            List<Integer> areaList = optionObj.getArea();
            for (Address province : provinceList) {
                if (province.getId() == areaList.get(0)) {
                    List<Address> cities = province.getCities();
                    if (null != cities) {
                        for (Address city : cities) {
                            if (city.getId() == areaList.get(1)) {
                                // Stored as {longitude, latitude}, the same order used by the
                                // other coordinate arrays in this class.
                                centerLatLng = new double[2];
                                centerLatLng[0] = city.getLng();
                                centerLatLng[1] = city.getLat();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onAreasLoaded(List<Address> addresses) {
        // 省市区加载完成，重新刷新地图的设置
        loadCityCenter();
        updateMapCenter();
    }

    /**
     * For each level the option's own name is used, falling back to the supply-range info. The
     * names are joined with no separator, so province "P", city "C" and district "D" give "PCD".
     */
    private String formatAreaText(BaseOption optionObj) {
        BaseOption.SupplyRangeInfo supplyRangeInfo = optionObj.getSupplyRangeInfo();
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(optionObj.getPname())) {
            sb.append(optionObj.getPname());
        } else if (null != supplyRangeInfo
                && !TextUtils.isEmpty(supplyRangeInfo.getPname())) {
            sb.append(supplyRangeInfo.getPname());
        }
        if (!TextUtils.isEmpty(optionObj.getCityname())) {
            sb.append(optionObj.getCityname());
        } else if (null != supplyRangeInfo
                && !TextUtils.isEmpty(supplyRangeInfo.getCityname())) {
            sb.append(supplyRangeInfo.getCityname());
        }
        if (!TextUtils.isEmpty(optionObj.getAdname())) {
            sb.append(optionObj.getAdname());
        } else if (null != supplyRangeInfo
                && !TextUtils.isEmpty(supplyRangeInfo.getAdname())) {
            sb.append(supplyRangeInfo.getAdname());
        }
        return sb.toString();
    }

    /**
     * Returns an empty string when there is no supply-range info.
     */
    private String formatDetailAddress(BaseOption optionObj) {
        StringBuffer addressSb = new StringBuffer();
        BaseOption.SupplyRangeInfo supplyRangeInfo = optionObj.getSupplyRangeInfo();
        if (null != supplyRangeInfo) {
            addressSb.append(supplyRangeInfo.getDetailAddress());
        }
        return addressSb.toString();
    }

    @OnClick(R.id.ly_range)
    void clickRange() {
        final String[] rangeTypeArray = {"圆形区域", "自定义区域"};
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(this).setTitle("请选择配送范围");
        // Dialog item 0 (circle) maps to shape type 20 and item 1 (custom area) to 10.
        int[] ids = new int[]{20, 10};
        builder.setItems(rangeTypeArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes first. The choice is ignored if the config has not loaded yet.
                dialog.dismiss();
                if (null == shopConfig) {
                    return;
                }
                mTvRangeType.setText(rangeTypeArray[which]);
                ScopeConfig scopeConfig = shopConfig.getConfig().getScopeConfigObj();
                scopeConfig.setShapeType(ids[which]);
                // The shape type is set on the scope object, and the same object is also written
                // back as a JSON string into the config's scopeConfig field.
                shopConfig.getConfig().setScopeConfig(new Gson().toJson(scopeConfig));
                saveShopConfig();
                updateRangeTypeViews();
                updateMapCenter();
                redrawRangeOverlay();
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }

    @OnClick(R.id.ly_custom_range)
    void clickCustomRange() {
        if (null == shopConfig) {
            return;
        }
        BaseOption optionObj = shopConfig.getConfig().getScopeConfigObj().getOptionObj();
        Center centerObj = optionObj.getCenterObj();
        BaseOption.SupplyRangeInfo supplyRangeInfo = optionObj.getSupplyRangeInfo();
        // A custom area needs a centre address first. The result comes back under
        // REQUEST_CUSTOM_RANGE.
        if (null == centerObj || null == supplyRangeInfo
                || TextUtils.isEmpty(supplyRangeInfo.getDetailAddress())) {
            Application.showToast("请设置详细地址~");
            return;
        }

        SetPolygonPlaceActivity.startForResult(this, centerLatLng,
                shopConfig.getConfig(), REQUEST_CUSTOM_RANGE);
    }

    private void updateMapCenter() {
        if (null == shopConfig) {
            return;
        }
        // Any previous centre marker is removed first, so each call leaves at most the one marker
        // it adds.
        if (null != centerMarker) {
            centerMarker.destroy();
        }
        // When the shop has a centre, a marker showing its name and detail address is placed there
        // and the camera zooms close (level 16). Without a centre, the camera shows the city
        // centre at level 10 and no marker is placed. The arrays hold {longitude, latitude}, while
        // LatLng takes latitude first.
        Center center = shopConfig.getConfig().getScopeConfigObj().getOptionObj().getCenterObj();
        if (null != center) {
            double[] centerLatLng = new double[2];
            centerLatLng[0] = center.getLng();
            centerLatLng[1] = center.getLat();
            BaseOption.SupplyRangeInfo supplyRangeInfo = shopConfig.getConfig().getScopeConfigObj().getOptionObj().getSupplyRangeInfo();
            // Without supply-range info neither the marker nor the camera changes.
            if (centerLatLng.length >= 2 && null != supplyRangeInfo) {
                double lng = centerLatLng[0];
                double lat = centerLatLng[1];
                LatLng latLng = new LatLng(lat, lng);
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(supplyRangeInfo.getName())
                        .snippet(supplyRangeInfo.getDetailAddress());
                centerMarker = aMap.addMarker(markerOptions);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            }
        } else if (null != centerLatLng && centerLatLng.length >= 2) {
            LatLng latLng = new LatLng(centerLatLng[1], centerLatLng[0]);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
        }
    }

    /**
     * Clears every range overlay and draws only the one for the current shape type. It reads
     * shopConfig without a null check, so callers reach it only after the config exists.
     */
    private void redrawRangeOverlay() {
        if (null != rangePolygon) {
            rangePolygon.remove();
            rangePolygon = null;
        }
        if (null != vertexMarkers) {
            for (Marker vertexMarker : vertexMarkers) {
                vertexMarker.destroy();
            }
        }
        if (null != rangeCircle) {
            rangeCircle.remove();
        }
        // Each path point is read as a double[] of {longitude, latitude}. Each point becomes both
        // a polygon vertex and a vertex marker.
        if (shopConfig.getConfig().getScopeConfigObj().getShapeType() == 10) {
            PolygonOptions polygonOptions = shopConfig.getConfig().getScopeConfigObj().getPolygonOptions();
            if (null == polygonOptions) {
                return;
            }
            List path = polygonOptions.getPath();
            if (null == path || path.size() <= 0) {
                return;
            }
            com.amap.api.maps2d.model.PolygonOptions options = new com.amap.api.maps2d.model.PolygonOptions();
            for (double[] point : (List<double[]>)path) {
                LatLng latLng = new LatLng(point[1], point[0]);
                options.add(latLng);
                Marker marker1 = aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                                R.mipmap.ic_setting_marker))));
                vertexMarkers.add(marker1);
            }
            rangePolygon = aMap.addPolygon(options);

            // 设置多边形画笔
            rangePolygon.setStrokeWidth(2);
            // The stacking order comes from the stored polygon options.
            rangePolygon.setZIndex(polygonOptions.getzIndex());
            rangePolygon.setStrokeColor(Color.parseColor("#519CDC"));
            rangePolygon.setFillColor(Color.parseColor("#66519CDC"));
        } else if (shopConfig.getConfig().getScopeConfigObj().getShapeType() == 20) {
            // The radius is already in metres. The circle is drawn only when the radius is above 0
            // and a centre exists.
            int radius = shopConfig.getConfig().getScopeConfigObj().getOptionObj().getRadius();
            if (radius > 0) {
                Center centerObj = shopConfig.getConfig().getScopeConfigObj().getOptionObj().getCenterObj();
                if (null != centerObj) {
                    CircleOptions circleOptions = new CircleOptions();
                    circleOptions.center(new LatLng(centerObj.getLat(), centerObj.getLng()));
                    circleOptions.radius(radius);
                    circleOptions.strokeWidth(4);
                    circleOptions.fillColor(Color.parseColor("#66519CDC"));
                    circleOptions.strokeColor(Color.parseColor("#519CDC"));
                    rangeCircle = aMap.addCircle(circleOptions);
                }
            }
            // Only the circle branch calls saveShopConfig.
            saveShopConfig();
        }
    }

    /**
     * Turns the kilometre text into whole metres and redraws the overlay on every keystroke.
     */
    private TextWatcher radiusWatcher = new SimpleTextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            String inputRadiusStr = mEtRadius.getText().toString().trim();
            // A lone point, allowed by the field's filter while typing, is not a number yet.
            if (!TextUtils.isEmpty(inputRadiusStr) && !".".equals(inputRadiusStr)) {
                // With the filter allowing two decimals, "1.25" becomes 1250 metres. The cast
                // drops any fraction of a metre.
                float inPutRadius = Float.parseFloat(inputRadiusStr);
                shopConfig.getConfig().getScopeConfigObj().getOptionObj().setRadius((int) (inPutRadius * 1000));
                saveShopConfig();
            }
            // The redraw runs even when the text is empty. The stored radius is then unchanged, so
            // the previous circle is drawn again.
            redrawRangeOverlay();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the config untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_DELIVERY_TIME) {
            GetCommunityShopConfigResult.DeliveryTime deliveryTime =
                    data.getParcelableExtra("key_data");
            if (null != deliveryTime) {
                // The returned time replaces the list entry at the clicked index and rebinds that
                // row. Both bounds are checked, so a row count that changed meanwhile causes no
                // out-of-range access.
                if (selectedTimeIndex >= 0 && selectedTimeIndex < mLyDeliveryContainer.getChildCount()) {
                    ShopDeliverySettingsItem view = (ShopDeliverySettingsItem) mLyDeliveryContainer.getChildAt(selectedTimeIndex);
                    List<GetCommunityShopConfigResult.DeliveryTime> deliveryTimeList = shopConfig.getDeliveryTimeList();
                    if (null != deliveryTimeList && selectedTimeIndex < deliveryTimeList.size()) {
                        deliveryTimeList.set(selectedTimeIndex, deliveryTime);
                        view.bindDeliveryTime(selectedTimeIndex, mLyDeliveryContainer.getChildCount(), deliveryTime);
                    }
                }
            }
        } else if (requestCode == REQUEST_ADDRESS_CENTER && null != data) {
            // The chosen place supplies both the name and the detail address, and its position is
            // a pair of strings {longitude, latitude}.
            BaseOption.Marker markerForSelect = (BaseOption.Marker)
                    data.getParcelableExtra("key_data");
            if (null == markerForSelect) {
                return;
            }
            BaseOption optionObj = shopConfig.getConfig().getScopeConfigObj().getOptionObj();
            BaseOption.SupplyRangeInfo supplyRangeInfo = optionObj.getSupplyRangeInfo();
            if (null != supplyRangeInfo && null != markerForSelect.getInfo()) {
                supplyRangeInfo.setName(markerForSelect.getInfo().getName());
                supplyRangeInfo.setAddress(markerForSelect.getInfo().getAddress());
                // Both address and detail address take the same value. This is only done when
                // supply-range info already exists, which the area selection creates.
                supplyRangeInfo.setDetailAddress(markerForSelect.getInfo().getAddress());
            }
            List<String> position = markerForSelect.getPosition();
            if (null != position && position.size() >= 2) {
                double longitude = Double.parseDouble(position.get(0));
                double latitude = Double.parseDouble(position.get(1));
                double[] latLng = new double[2];
                latLng[0] = longitude;
                latLng[1] = latitude;
                // Center is built with latitude first.
                optionObj.setCenterObj(new Center(latitude, longitude));
            }
            mTvAddress.setText(formatDetailAddress(optionObj));
            saveShopConfig();
            // The marker moves to the new centre, and the circle, if shown, is drawn again around
            // it.
            updateMapCenter();
            redrawRangeOverlay();
        } else if (requestCode == REQUEST_CUSTOM_RANGE && null != data) {
            // Each returned ListPath contributes one point. The same list is stored in the polygon
            // options, created here if missing, and in the option's path, since both must be
            // non-empty for the "set" label and for submit.
            ArrayList<ListPath> pathList = data.getParcelableArrayListExtra("key_data");
            List rangeList = new ArrayList();
            for (ListPath listPath : pathList) {
                rangeList.add(listPath.getPath());
            }
            PolygonOptions polygonOptions = shopConfig.getConfig().getScopeConfigObj().getPolygonOptions();
            if (null == polygonOptions) {
                polygonOptions = new PolygonOptions();
                polygonOptions.setPath(rangeList);
                shopConfig.getConfig().getScopeConfigObj().setPolygonOptions(polygonOptions);
            }
            polygonOptions.setPath(rangeList);
            shopConfig.getConfig().getScopeConfigObj().getOptionObj().setPath(rangeList);
            saveShopConfig();

            // The label is refreshed before the polygon is redrawn.
            updateRangeTypeViews();
            redrawRangeOverlay();
        }
    }

    /**
     * A failed load changes nothing on screen. shopConfig stays null, so the handlers that check
     * it keep returning early.
     */
    @Override
    public void onLoadFailed() {

    }

}
