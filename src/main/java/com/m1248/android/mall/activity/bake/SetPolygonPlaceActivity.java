/*
 * Lets the user draw a delivery area as a polygon on an AMap map and returns its vertices to the
 * caller. init reads the shop config and a fallback coordinate from the intent, centres the map,
 * draws any existing path, and registers long-click (add vertex) and marker-click (delete vertex)
 * handlers. Every edit changes the path held in config.getScopeConfigObj().getPolygonOptions(),
 * then drawPolygon rebuilds the polygon and vertex markers from that path. The save action
 * converts the path into ListPath objects and finishes with RESULT_OK. All MapView lifecycle calls
 * are forwarded from the activity.
 */
package com.m1248.android.mall.activity.bake;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polygon;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.joker.api.Permissions4M;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.mall.model.community.Center;
import com.m1248.android.mall.model.community.ListPath;
import com.m1248.android.mall.model.community.PolygonOptions;
import com.m1248.android.mall.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SetPolygonPlaceActivity extends MBaseActivity {

    private static final String KEY_CONFIG = "key_config";
    private static final String KEY_AREA = "key_area";

    private static final int STROKE_WIDTH = 2;
    private MapView mapView;
    private AMap map;
    private AMapLocation location;
    private GetCommunityShopConfigResult.Config config;
    private BaseOption option;
    private MarkerOptions markerOptions;
    private BaseOption.Marker marker;
    /**
     * Fallback {longitude, latitude} pair from the intent, used to centre the map only when the
     * config has no usable centre.
     */
    private double[] area;

    /**
     * Current polygon overlay. It is replaced whenever drawPolygon runs.
     */
    private Polygon polygon;
    /**
     * Vertex markers added by drawPolygon, one per path point.
     */
    private List<com.amap.api.maps2d.model.Marker> markers = new ArrayList<>();


    /**
     * The area array is read as {longitude, latitude}, and config must be non-null because init
     * dereferences it without a check.
     */
    public static void startForResult(Activity activity, double[] area, GetCommunityShopConfigResult.Config config, int requestCode) {
        Intent data = new Intent(activity, SetPolygonPlaceActivity.class);
        data.putExtra(KEY_CONFIG, config);
        data.putExtra(KEY_AREA, area);
        activity.startActivityForResult(data, requestCode);
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);

    }

    /**
     * Saving needs at least one vertex. Otherwise a toast asks the user to long-press the map, and
     * the activity stays open.
     */
    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        PolygonOptions polygonOptions = config.getScopeConfigObj().getPolygonOptions();
        if (polygonOptions != null) {
            List<double[]> path = polygonOptions.getPath();
            if (path != null && path.size() > 0) {
                List<ListPath> listPaths = new ArrayList<>();
                for (double[] paths : path) {
                    listPaths.add(new ListPath(paths));
                }
                Intent data = new Intent();
                // Each point keeps its {longitude, latitude} order inside ListPath. The list is
                // cast to ArrayList so the intent can carry it as a Serializable extra.
                data.putExtra("key_data", (ArrayList<ListPath>) listPaths);
                setResult(RESULT_OK, data);
                finish();
                return;
            }
        }
        Application.showToast("请长按地图添加区域节点~");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("自定义区域");
        setActionBarRight("保存");


        this.area = getIntent().getDoubleArrayExtra(KEY_AREA);
        this.config = getIntent().getParcelableExtra(KEY_CONFIG);
        // option decides whether the map is interactive: with a null option no centre marker,
        // polygon or edit handlers are set up.
        this.option = config.getScopeConfigObj().getOptionObj();


        mapView = (MapView) findViewById(R.id.map_view);
        // MapView must receive onCreate with the saved state before getMap is called, or the map
        // is not initialised.
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        if (option != null) {
            addCenterMarker();
            drawPolygon();
            map.setOnMapLongClickListener(new AMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng latLng) {
                    confirmAddPoint(latLng);
                }
            });
            map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(com.amap.api.maps2d.model.Marker marker) {
                    return confirmDeleteMarker(marker);
                }
            });
        }
    }

    /**
     * Returns true immediately, so the map treats the click as handled. The actual removal happens
     * later, in the dialog's positive button.
     */
    private boolean confirmDeleteMarker(final Marker marker) {
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("确定要删除该节点吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PolygonOptions polygonOptions = config.getScopeConfigObj().getPolygonOptions();
                        boolean hasChanged = false;
                        if (polygonOptions != null) {
                            List<double[]> points = polygonOptions.getPath();
                            // path points are stored as {longitude, latitude}
                            for (double[] point : points) {
                                // Exact double equality works because every vertex marker was
                                // placed by drawPolygon from these same stored values. The centre
                                // marker normally matches no point, so clicking it only dismisses
                                // the dialog.
                                if (marker.getPosition().latitude == point[1] && marker.getPosition().longitude == point[0]) {
                                    // Removing during the for-each loop is allowed only because
                                    // the loop breaks right after, which avoids a
                                    // ConcurrentModificationException.
                                    points.remove(point);
                                    hasChanged = true;
                                    marker.remove();
                                    marker.destroy();
                                    break;
                                }
                            }
                        }
                        if (hasChanged) {
                            drawPolygon();
                        }
                        dialog.dismiss();
                    }
                })
                .show();
        return true;
    }

    /**
     * The confirmed point is appended to the end of the path, so vertices connect in the order
     * they were added.
     */
    private void confirmAddPoint(final LatLng point) {
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("确定要在此处新增节点吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("新增", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PolygonOptions polygonOptions = config.getScopeConfigObj().getPolygonOptions();
                        // The first vertex creates the PolygonOptions and attaches it to the
                        // config, so later edits and the save action find it.
                        if (polygonOptions == null) {
                            polygonOptions = new PolygonOptions();
                            config.getScopeConfigObj().setPolygonOptions(polygonOptions);
                        }
                        // Stored longitude first, matching the {longitude, latitude} layout that
                        // drawPolygon and the save action read back.
                        polygonOptions.addPath(point.longitude, point.latitude);
                        config.update();
                        drawPolygon();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Prefers the config centre at zoom 16, titled with the supply range name and address. Without
     * a centre or range info, it uses the intent's area pair at the wider zoom 10, with title and
     * snippet null when range info is missing.
     */
    private void addCenterMarker() {
        Center center = option.getCenterObj();
        double[] locations = null;
        if (center != null) {
            // Packed as {lng, lat} so both branches index a {longitude, latitude} pair the same
            // way.
            locations = new double[]{center.getLng(), center.getLat()};
        }
        BaseOption.SupplyRangeInfo supplyRangeInfo = option.getSupplyRangeInfo();
        if (locations != null && locations.length >= 2 && supplyRangeInfo != null) {
            double lng = locations[0];
            double lat = locations[1];
            LatLng latLng = new LatLng(lat, lng);
            map.addMarker(new MarkerOptions().position(latLng).title(supplyRangeInfo.getName()).snippet(supplyRangeInfo.getAddress()));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        } else if (area != null && area.length >= 2) {
            LatLng latLng = new LatLng(area[1], area[0]);
            map.addMarker(new MarkerOptions().position(latLng)
                    .title(supplyRangeInfo != null ? supplyRangeInfo.getName() : null)
                    .snippet(supplyRangeInfo != null ? supplyRangeInfo.getAddress() : null));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
        }
    }

    /**
     * Redraws from scratch on each edit: it removes the old polygon, destroys the vertex markers,
     * then adds one marker and one polygon vertex per stored point. An empty path leaves the map
     * with only the centre marker.
     */
    private void drawPolygon() {
        if (polygon != null) {
            polygon.remove();
            polygon = null;
        }
        if (markers != null) {
            for (Marker marker : markers) {
                marker.destroy();
            }
        }
        PolygonOptions polygonOptions = config.getScopeConfigObj().getPolygonOptions();
        if (polygonOptions != null) {
            List<double[]> points = polygonOptions.getPath();
            if (points != null && points.size() > 0) {
                com.amap.api.maps2d.model.PolygonOptions ops = new com.amap.api.maps2d.model.PolygonOptions();
                for (double[] point : points) {
                    // Stored pairs are {longitude, latitude}, while LatLng takes latitude first,
                    // hence point[1] before point[0].
                    LatLng latLng = new LatLng(point[1], point[0]);
                    ops.add(latLng);
                    Marker marker = map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_setting_marker))));
                    markers.add(marker);
                }
                polygon = map.addPolygon(ops);
                polygon.setStrokeWidth(STROKE_WIDTH);
                polygon.setZIndex(polygonOptions.getzIndex());
                polygon.setStrokeColor(Color.parseColor("#519CDC"));
                // Fill uses the stroke blue with a 0x66 alpha prefix in ARGB, so the area stays
                // see-through over the map.
                polygon.setFillColor(Color.parseColor("#66519CDC"));
            }
        }
    }

    /**
     * Destroys every marker the map reports as on screen, which includes the centre marker as well
     * as the vertices.
     */
    private void clearScreenMarkers() {
        List<Marker> markers = map.getMapScreenMarkers();
        if (markers != null) {
            for (Marker marker : markers) {
                marker.destroy();
            }
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_set_ploygon_place;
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
        Permissions4M.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    /**
     * The MapView calls below mirror the activity lifecycle, because the map view does not observe
     * it on its own.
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
}
