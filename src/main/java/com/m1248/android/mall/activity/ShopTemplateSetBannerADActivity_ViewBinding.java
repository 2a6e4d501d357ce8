/*
 * Finds the indicator, view pager and tip views of a ShopTemplateSetBannerADActivity and stores
 * them in its fields; unbind sets those fields back to null and throws if called twice.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class ShopTemplateSetBannerADActivity_ViewBinding implements Unbinder {
  private ShopTemplateSetBannerADActivity target;

  @UiThread
  public ShopTemplateSetBannerADActivity_ViewBinding(ShopTemplateSetBannerADActivity target) {
    // Uses the decor view as the search root, so all three views must exist in the window's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateSetBannerADActivity_ViewBinding(ShopTemplateSetBannerADActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so layout
    // activity_set_banner_ad must hold all three.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateSetBannerADActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.tip = null;
  }
}
