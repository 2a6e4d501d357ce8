/*
 * Binds the tab layout, view pager, search field and clear icon of CircleOfMinePagerActivity by
 * id, and connects the search button to clickSearch. The area and national toolbar buttons are not
 * bound here; the activity finds them itself. unbind clears every field this class set and
 * detaches the button listener.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;

public class CircleOfMinePagerActivity_ViewBinding implements Unbinder {
  private CircleOfMinePagerActivity activity;

  private View searchView;

  @UiThread
  public CircleOfMinePagerActivity_ViewBinding(CircleOfMinePagerActivity activity) {
    // Uses the window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CircleOfMinePagerActivity_ViewBinding(final CircleOfMinePagerActivity activity,
      View source) {
    this.activity = activity;

    // Each required lookup fails at bind time if its id is missing from the layout or the view has
    // the wrong type.
    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    activity.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    activity.mIvClearInput = Utils.findRequiredViewAsType(source, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick burst runs clickSearch once.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickSearch();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CircleOfMinePagerActivity activity = this.activity;
    // A second call to unbind throws, because the first call sets activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mTabLayout = null;
    activity.mViewPager = null;
    activity.mEtInput = null;
    activity.mIvClearInput = null;

    // The listener is removed so the button no longer refers to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
