/*
 * Lets the user pick a center place on a 2D map by searching POIs within the configured city and
 * returns it as a BaseOption.Marker. init reads the area and shop config from the intent and
 * places a starting marker, from the config's center when present and otherwise from the area.
 * Text typed in the toolbar runs searchPoi, and onPoiSearched switches the loading view to the
 * list, an empty message or an error. Tapping a result redraws the markers, zooms in and stores
 * selectedMarker, which the toolbar button returns under "key_data". The map view's lifecycle is
 * forwarded from onResume, onPause, onSaveInstanceState and onDestroy.
 */
package com.m1248.android.mall.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.joker.api.Permissions4M;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.SearchPlaceAdapter;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.mall.model.community.Center;
import com.m1248.android.mall.model.community.ScopeConfig;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class SetCenterPlaceActivity extends MBaseActivity implements AdapterView.OnItemClickListener,PoiSearch.OnPoiSearchListener {

    private MapView mapView;
    private AMap aMap;

    private SearchPlaceAdapter searchAdapter;
    @BindView(R.id.list_view) ListView mListView;

    private AMapLocation aMapLocation;

    private GetCommunityShopConfigResult.Config config;
    private ScopeConfig scopeConfig;
    private BaseOption baseOption;

    /**
     * Two values with longitude first: init builds its LatLng from area[1] as latitude and area[0]
     * as longitude.
     */
    private double[] area;

    /**
     * The latest query; onPoiSearched ignores responses whose query differs from it.
     */
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    private EditText mEtInput;
    private ImageView mIvClearInput;

    private static final String AREA_EXTRA_KEY = "key_area";
    private static final String CONFIG_EXTRA_KEY = "key_config";

    public static void start(Activity activity, double[] area, GetCommunityShopConfigResult.Config config, int requestCode) {
        Intent intent = new Intent(activity, SetCenterPlaceActivity.class);
        intent.putExtra(CONFIG_EXTRA_KEY, config);
        intent.putExtra(AREA_EXTRA_KEY, area);
        activity.startActivityForResult(intent, requestCode);
    }

    private static final int DEFAULT_REQUEST_CODE = 2;

    /**
     * Each non-empty edit starts a new search immediately. The IME action is set to search in both
     * branches, and the clear icon shows only while there is text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (TextUtils.isEmpty(s)) {

                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

            } else {

                searchPoi(s.toString());

                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }

            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The city comes from baseOption, falling back to the supply range info's city when that is
     * empty; with neither present the query uses an empty city.
     */
    private void searchPoi(final String keyword) {

        String cityName = "";
        if (baseOption != null) {
            cityName = baseOption.getCityname();
        }

        if (TextUtils.isEmpty(cityName) && baseOption != null) {

            BaseOption.SupplyRangeInfo supplyRangeInfo = baseOption.getSupplyRangeInfo();
            if(supplyRangeInfo != null){

                cityName = supplyRangeInfo.getCityname();
            }
        }

        poiQuery = new PoiSearch.Query(keyword, "", cityName);
        /* 设置每页最多返回多少条poiItem  */
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(1);
        poiSearch = new PoiSearch(this, poiQuery);

        poiSearch.setOnPoiSearchListener(this);

        // The loading state stays until onPoiSearched replaces it with the list, an empty message
        // or an error.
        mLceView.showLoading();
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_material_input;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);

        // Clearing the text triggers the watcher, which then hides this icon again.
        mIvClearInput = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mEtInput.getText().clear();
            }
        });

        // Assigned before the watcher is attached, since the watcher itself reads mEtInput.
        mEtInput = (EditText) toolbar.findViewById(R.id.et_input);
        mEtInput.setHint("请输入要搜索的位置");
        mEtInput.addTextChangedListener(textWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The search action is always consumed, even with blank text; only non-blank text
                // starts a search and hides the keyboard.
                if(EditorInfo.IME_ACTION_SEARCH == actionId){

                    String str = mEtInput.getText().toString().trim();
                    if(!TextUtils.isEmpty(str)){

                        searchPoi(str);

                        KeyboardUtils.hideKeyboard(mEtInput);
                    }
                    return true;
                }

                return false;
            }
        });

        cancelTextView = (TextView) toolbar.findViewById(R.id.tv_cancel);
        cancelTextView.setText("选择");
        // Starts in the light color and turns orange once a place is shown or selected.
        cancelTextView.setTextColor(getResources().getColor(R.color.text_lightest));
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps do nothing until onItemClick has stored a selection.
                if (selectedMarker == null) {

                    return;
                }

                mEtInput.clearFocus();
                KeyboardUtils.hideKeyboard(mEtInput);

                Intent intent = new Intent();
                intent.putExtra("key_data", selectedMarker);
                setResult(RESULT_OK, intent);

                finish();
            }
        });
    }

    private TextView cancelTextView;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_set_center_place;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // The config must be in the intent, because its scope config and option object are read
        // without null checks.
        area = getIntent().getDoubleArrayExtra(AREA_EXTRA_KEY);
        config = getIntent().getParcelableExtra(CONFIG_EXTRA_KEY);
        scopeConfig = config.getScopeConfigObj();
        baseOption = scopeConfig.getOptionObj();

        searchAdapter = new SearchPlaceAdapter();
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(searchAdapter);

        mapView = (MapView) findViewById(R.id.map_view);

        mapView.onCreate(savedInstanceState);


        aMap = mapView.getMap();
        // The config's center with supply range info gives a marker at zoom 16; otherwise a
        // two-value area gives a wider view at zoom 10; with neither, the map keeps its default
        // view.
        if (baseOption != null) {

            Center center = baseOption.getCenterObj();
            double[] doubles = null;
            if (center != null) {
                // Longitude first, matching the order of the area array.
                doubles = new double[]{center.getLng(), center.getLat()};
            }

            BaseOption.SupplyRangeInfo supplyRangeInfo = baseOption.getSupplyRangeInfo();

            if (doubles != null && doubles.length >= 2 && supplyRangeInfo != null) {

                double lng = doubles[0];
                double lat = doubles[1];

                LatLng latLng = new LatLng(lat, lng);
                String title = "";
                String snippet = "";
                if (supplyRangeInfo != null) {

                    title = supplyRangeInfo.getName();

                    snippet = supplyRangeInfo.getAddress();
                    // The detail address is used only when the plain address is empty.
                    if (TextUtils.isEmpty(snippet)) {
                        snippet = supplyRangeInfo.getDetailAddress();
                    }
                }
                aMap.addMarker(new MarkerOptions().position(latLng).title(title).snippet(snippet));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                cancelTextView.setTextColor(getResources().getColor(R.color.main_orange));
            } else if (area != null && area.length >= 2) {

                LatLng latLng = new LatLng(area[1], area[0]);

                String title = "";
                String snippet = "";
                if (supplyRangeInfo != null) {

                    title = supplyRangeInfo.getName();

                    snippet = supplyRangeInfo.getAddress();
                    if (TextUtils.isEmpty(snippet)) {
                        snippet = supplyRangeInfo.getDetailAddress();
                    }
                }
                aMap.addMarker(new MarkerOptions().position(latLng).title(title).snippet(snippet));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
            }
        }

        // The list area starts with the empty prompt until the first search returns.
        mLceView.showEmpty("请输入要搜索的位置~");
    }

    /**
     * Set only by onItemClick; this is what the toolbar button returns.
     */
    private BaseOption.Marker selectedMarker;

    /**
     * Destroys every marker currently on the map screen, including the starting marker from init.
     */
    private void clearMarkers() {

        List<Marker> markers = aMap.getMapScreenMarkers();

        if (markers != null) {

            for (Marker marker : markers) {

                marker.destroy();
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results of an earlier query that has since been replaced are ignored.
        if (poiResult != null && poiResult.getQuery() != null && !poiResult.getQuery().equals(poiQuery)) {
            return;
        }

        // Code 1000 with a non-empty list shows the list, code 1000 with no items shows the empty
        // message, and any other code shows the error state.
        if (i == 1000) {

            ArrayList<PoiItem> poiItems = poiResult.getPois();

            if(poiItems != null && poiItems.size() > 0){

                searchAdapter.setData(poiItems);
                mLceView.hide();

            }else{

                mLceView.showEmpty("没有找到相关地址~");
            }

        } else {

            mLceView.showError("搜索失败~~", 0);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private MarkerOptions centerMarkerOptions;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        PoiItem poiItem = (PoiItem) searchAdapter.getItem(i);
        // Marks the tapped row as the only selected one before the map is redrawn.
        searchAdapter.selectSingle(poiItem);
        clearMarkers();

        if (centerMarkerOptions != null) {

            aMap.addMarker(centerMarkerOptions);
        }

        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        aMap.addMarker(new MarkerOptions().position(latLng).title(poiItem.getTitle()).snippet(poiItem.getSnippet()));
        // Zoom 20 centers closely on the chosen place, much nearer than the starting zoom of 16 or
        // 10.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));

        // Position is stored as strings with longitude first, so latitude 31.2 and longitude 121.5
        // become ["121.5", "31.2"].
        BaseOption.Marker selectedMarker = new BaseOption.Marker();
        selectedMarker.setIsLocation(true);
        List<String> list = new ArrayList<>();
        list.add("" + latLng.longitude);
        list.add("" + latLng.latitude);
        selectedMarker.setPosition(list);
        BaseOption.Marker.Info info = new BaseOption.Marker.Info();
        info.setName(poiItem.getTitle());
        info.setAddress(poiItem.getSnippet());

        selectedMarker.setInfo(info);
        this.selectedMarker = selectedMarker;

        cancelTextView.setTextColor(getResources().getColor(R.color.main_orange));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Permission results go to Permissions4M before the base activity handles them.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {

        return new MvpBasePresenter<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The MapView has to be destroyed with the activity to release its resources.
        mapView.onDestroy();

        mEtInput.removeTextChangedListener(textWatcher);
        mEtInput.clearFocus();
        KeyboardUtils.hideKeyboard(mEtInput);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Lets the MapView save its own state alongside the activity's.
        mapView.onSaveInstanceState(savedInstanceState);
    }
}
