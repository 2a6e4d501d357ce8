/*
 * Butter Knife view binding for FireSaleMgrPagerActivity. The constructor finds the tab layout,
 * pager, root, input box and clear-input icon in the source view, stores them in the activity's
 * fields, and routes taps on the add button to the activity's clickAdd. unbind reverses this: it
 * nulls the target and every bound field and detaches the click listener, so the binding no longer
 * holds the activity's views.
 */
package com.m1248.android.mall.activity.firesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class FireSaleMgrPagerActivity_ViewBinding implements Unbinder {
  private FireSaleMgrPagerActivity target;

  /**
   * Holds the add button so unbind can remove its listener; the activity has no field for this
   * view.
   */
  private View addView;

  @UiThread
  public FireSaleMgrPagerActivity_ViewBinding(FireSaleMgrPagerActivity target) {
    // With no explicit source view, lookups run against the window's decor view, which holds the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireSaleMgrPagerActivity_ViewBinding(final FireSaleMgrPagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mIvClearInput = Utils.findRequiredViewAsType(source, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    // tv_add is bound only for its click, so no field is assigned; a missing view throws here,
    // naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FireSaleMgrPagerActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails fast instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.root = null;
    target.mEtInput = null;
    target.mIvClearInput = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
