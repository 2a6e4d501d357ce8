/*
 * Binds PickBrandActivity's views. The constructor looks up the tab layout, pager, input, clear
 * icon, chip container and submit button in the given root and stores each one in the activity. It
 * also routes submit and search taps to clickSubmit and clickSearch through
 * DebouncingOnClickListener. The two clickable views are kept here so unbind can detach their
 * listeners after nulling the activity's fields. Like the other bindings, unbind throws
 * IllegalStateException on a second call.
 */
package com.m1248.android.mall.activity.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.m1248.android.mall.R;

public class PickBrandActivity_ViewBinding implements Unbinder {
  private PickBrandActivity target;

  /**
   * Kept apart from target.mTvSubmit so that unbind can still reach the view after it has nulled
   * that field.
   */
  private View submitButton;

  private View searchView;

  @UiThread
  public PickBrandActivity_ViewBinding(PickBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickBrandActivity_ViewBinding(final PickBrandActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mIvClearInput = Utils.findRequiredViewAsType(source, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    target.mFblContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFblContainer'", FlexboxLayout.class);
    // Looked up once as a plain View so the same view serves both the field cast and the click
    // listener; the description names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mTvSubmit' and method 'clickSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.btn_submit, "field 'mTvSubmit'", TextView.class);
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    // tv_search has no field in the activity and is looked up only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEtInput = null;
    target.mIvClearInput = null;
    target.mFblContainer = null;
    target.mTvSubmit = null;

    submitButton.setOnClickListener(null);
    submitButton = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
