/*
 * Lets the user choose up to four map places near a configured location and returns them to the
 * caller. start passes a shop config, and init parses its JSON scope config into an Option. init
 * then pins the marker flagged as the location on the map and builds a two-tab pager of search
 * results and selected places. Typed text runs AMap POI searches bounded around that location, and
 * results go to the search tab. Picking a result draws one highlighted candidate pin, and
 * clickAddPlace hands it to the selected tab. updateSelectedMarkers is the only place the selected
 * list is stored, and the toolbar confirm button returns that list as "key_data".
 */
package com.m1248.android.mall.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.joker.api.Permissions4M;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.base.EmptyFragment;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.community.MarkerPlaceListFragment;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.mall.model.community.Option;
import com.m1248.android.mall.model.community.ScopeConfig;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class SetMarkerPlaceActivity extends MBaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * Extra key for the parcelable config; start writes it and init reads it, so both sides must
     * use this same key.
     */
    private static final String CONFIG_KEY = "key_config";
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_add_place)
    TextView mTvAddPlace;
    private GetCommunityShopConfigResult.Config config;
    /**
     * Both are parsed from JSON in init and stay null when the scope config or its options string
     * is empty, so every reader of option checks for null.
     */
    private ScopeConfig scopeConfig;
    private Option option;
    /**
     * The marker from option flagged as the location. It is the centre of the search bound and the
     * origin of the 5000 m range check, and confirm does nothing while it is null.
     */
    private BaseOption.Marker locationOption;
    private Marker locationMapMarker;
    /**
     * The single highlighted candidate pin, whose object is its BaseOption.Marker. selectMarker
     * destroys the previous pin before making a new one, so at most one exists.
     */
    private Marker selectedMapMarker;
    /**
     * Pins for places already added; updateSelectedMarkers destroys them all and redraws them from
     * its list.
     */
    private List<Marker> selectedMapMarkers = new ArrayList<>();
    private MarkerPlacePagerAdapter pagerAdapter;
    private TextView confirmView;
    /**
     * Set only by updateSelectedMarkers and null until its first call; confirm, the add-button
     * state and the overlap check all read it.
     */
    private List<BaseOption.Marker> selectedMarkers;
    private ImageView mIvClearInput;
    private EditText mEtInput;
    /**
     * Replaced by each searchPoi call; onPoiSearched compares results against it to drop answers
     * to older queries.
     */
    private PoiSearch.Query searchQuery;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    /**
     * The result comes back with RESULT_OK and the chosen markers as an ArrayList under
     * "key_data".
     */
    public static void start(Activity activity, GetCommunityShopConfigResult.Config config, int requestCode) {
        Intent intent = new Intent(activity, SetMarkerPlaceActivity.class);
        intent.putExtra(CONFIG_KEY, config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        mIvClearInput = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires inputWatcher with empty text, which hides this icon and starts no
                // search.
                mEtInput.getText().clear();
            }
        });
        mEtInput = (EditText) toolbar.findViewById(R.id.et_input);
        mEtInput.setHint("请输入要搜索的位置");
        mEtInput.addTextChangedListener(inputWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Blank or whitespace-only text starts no search, but the action is still consumed
                // by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchText = mEtInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchText)) {
                        searchPoi(searchText);
                        KeyboardUtils.hideSoftInput(mEtInput);
                    }
                    return true;
                }
                return false;
            }
        });
        // The layout's cancel view is reused as the confirm button. Its grey or orange colour
        // signals whether it will act.
        confirmView = (TextView) toolbar.findViewById(R.id.tv_cancel);
        confirmView.setText("确定");
        confirmView.setTextColor(getResources().getColor(R.color.text_lightest));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both a location and at least one selected place are required; otherwise the tap
                // is ignored.
                if (locationOption == null) {
                    return;
                }
                if (selectedMarkers == null || selectedMarkers.size() <= 0) {
                    return;
                }
                Intent intent = new Intent();
                // The cast requires the list handed to updateSelectedMarkers to be an ArrayList.
                intent.putExtra("key_data", (ArrayList<BaseOption.Marker>) selectedMarkers);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Each call builds a fresh query, so only the latest search counts. The query asks for the
     * first page of at most 10 items in option's city, or with an empty city when option is null.
     */
    private void searchPoi(String text) {
        //keyword表示搜索字符串，
        //第二个参数表示POI搜索类型，
        //第三个参数表示POI搜索区域的城市名称
        searchQuery = new PoiSearch.Query(text, "", option != null ? option.getCityname() : "");
        searchQuery.setPageSize(10);// 设置每页最多返回多少条poiItem
        searchQuery.setPageNum(1);//设置查询页码
        poiSearch = new PoiSearch(this, searchQuery);
        LatLng latLng = toLatLng(locationOption);//设置周边搜索的中心点以及区域
        // The 10000 m bound is only applied when the location has a parseable position; otherwise
        // the search is city-wide.
        if (latLng != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 10000));//设置搜索区域为以中心点为圆心，其周围10000米范围
        }
        poiSearch.setOnPoiSearchListener(this);//设置数据返回的监听器
        // The search tab is put into its loading state before the asynchronous search starts, so
        // the old results are not shown as current.
        pagerAdapter.clearSearchResults();
        poiSearch.searchPOIAsyn();// 开始搜索
    }

    private MapView mapView;
    private AMap aMap;

    @Override
    protected void init(Bundle savedInstanceState) {
        config = getIntent().getParcelableExtra(CONFIG_KEY);
        String scopeConfigJson = config.getScopeConfig();
        if (!TextUtils.isEmpty(scopeConfigJson)) {
            scopeConfig = new Gson().fromJson(scopeConfigJson, ScopeConfig.class);
            String options = scopeConfig.getOptions();
            if (!TextUtils.isEmpty(options)) {
                option = new Gson().fromJson(options, Option.class);
            }
        }
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // A tap on empty map hides the info window of every pin this activity tracks.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (locationMapMarker != null) {
                    locationMapMarker.hideInfoWindow();
                }
                if (selectedMapMarker != null) {
                    selectedMapMarker.hideInfoWindow();
                }
                if (selectedMapMarkers != null) {
                    for (Marker marker : selectedMapMarkers) {
                        marker.hideInfoWindow();
                    }
                }
            }
        });
        if (option != null) {
            List<BaseOption.Marker> markerList = option.getMarkerList();
            // Only the first marker flagged as the location that has a usable position and info is
            // used, because of the break below.
            for (BaseOption.Marker marker : markerList) {
                if (marker.isIsLocation()) {
                    List<String> position = marker.getPosition();
                    BaseOption.Marker.Info info = marker.getInfo();
                    if (position == null || position.size() < 2 || info == null) {
                        continue;
                    }
                    // Position index 0 is longitude and index 1 is latitude, so ["116.39","39.90"]
                    // gives LatLng(39.90, 116.39).
                    double longitude = Double.parseDouble(position.get(0));
                    double latitude = Double.parseDouble(position.get(1));
                    LatLng latLng = new LatLng(latitude, longitude);
                    locationMapMarker = aMap.addMarker(new MarkerOptions().position(latLng).title(info.getName()).snippet(info.getAddress()));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
                    locationOption = marker;
                    confirmView.setTextColor(getResources().getColor(R.color.main_orange));
                    break;
                }
            }
        }
        pagerAdapter = new MarkerPlacePagerAdapter(getSupportFragmentManager(), option);
        mViewPager.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(mViewPager);
    }

    /**
     * Destroys every marker the map reports as on screen; the marker fields are not reset here.
     */
    private void clearMapScreenMarkers() {
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        if (mapScreenMarkers != null) {
            for (Marker mapScreenMarker : mapScreenMarkers) {
                mapScreenMarker.destroy();
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_set_marker_place;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_material_input;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permission result goes to Permissions4M before the base class sees it.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // This screen has no presenter logic, so Mosby's plain base presenter is enough.
        return new MvpBasePresenter();
    }

    /**
     * AMap's MapView must receive each activity lifecycle callback. onDestroy, onResume, onPause
     * and onSaveInstanceState forward theirs after calling super.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results of an earlier query that has since been replaced are ignored.
        if (poiResult != null && poiResult.getQuery() != null && !poiResult.getQuery().equals(searchQuery)) {
            return;
        }
        // 1000 is the success code of the search
        if (i == 1000) {
            ArrayList<PoiItem> pois = poiResult.getPois();
            // The first page of POIs goes to the search tab, which then leaves its loading state.
            pagerAdapter.showSearchResults(pois);
        } else {
            pagerAdapter.showSearchFailed();
        }
    }

    /**
     * Nothing here starts a single-item lookup, so this callback has no work to do.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Every non-empty change starts a new search, so typing "abc" sends three queries, and only
     * the last one's results pass the stale check.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text starts no search, so the search tab keeps whatever it last showed.
            if (TextUtils.isEmpty(s)) {
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//show search button.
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
     * The candidate must lie within 5000 m of the location; for example, one 5200 m away gets the
     * out-of-range toast. Because the search bound is 10000 m, results between 5 km and 10 km can
     * appear but cannot be added. A candidate that passes both checks goes to the selected tab,
     * and selectedMarkers is not changed here.
     */
    @OnClick(R.id.tv_add_place)
    void clickAddPlace() {
        if (selectedMapMarker != null) {
            BaseOption.Marker marker = (BaseOption.Marker) selectedMapMarker.getObject();
            if (marker != null) {
                LatLng latLng = toLatLng(marker);
                LatLng orginLatLng = toLatLng(locationOption);
                if (orginLatLng != null && latLng != null) {
                    float distance = AMapUtils.calculateLineDistance(latLng, orginLatLng);
                    if (distance > 5000) {
                        Application.showToast("该位置超出范围~");
                        return;
                    }
                }
                if (selectedMarkers != null) {
                    for (BaseOption.Marker selectedMarker : selectedMarkers) {
                        LatLng temp = toLatLng(selectedMarker);
                        // Coordinates are compared through their string forms, so only exactly
                        // equal doubles count as overlapping; "116.3900" and "116.39" both parse
                        // and print as 116.39.
                        if (temp != null && (temp.longitude + "").equals(latLng.longitude + "") && (temp.latitude + "").equals(latLng.latitude + "")) {
                            Application.showToast("该位置与已选择位置[" + selectedMarker.getInfo().getName() + "]重叠~");
                            return;
                        }
                    }
                }
                pagerAdapter.addSelectedMarker(marker);
            }
        }
    }

    /**
     * Returns null for a null marker, a position list shorter than two, or missing info. Text that
     * is not a number makes parseDouble throw.
     */
    private LatLng toLatLng(BaseOption.Marker marker) {
        if (marker == null) return null;
        List<String> position = marker.getPosition();
        BaseOption.Marker.Info info = marker.getInfo();
        if (position == null || position.size() < 2 || info == null) {
            return null;
        }
        double longitude = Double.parseDouble(position.get(0));
        double latitude = Double.parseDouble(position.get(1));
        LatLng latLng = new LatLng(latitude, longitude);
        return latLng;
    }

    /**
     * Stores the list, then sets the tab title: three places give "已选(3)", and an empty or null
     * list gives "已选". getTabAt(1) needs init to have set up the tabs first.
     */
    public void updateSelectedMarkers(List<BaseOption.Marker> selectedMarkers) {
        this.selectedMarkers = selectedMarkers;
        mTab.getTabAt(1).setText("已选" + (selectedMarkers != null && selectedMarkers.size() > 0 ? ("(" + selectedMarkers.size() + ")") : ""));
        // All old selected pins are destroyed and redrawn from the new list with the setting icon.
        // Each new pin carries its marker object.
        for (Marker mapMarker : selectedMapMarkers) {
            mapMarker.destroy();
        }
        selectedMapMarkers.clear();
        if (selectedMarkers != null) {
            for (BaseOption.Marker marker : selectedMarkers) {
                List<String> position = marker.getPosition();
                BaseOption.Marker.Info info = marker.getInfo();
                if (position == null || position.size() < 2 || info == null) {
                    continue;
                }
                double longitude = Double.parseDouble(position.get(0));
                double latitude = Double.parseDouble(position.get(1));
                LatLng latLng = new LatLng(latitude, longitude);
                Marker mapMarker = aMap.addMarker(new MarkerOptions().position(latLng).title(info.getName()).snippet(info.getAddress()).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_setting_marker))));
                mapMarker.setObject(marker);
                selectedMapMarkers.add(mapMarker);
            }
        }
        // The add button is recomputed against the new list for the current candidate and hidden
        // when there is none.
        if (selectedMapMarker != null) {
            BaseOption.Marker marker = (BaseOption.Marker) selectedMapMarker.getObject();
            if (marker != null) {
                updateAddButton(marker);
            } else {
                mTvAddPlace.setVisibility(View.GONE);
            }
        } else {
            mTvAddPlace.setVisibility(View.GONE);
        }
        confirmView.setTextColor(getResources().getColor(selectedMarkers != null && selectedMarkers.size() > 0 ? R.color.main_orange : R.color.text_lightest));
    }

    /**
     * Converts the POI into a non-location marker whose position is stored as [longitude,
     * latitude] strings, matching toLatLng. It then selects it with fromMap true, which shows the
     * add button and skips the search-tab highlight.
     */
    public void selectPoiItem(PoiItem marker) {
        LatLng latLng = new LatLng(marker.getLatLonPoint().getLatitude(), marker.getLatLonPoint().getLongitude());
        BaseOption.Marker poiMarker = new BaseOption.Marker();
        poiMarker.setIsLocation(false);
        List<String> geoInfo = new ArrayList<>();
        geoInfo.add(latLng.longitude + "");
        geoInfo.add(latLng.latitude + "");
        poiMarker.setPosition(geoInfo);
        BaseOption.Marker.Info info = new BaseOption.Marker.Info();
        info.setName(marker.getTitle());
        info.setAddress(marker.getSnippet());
        poiMarker.setInfo(info);
        selectMarker(poiMarker, true);
    }

    /**
     * Acts as a toggle. Picking the current candidate again, matched by name and address rather
     * than coordinates, removes its pin and hides the add button. Any other pick replaces the pin,
     * moves the camera to zoom 20 and shows the new candidate.
     */
    public void selectMarker(BaseOption.Marker marker, boolean fromMap) {
        mEtInput.clearFocus();
        KeyboardUtils.hideSoftInput(mEtInput);
        if (selectedMapMarker != null) {
            BaseOption.Marker preSelectedMarker = (BaseOption.Marker) selectedMapMarker.getObject();
            boolean sameMarker = preSelectedMarker != null && preSelectedMarker.getInfo().getName().equals(marker.getInfo().getName()) && preSelectedMarker.getInfo().getAddress().equals(marker.getInfo().getAddress());
            // The previous pin is destroyed in both cases, so the toggle leaves no candidate pin
            // behind.
            selectedMapMarker.destroy();
            selectedMapMarker = null;
            if (sameMarker) {
                pagerAdapter.deselectSearchMarker(marker, fromMap);
                mTvAddPlace.setVisibility(View.GONE);
                return;
            }
        }
        List<String> position = marker.getPosition();
        BaseOption.Marker.Info info = marker.getInfo();
        if (position == null || position.size() < 2 || info == null) {
            return;
        }
        double longitude = Double.parseDouble(position.get(0));
        double latitude = Double.parseDouble(position.get(1));
        LatLng latLng = new LatLng(latitude, longitude);
        selectedMapMarker = aMap.addMarker(new MarkerOptions().position(latLng).title(info.getName()).snippet(info.getAddress()).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_selected_poi_marker))));
        selectedMapMarker.setObject(marker);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
        pagerAdapter.selectSearchMarker(marker, fromMap);
        // Only with fromMap true is the add button refreshed here; otherwise its visibility is
        // left unchanged.
        if (fromMap) {
            updateAddButton(marker);
        }
    }

    /**
     * An empty list enables "添加", and four or more places disable the button with "位置已满", which is
     * the cap. Otherwise a name-and-address match disables it as "已添加". The full check comes
     * first, so with four places an already-added candidate still reads as full.
     */
    private void updateAddButton(BaseOption.Marker marker) {
        mTvAddPlace.setVisibility(View.VISIBLE);
        if (selectedMarkers == null || selectedMarkers.size() <= 0) {
            mTvAddPlace.setText("添加");
            mTvAddPlace.setTextColor(getResources().getColor(R.color.main_orange));
            mTvAddPlace.setEnabled(true);
        } else if (selectedMarkers.size() >= 4) {
            mTvAddPlace.setText("位置已满");
            mTvAddPlace.setTextColor(getResources().getColor(R.color.text_lightest));
            mTvAddPlace.setEnabled(false);
        } else {
            for (BaseOption.Marker selectedMarker : selectedMarkers) {
                if (marker.getInfo().getName().equals(selectedMarker.getInfo().getName())
                        && marker.getInfo().getAddress().equals(selectedMarker.getInfo().getAddress())) {
                    mTvAddPlace.setText("已添加");
                    mTvAddPlace.setTextColor(getResources().getColor(R.color.text_lightest));
                    mTvAddPlace.setEnabled(false);
                    return;
                }
            }
            mTvAddPlace.setText("添加");
            mTvAddPlace.setTextColor(getResources().getColor(R.color.main_orange));
            mTvAddPlace.setEnabled(true);
        }
    }

    /**
     * Keeps references to the two list fragments so the activity can forward calls to them. Each
     * forwarding method does nothing while its fragment is null.
     */
    public static class MarkerPlacePagerAdapter extends FragmentStatePagerAdapter {

        private final Option option;
        private MarkerPlaceListFragment searchFragment;
        private MarkerPlaceListFragment selectedFragment;

        public MarkerPlacePagerAdapter(FragmentManager fm, Option option) {
            super(fm);
            this.option = option;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "搜索结果";
            } else {
                return "已选";
            }
        }

        /**
         * Position 0 is the search list (flag true) and position 1 is the selected list (flag
         * false). getCount returns 2, so the EmptyFragment branch is not reached by the pager.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (searchFragment == null) {
                    searchFragment = MarkerPlaceListFragment.newInstance(true, option);
                }
                return searchFragment;
            } else if (position == 1) {
                if (selectedFragment == null) {
                    selectedFragment = MarkerPlaceListFragment.newInstance(false, option);
                }
                return selectedFragment;
            } else {
                return new EmptyFragment();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter may return a fragment restored after recreation instead of
            // calling getItem. The cached references are refreshed here so forwarded calls reach
            // the fragments actually shown.
            Object item = super.instantiateItem(container, position);
            if (item instanceof MarkerPlaceListFragment) {
                if (position == 0) {
                    searchFragment = (MarkerPlaceListFragment) item;
                } else if (position == 1) {
                    selectedFragment = (MarkerPlaceListFragment) item;
                }
            }
            return item;
        }

        /**
         * Despite the name, this puts the search tab into its loading state.
         */
        public void clearSearchResults() {
            if (searchFragment != null) {
                searchFragment.showLoading();
            }
        }

        public void showSearchResults(ArrayList<PoiItem> searchResults) {
            if (searchFragment != null) {
                searchFragment.showSearchResults(searchResults);
            }
        }

        public void showSearchFailed() {
            if (searchFragment != null) {
                searchFragment.showSearchError();
            }
        }

        public void deselectSearchMarker(BaseOption.Marker marker, boolean fromMap) {
            if (searchFragment != null) {
                searchFragment.clearSearchResults(marker);
            }
        }

        public void selectSearchMarker(BaseOption.Marker marker, boolean fromMap) {
            // The search tab is told to mark the result only when fromMap is false.
            if (!fromMap && searchFragment != null) {
                searchFragment.selectSearchResult(marker);
            }
        }

        /**
         * The marker goes to the selected tab; selectedMarkers itself changes only through
         * updateSelectedMarkers.
         */
        public void addSelectedMarker(BaseOption.Marker marker) {
            if (selectedFragment != null) {
                selectedFragment.addMarker(marker);
            }
        }
    }
}
