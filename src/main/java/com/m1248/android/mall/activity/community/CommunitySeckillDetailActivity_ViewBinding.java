/*
 * Binds CommunitySeckillDetailActivity's drag layout and share button with ButterKnife, routing
 * share clicks to clickShare, and unbind reverses both.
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

public class CommunitySeckillDetailActivity_ViewBinding implements Unbinder {
  private CommunitySeckillDetailActivity target;

  /**
   * Stored so that unbind can remove the click listener, which holds the activity.
   */
  private View shareButton;

  @UiThread
  public CommunitySeckillDetailActivity_ViewBinding(CommunitySeckillDetailActivity target) {
    // Searches the window's decor view, so views in both the toolbar and the content are
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySeckillDetailActivity_ViewBinding(final CommunitySeckillDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if drag_layout is absent or not a DragLayout, and the error names the field.
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'clickShare'");
    shareButton = view;
    // Further taps are ignored until the main thread has handled the current one.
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
    CommunitySeckillDetailActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDragLayout = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
