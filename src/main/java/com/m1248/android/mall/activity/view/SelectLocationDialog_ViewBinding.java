/*
 * Connects the location dialog's annotated wheel and container fields and its two click methods to
 * views found under a source view. unbind undoes every link. The dialog's init calls bind with its
 * inflated root, which uses the two-argument constructor.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.wheel.WheelView;

public class SelectLocationDialog_ViewBinding implements Unbinder {
  private com.m1248.android.mall.activity.view.SelectLocationDialog target;

  private View cancelView;

  private View doneView;

  @UiThread
  public SelectLocationDialog_ViewBinding(com.m1248.android.mall.activity.view.SelectLocationDialog target) {
    // With no source given, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationDialog_ViewBinding(final com.m1248.android.mall.activity.view.SelectLocationDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the source, or when the view has the wrong
    // type, naming the field in the message.
    target.mWheelProvince = Utils.findRequiredViewAsType(source, R.id.wv_province, "field 'mWheelProvince'", WheelView.class);
    target.mWheelCity = Utils.findRequiredViewAsType(source, R.id.wv_city, "field 'mWheelCity'", WheelView.class);
    target.mWheelDistrict = Utils.findRequiredViewAsType(source, R.id.wv_district, "field 'mWheelDistrict'", WheelView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // done does not call the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'clickDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    com.m1248.android.mall.activity.view.SelectLocationDialog target = this.target;
    // unbind can run only once. A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelProvince = null;
    target.mWheelCity = null;
    target.mWheelDistrict = null;
    target.mContainer = null;

    // Clearing the listeners stops the views from keeping a reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
