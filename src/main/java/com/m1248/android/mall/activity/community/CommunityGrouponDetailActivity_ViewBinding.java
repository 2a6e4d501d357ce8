/*
 * Binds CommunityGrouponDetailActivity's drag layout and share button through ButterKnife, sending
 * share clicks to clickShare; unbind clears the field and the listener again.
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

public class CommunityGrouponDetailActivity_ViewBinding implements Unbinder {
  private CommunityGrouponDetailActivity target;

  /**
   * Kept so that unbind can remove the listener, which holds the activity.
   */
  private View shareButton;

  @UiThread
  public CommunityGrouponDetailActivity_ViewBinding(CommunityGrouponDetailActivity target) {
    // Uses the window's decor view as the search root, covering both the content and the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityGrouponDetailActivity_ViewBinding(final CommunityGrouponDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes this throw, with the field named in the message.
    target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'clickShare'");
    shareButton = view;
    // Repeated taps are dropped until the main thread has processed the first one.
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
    CommunityGrouponDetailActivity target = this.target;
    // Nulling target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDragLayout = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
