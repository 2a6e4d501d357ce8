/*
 * Connects the delivery time-range screen's views to its activity. Four text views are looked up
 * in the given root view and assigned to the activity's fields. Three clickable areas get
 * debounced listeners that call clickStartTime, clickEndTime and clickSubmit on the activity. The
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind may run only once: the first call clears target, and a second call throws.
 */
package com.m1248.android.mall.activity.bake;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopDeliveryTimeRangeActivity_ViewBinding implements Unbinder {
  private ShopDeliveryTimeRangeActivity target;

  @UiThread
  public ShopDeliveryTimeRangeActivity_ViewBinding(ShopDeliveryTimeRangeActivity target) {
    // The window's decor view is used as the lookup root, so the activity's content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDeliveryTimeRangeActivity_ViewBinding(ShopDeliveryTimeRangeActivity target,
                                                   View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView. The quoted
    // string names the field in that failure message.
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'mTvDeliveryDate'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ly_start_time, "method 'clickStartTime'");
    lyStartTimeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // clickStartTime only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_end_time, "method 'clickEndTime'");
    lyEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDeliveryTimeRangeActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind reaches this guard instead of
    // writing into an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderTime = null;
    target.mTvDeliveryDate = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    lyStartTimeView.setOnClickListener(null);
    lyStartTimeView = null;
    lyEndTimeView.setOnClickListener(null);
    lyEndTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }

  private View lyStartTimeView;

  private View lyEndTimeView;

  private View btnSubmitView;
}
