/*
 * Binds CommunityCouponDetailActivity's drag layout and share button with ButterKnife, and unbind
 * undoes both so neither view keeps referring to the activity.
 */
package com.m1248.android.mall.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.pullnext.DragLayout;

public class CommunityCouponDetailActivity_ViewBinding implements Unbinder {
  private CommunityCouponDetailActivity target;

  /**
   * Held only so that unbind can detach the click listener, which captures the activity.
   */
  private View shareButton;

  @UiThread
  public CommunityCouponDetailActivity_ViewBinding(CommunityCouponDetailActivity target) {
    // With no explicit root, the whole window decor view is searched, so the toolbar's views are
    // found as well.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityCouponDetailActivity_ViewBinding(final CommunityCouponDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the root has no view with this id or if that view is not a DragLayout, and the
    // message names the field.
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'clickShare'");
    shareButton = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one.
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
    CommunityCouponDetailActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDragLayout = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
