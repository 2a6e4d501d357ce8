/*
 * Binds CirclePickSyncListActivity's submit button and check-all label under the given root and
 * sends their clicks, through debouncing listeners, to clickSubmit and clickCheckAll. unbind
 * clears the activity's fields and both listeners, and throws if called twice.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CirclePickSyncListActivity_ViewBinding implements Unbinder {
  private CirclePickSyncListActivity target;

  private View viewBtnSubmit;

  private View viewTvCheckAll;

  @UiThread
  public CirclePickSyncListActivity_ViewBinding(CirclePickSyncListActivity target) {
    // Uses the activity window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CirclePickSyncListActivity_ViewBinding(final CirclePickSyncListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted field and method names if the id is absent, and castView throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'clickSubmit'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'mTvCheckAll' and method 'clickCheckAll'");
    target.mTvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'mTvCheckAll'", TextView.class);
    viewTvCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCheckAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CirclePickSyncListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mTvCheckAll = null;

    // The handlers capture the target, so clearing them lets the views release the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvCheckAll.setOnClickListener(null);
    viewTvCheckAll = null;
  }
}
