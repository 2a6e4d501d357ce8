/*
 * Binds the batch share screen to its activity. The bottom bar and root are plain views assigned
 * to fields. Check-all and submit are each assigned to a TextView field and given debounced
 * listeners that call clickCheckAll and clickSubmit. Those two views are also kept here so that
 * unbind can detach their listeners. unbind nulls all four activity fields and throws if it is
 * called a second time.
 */
package com.m1248.android.mall.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CommunityCouponBatchShareActivity_ViewBinding implements Unbinder {
  private CommunityCouponBatchShareActivity target;

  @UiThread
  public CommunityCouponBatchShareActivity_ViewBinding(CommunityCouponBatchShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCouponBatchShareActivity_ViewBinding(CommunityCouponBatchShareActivity target,
                                                       View source) {
    this.target = target;

    target.lyBottom = Utils.findRequiredView(source, R.id.ly_bottom, "field 'lyBottom'");
    View view;
    // One lookup serves both the field and the click handler. castView then checks the type and
    // fails, naming the field, if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'clickCheckAll'");
    target.mTvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCheckAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    // Same single lookup as check-all: the view is cast for mBtnSubmit and reused for the
    // clickSubmit listener.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    // Looked up without a type check because the field is a plain View. The activity exposes it
    // through getRoot.
    target.mRoot = Utils.findRequiredView(source, R.id.root, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityCouponBatchShareActivity target = this.target;
    // target is cleared first, so a repeated unbind throws here instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyBottom = null;
    target.mTvCheckAll = null;
    target.mBtnSubmit = null;
    target.mRoot = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }

  private View checkAllView;

  private View submitView;
}
