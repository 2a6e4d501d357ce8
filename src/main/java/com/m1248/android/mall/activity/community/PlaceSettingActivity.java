/*
 * Shows a map of the delivery points stored in a shop config and lets the user add more points by
 * place search. init reads the config from the intent, parses its scope JSON with Gson into a
 * ScopeConfig, parses that object's options JSON into an Option, sets up the map and a single-shot
 * location client, then asks for permissions. On grant, showMarkers draws the stored points and
 * frames the camera, and location starts. The fix is kept in lastLocation and centers the
 * right-hand action's place search. The markersShown and markersFramed flags, shared by the grant
 * callback and the location listener, keep the points drawn once and stop the camera from being
 * pulled off them.
 */
package com.m1248.android.mall.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.Wrapper;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.Location;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.mall.model.community.Option;
import com.m1248.android.mall.model.community.ScopeConfig;
import com.midatia.common.kit.util.LogUtils;

import java.util.List;

public class PlaceSettingActivity extends MBaseActivity {
    /**
     * Intent extra key under which start stores the config and init reads it back.
     */
    private static final String KEY_CONFIG = "key_config";
    /**
     * Request code for SearchPlaceActivity; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_SEARCH_PLACE = 2;
    private GetCommunityShopConfigResult.Config config;
    private ScopeConfig scopeConfig;
    /**
     * Parsed delivery points; stays null when the scope or options JSON is empty, and then no
     * marker is drawn from the config.
     */
    private Option option;
    /**
     * Set once the stored points have been drawn, by either the grant callback or the location
     * listener, so they are never added to the map twice however many callbacks arrive.
     */
    private boolean markersShown;
    /**
     * Set only by the grant callback when showMarkers returns true; while it is set, location
     * fixes leave the camera where showMarkers put it.
     */
    private boolean markersFramed;
    private MapView mapView;
    private AMap map;
    /**
     * Most recent successful fix; null until one arrives, and the add-point action does nothing
     * while it is null.
     */
    private AMapLocation lastLocation;

    public AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;
    /**
     * Handles fixes from locationClient. A null location or a non-zero error code is only logged,
     * so lastLocation and the camera stay as they were.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    lastLocation = location;
                    // The first successful fix draws the stored points once and lets showMarkers
                    // frame them. Later fixes, or a missing option, center the camera on the
                    // device at zoom 16 unless the stored points were already framed.
                    if (!markersShown && option != null) {
                        markersShown = true;
                        showMarkers();
                    } else if (!markersFramed) {
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
                    }
                } else {
                    //ErrCode是错误码，errInfo是错误信息
                    LogUtils.error("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * init reads this extra back with getParcelableExtra and dereferences it at once, so the
     * screen must be opened with a config.
     */
    public static void start(Activity activity, GetCommunityShopConfigResult.Config config, int requestCode) {
        Intent intent = new Intent(activity, PlaceSettingActivity.class);
        intent.putExtra(KEY_CONFIG, config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // With no fix yet (permission denied, a location error, or still waiting) there is no
        // center for the search, so the tap is ignored.
        if (lastLocation == null) return;
        SearchPlaceActivity.start(this, new Location(lastLocation.getLatitude(), lastLocation.getLongitude()),
                REQUEST_SEARCH_PLACE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_place_settings;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("配送范围");
        setActionBarRight("添加配送点");
        // Expects the extra set by start; config is dereferenced on the next line without a null
        // check.
        config = getIntent().getParcelableExtra(KEY_CONFIG);
        String scopeConfigJson = config.getScopeConfig();
        // The JSON has two levels: the scope string holds an options string that is parsed again.
        // An empty string at either level leaves option null, so the first fix simply centers on
        // the device.
        if (!TextUtils.isEmpty(scopeConfigJson)) {
            Gson gson = new Gson();
            scopeConfig = gson.fromJson(scopeConfigJson, ScopeConfig.class);
            String optionsJson = scopeConfig.getOptions();
            if (!TextUtils.isEmpty(optionsJson)) {
                option = gson.fromJson(optionsJson, Option.class);
            }
        }
        mapView = (MapView) findViewById(R.id.map_view);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);

        map = mapView.getMap();
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        map.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        map.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
//设置定位回调监听
        locationClient.setLocationListener(locationListener);
//初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
// 设置定位场景
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
// 设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
// 设置单次定位
        locationOption.setOnceLocation(true);
// 设置定位超时时间
        locationOption.setHttpTimeOut(20000);
// 关闭定位缓存机制
        locationOption.setLocationCacheEnable(false);
// 给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // Location starts only from the grant callback, so nothing is located or drawn until
        // permissions are granted.
        requestPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled searches are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SEARCH_PLACE) {
            // The picked place comes back as a PoiItem under key_data.
            PoiItem item = data.getParcelableExtra("key_data");
            if (item != null) {
                LatLng latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                MarkerOptions markerOption = new MarkerOptions().position(latLng)
                        .title(item.getTitle())
                        .snippet(item.getSnippet());
                // The new point is drawn on the map only; option and config are not changed here.
                map.addMarker(markerOption);
            }
        }
    }

    /**
     * Stops any request in progress before starting a new one; the client is set for a single fix
     * per start.
     */
    private void startLocation() {
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    /**
     * Asks for location, storage and phone-state permissions with request codes 1 to 5. The denied
     * and rationale callbacks do nothing, so on denial no points are drawn, location never starts
     * and lastLocation stays null.
     */
    private void requestPermission() {
        Permissions4M
                .get(this)
                .requestUnderM(false)
                .requestPermissions(new String[]{// 需要请求的权限
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.READ_PHONE_STATE"
                })
                .requestCodes(new int[]{1, 2, 3, 4, 5})
                .requestPageType(1)
                .requestListener(new Wrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted(int requestCode) {
                        // If stored points were drawn, the camera is already framed on them and the
                        // location fix leaves the camera in place. Location always starts so that
                        // place search has a center.
                        if (!markersShown && option != null) {
                            markersShown = true;
                            // Only this path records framing: when showMarkers returns true, the
                            // later location fix does not move the camera.
                            boolean allMarkerVisible = showMarkers();
                            if (allMarkerVisible) {
                                markersFramed = true;
                            }
                        }
                        startLocation();
                    }

                    @Override
                    public void permissionDenied(int requestCode) {

                    }

                    @Override
                    public void permissionRationale(int requestCode) {

                    }
                }).request();
    }

    /**
     * Draws each marker that has at least two position strings (longitude first, then latitude)
     * and a non-null info. It then centers the camera at zoom 20 on the midpoint of the farthest
     * pair of positioned points. Returns true whenever the marker list is non-empty, even if no
     * marker had a usable position, and false when option or its list is null or empty. A position
     * string that is not a number makes Double.parseDouble throw.
     */
    private boolean showMarkers() {
        if (option != null) {
            List<BaseOption.Marker> markers = option.getMarkerList();
            if (markers != null && markers.size() > 0) {
                double longitude;
                double latitude;
                // longestDistance is the length of the farthest pair found so far; firstPoint and
                // secondPoint are that pair, and previousPoint is the last point drawn.
                float longestDistance = 0;
                LatLng firstPoint = null, secondPoint = null;
                LatLng previousPoint = null;
                for (BaseOption.Marker marker : markers) {
                    List<String> position = marker.getPosition();
                    BaseOption.Marker.Info info = marker.getInfo();
                    if (position != null && position.size() >= 2 && info != null) {
                        longitude = Double.parseDouble(position.get(0));
                        latitude = Double.parseDouble(position.get(1));
                        previousPoint = new LatLng(latitude, longitude);
                        MarkerOptions markerOption = new MarkerOptions().position(previousPoint)
                                .title(info.getName())
                                .snippet(info.getAddress());
                        map.addMarker(markerOption);
                    }
                    //计算之前地点与该点的距离
                    if (previousPoint != null) {
                        for (BaseOption.Marker markerB : markers) {
                            List<String> positionB = markerB.getPosition();
                            if (positionB != null && positionB.size() >= 2) {
                                longitude = Double.parseDouble(positionB.get(0));
                                latitude = Double.parseDouble(positionB.get(1));
                                LatLng cPoint = new LatLng(latitude, longitude);
                                float distance = AMapUtils.calculateLineDistance(previousPoint, cPoint);
                                // The comparison is strictly greater, so a point's zero distance
                                // to itself never sets the pair; with a single point, or with all
                                // points equal, the pair stays null.
                                if (distance > longestDistance) {
                                    longestDistance = distance;
                                    firstPoint = previousPoint;
                                    secondPoint = cPoint;
                                }
                            }
                        }
                    }
                }
                if (firstPoint != null && secondPoint != null) {
                    // Latitude and longitude are averaged separately, e.g. a farthest pair at
                    // (30.00, 120.00) and (30.02, 120.04) gives the center (30.01, 120.02).
                    LatLng centerPoint = new LatLng((firstPoint.latitude + secondPoint.latitude) / 2, (firstPoint.longitude + secondPoint.longitude) / 2);
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, 20));
                } else if (previousPoint != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(previousPoint, 20));
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Passes the system result to Permissions4M, which then invokes the listener set in
        // requestPermission.
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Holds no presenter logic; a bare base presenter satisfies the MVP base class.
        return new MvpBasePresenter<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view gets each lifecycle call forwarded; here it is destroyed after the
        // activity's own teardown.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }
}
