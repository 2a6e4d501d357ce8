/*
 * Binds ConsignmentListActivity's share button to mTvShare and sends its clicks to clickShare
 * through a debouncing listener. The one-argument constructor looks views up in the activity
 * window's decor view. unbind clears the field and detaches the listener, and throws
 * IllegalStateException on a second call.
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

public class ConsignmentListActivity_ViewBinding implements Unbinder {
  private ConsignmentListActivity target;

  private View shareView;

  @UiThread
  public ConsignmentListActivity_ViewBinding(ConsignmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsignmentListActivity_ViewBinding(final ConsignmentListActivity target, View source) {
    this.target = target;

    View view;
    // tv_share must be present in source; findRequiredView fails otherwise with a message naming
    // mTvShare and clickShare.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'clickShare'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    // Held so unbind can detach the listener once target has been cleared.
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsignmentListActivity target = this.target;
    // target doubles as the bound flag, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShare = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
