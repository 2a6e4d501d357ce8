/*
 * Connects ShopTemplateTopBgListActivity's library, camera and submit views to its clickLibrary,
 * clickCamera and clickSubmit handlers, and undoes this in unbind. Each view is found by id under
 * the source view and given ButterKnife's DebouncingOnClickListener, which drops a click arriving
 * while another is still being dispatched.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopTemplateTopBgListActivity_ViewBinding implements Unbinder {
  private ShopTemplateTopBgListActivity target;

  private View viewLibrary;

  private View viewCamera;

  private View viewSubmit;

  @UiThread
  public ShopTemplateTopBgListActivity_ViewBinding(ShopTemplateTopBgListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateTopBgListActivity_ViewBinding(final ShopTemplateTopBgListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ly_library, "method 'clickLibrary'");
    viewLibrary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLibrary();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_camera, "method 'clickCamera'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; after the first, the listeners are removed so the views no longer
    // call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLibrary.setOnClickListener(null);
    viewLibrary = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
