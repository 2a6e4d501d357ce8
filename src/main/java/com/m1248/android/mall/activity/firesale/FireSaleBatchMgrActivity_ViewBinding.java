/*
 * Binds FireSaleBatchMgrActivity's bottom bar, check-all label, submit button and root view, and
 * routes clicks on check-all and submit to clickCheckAll and clickSubmit. unbind clears the fields
 * and removes both click listeners.
 */
package com.m1248.android.mall.activity.firesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class FireSaleBatchMgrActivity_ViewBinding implements Unbinder {
  private FireSaleBatchMgrActivity target;

  /**
   * Kept so unbind can detach the click listener that holds a reference to the target.
   */
  private View checkAllView;

  private View submitView;

  @UiThread
  public FireSaleBatchMgrActivity_ViewBinding(FireSaleBatchMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireSaleBatchMgrActivity_ViewBinding(final FireSaleBatchMgrActivity target, View source) {
    this.target = target;

    View view;
    target.lyBottom = Utils.findRequiredView(source, R.id.ly_bottom, "field 'lyBottom'");
    // The description names both the field and the method, so an error for a missing view
    // identifies both bindings.
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'clickCheckAll'");
    target.mTvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
    checkAllView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // opens at most one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    // Bound last but still required; a layout without R.id.root fails here.
    target.mRoot = Utils.findRequiredView(source, R.id.root, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FireSaleBatchMgrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyBottom = null;
    target.mTvCheckAll = null;
    target.mBtnSubmit = null;
    target.mRoot = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the unbound activity.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
