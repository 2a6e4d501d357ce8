/*
 * Connects a PickAreasActivity to its layout. The two-argument constructor looks up three required
 * views in the given root view and stores them in the activity's fields, and unbind sets those
 * fields back to null. The one-argument constructor uses the window's decor view as the root.
 */
package com.m1248.android.mall.activity.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class PickAreasActivity_ViewBinding implements Unbinder {
  private PickAreasActivity target;

  @UiThread
  public PickAreasActivity_ViewBinding(PickAreasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickAreasActivity_ViewBinding(PickAreasActivity target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mLvAreas = Utils.findRequiredViewAsType(source, R.id.lv_areas, "field 'mLvAreas'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickAreasActivity target = this.target;
    // Clearing target first makes unbind a one-time call: a second call finds null and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.mLvAreas = null;
  }
}
