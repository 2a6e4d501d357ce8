/*
 * Connects a MaterialPagerListActivity to its layout. The constructor looks up the tab strip, the
 * pager and the shadow view by id and stores them in the activity's fields. It also attaches
 * debounced click handlers that forward to clickAddCtg and clickAdd. unbind reverses all of this.
 * The one-argument constructor searches the window's decor view, so it needs the activity's
 * content to be set already.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.SlidingTabLayoutV2;

public class MaterialPagerListActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which lets a repeated unbind be detected.
   */
  private MaterialPagerListActivity target;

  /**
   * Kept only so unbind can detach the listener it attached.
   */
  private View viewIvAddCtg;

  private View viewTvAdd;

  @UiThread
  public MaterialPagerListActivity_ViewBinding(MaterialPagerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialPagerListActivity_ViewBinding(final MaterialPagerListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTabCtg = Utils.findRequiredViewAsType(source, R.id.tab_ctg, "field 'mTabCtg'", SlidingTabLayoutV2.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.topShadow = Utils.findRequiredView(source, R.id.iv_scroll_shadow, "field 'topShadow'");
    view = Utils.findRequiredView(source, R.id.iv_add_ctg, "method 'clickAddCtg'");
    viewIvAddCtg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddCtg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'clickAdd'");
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialPagerListActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabCtg = null;
    target.mViewPager = null;
    target.topShadow = null;

    viewIvAddCtg.setOnClickListener(null);
    viewIvAddCtg = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
