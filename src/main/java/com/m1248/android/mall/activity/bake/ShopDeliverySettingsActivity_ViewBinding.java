/*
 * ButterKnife view binding for ShopDeliverySettingsActivity. The constructor looks up each
 * required view by id and assigns it to the activity's fields. It also attaches debounced click
 * listeners that call the activity's click methods. unbind reverses this: it nulls those fields
 * and detaches the listeners, and it may run only once per binding.
 */
package com.m1248.android.mall.activity.bake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.MapContainer;

public class ShopDeliverySettingsActivity_ViewBinding implements Unbinder {

    /**
     * target is the bound activity. The View fields keep each clickable view so unbind can remove
     * its listener after the activity fields are cleared.
     */
    private ShopDeliverySettingsActivity        target;
    private View                                customRangeView;
    private View                                submitView;
    private View                                addTimeConfigView;
    private View                                areaView;
    private View                                addressView;
    private View                                rangeView;

    /**
     * Binds against the window's decor view, so any id in the activity layout can be found.
     */
    @UiThread
    public ShopDeliverySettingsActivity_ViewBinding(ShopDeliverySettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDeliverySettingsActivity_ViewBinding(final ShopDeliverySettingsActivity activity, View source) {
        this.target = activity;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted description names the field in that error.
        activity.mEtStartPrice = Utils.findRequiredViewAsType(source, R.id.et_start_price, "field 'mEtStartPrice'", EditText.class);
        activity.mEtDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.et_delivery_price, "field 'mEtDeliveryPrice'", EditText.class);
        activity.mEtMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'mEtMaxPrice'", EditText.class);
        activity.mLyDeliveryContainer = Utils.findRequiredViewAsType(source, R.id.ly_delivery_container, "field 'mLyDeliveryContainer'", LinearLayout.class);
        activity.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        activity.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        activity.mTvRangeType = Utils.findRequiredViewAsType(source, R.id.tv_range_type, "field 'mTvRangeType'", TextView.class);
        // This view is both stored in a field and clickable, so it appears in the activity field
        // list and is also kept in customRangeView.
        activity.mLyCustomRange = Utils.findRequiredView(source, R.id.ly_custom_range, "field 'mLyCustomRange' and method 'clickCustomRange'");
        customRangeView = activity.mLyCustomRange;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
        // been delivered, so a double tap triggers clickCustomRange once.
        customRangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickCustomRange();
            }
        });
        activity.mTvCustomRange = Utils.findRequiredViewAsType(source, R.id.tv_custom_range, "field 'mTvCustomRange'", TextView.class);
        activity.mLyRadius = Utils.findRequiredView(source, R.id.ly_radius, "field 'mLyRadius'");
        activity.mEtRadius = Utils.findRequiredViewAsType(source, R.id.et_radius, "field 'mEtRadius'", EditText.class);
        activity.mMapMarkerView = Utils.findRequiredViewAsType(source, R.id.map_marker, "field 'mMapMarkerView'", MapView.class);
        activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        activity.markerContainer = Utils.findRequiredViewAsType(source, R.id.maker_container, "field 'markerContainer'", MapContainer.class);
        // The submit button is only a click target: it is not stored on the activity, just in
        // submitView.
        submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickSubmit();
            }
        });
        addTimeConfigView = Utils.findRequiredView(source, R.id.tv_add_time_config, "method 'clickAddTimeConfig'");
        addTimeConfigView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickAddTimeConfig();
            }
        });
        areaView = Utils.findRequiredView(source, R.id.ly_area, "method 'clickArea'");
        areaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickArea();
            }
        });
        addressView = Utils.findRequiredView(source, R.id.ly_address, "method 'clickAddress'");
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickAddress();
            }
        });
        rangeView = Utils.findRequiredView(source, R.id.ly_range, "method 'clickRange'");
        rangeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.clickRange();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDeliverySettingsActivity $this = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if ($this == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        $this.mEtStartPrice = null;
        $this.mEtDeliveryPrice = null;
        $this.mEtMaxPrice = null;
        $this.mLyDeliveryContainer = null;
        $this.mTvArea = null;
        $this.mTvAddress = null;
        $this.mTvRangeType = null;
        $this.mLyCustomRange = null;
        $this.mTvCustomRange = null;
        $this.mLyRadius = null;
        $this.mEtRadius = null;
        $this.mMapMarkerView = null;
        $this.scrollView = null;
        $this.markerContainer = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity, then
        // the view references are released.
        customRangeView.setOnClickListener(null);
        customRangeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        addTimeConfigView.setOnClickListener(null);
        addTimeConfigView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        rangeView.setOnClickListener(null);
        rangeView = null;
    }
}
