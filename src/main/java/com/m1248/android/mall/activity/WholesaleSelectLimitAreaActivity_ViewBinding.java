/*
 * Binds the limit-area screen's views to the activity's fields and connects five click targets to
 * its handlers, then undoes all of it on unbind. Lookups start from a root view, which by default
 * is the activity window's decor view. Each click view is kept in a field of this object so its
 * listener can be removed later. unbind works once and throws if called again.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.LCEView;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class WholesaleSelectLimitAreaActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private WholesaleSelectLimitAreaActivity target;

  /**
   * These five views have click handlers but no activity field, so these fields are the only
   * references unbind has to them.
   */
  private View viewSelectAllProvince;

  private View viewClearAllProvince;

  private View viewSelectAllCity;

  private View viewClearAllCity;

  private View viewSubmit;

  @UiThread
  public WholesaleSelectLimitAreaActivity_ViewBinding(WholesaleSelectLimitAreaActivity target) {
    // The activity's layout must be set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesaleSelectLimitAreaActivity_ViewBinding(final WholesaleSelectLimitAreaActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another class. The quoted
    // string names the field in that message.
    target.lceProvince = Utils.findRequiredViewAsType(source, R.id.lce_province, "field 'lceProvince'", LCEView.class);
    target.viewPagerProvince = Utils.findRequiredViewAsType(source, R.id.view_pager_province, "field 'viewPagerProvince'", ViewPager.class);
    target.indicatorProvince = Utils.findRequiredViewAsType(source, R.id.indicator_province, "field 'indicatorProvince'", CirclePageIndicator.class);
    target.lceCity = Utils.findRequiredViewAsType(source, R.id.lce_city, "field 'lceCity'", LCEView.class);
    target.viewPagerCity = Utils.findRequiredViewAsType(source, R.id.view_pager_city, "field 'viewPagerCity'", ViewPager.class);
    target.indicatorCity = Utils.findRequiredViewAsType(source, R.id.indicator_city, "field 'indicatorCity'", CirclePageIndicator.class);
    target.tvEmptySelect = Utils.findRequiredViewAsType(source, R.id.tv_empty_select, "field 'tvEmptySelect'", TextView.class);
    target.limitContainer = Utils.findRequiredViewAsType(source, R.id.ly_limit_container, "field 'limitContainer'", LinearLayout.class);
    // The handlers called here are package-private in the activity. That works because this class
    // is in the same package.
    view = Utils.findRequiredView(source, R.id.tv_select_all_province, "method 'clickSelectAllProvince'");
    viewSelectAllProvince = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run a bulk select
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAllProvince();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_all_province, "method 'clearAllProvince'");
    viewClearAllProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllProvince();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all_city, "method 'clickSelectAllCity'");
    viewSelectAllCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSelectAllCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_all_city, "method 'clearAllCity'");
    viewClearAllCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAllCity();
      }
    });
    // The submit click leads to clickSubmit, which may finish the activity with the result.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleSelectLimitAreaActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding counts as unbound even if a later step fails.
    this.target = null;

    // Nulling the fields leaves the activity with no references into the released layout.
    target.lceProvince = null;
    target.viewPagerProvince = null;
    target.indicatorProvince = null;
    target.lceCity = null;
    target.viewPagerCity = null;
    target.indicatorCity = null;
    target.tvEmptySelect = null;
    target.limitContainer = null;

    // Detaching each listener stops taps from reaching the activity after unbind. Nulling the
    // fields then releases the views.
    viewSelectAllProvince.setOnClickListener(null);
    viewSelectAllProvince = null;
    viewClearAllProvince.setOnClickListener(null);
    viewClearAllProvince = null;
    viewSelectAllCity.setOnClickListener(null);
    viewSelectAllCity = null;
    viewClearAllCity.setOnClickListener(null);
    viewClearAllCity = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
