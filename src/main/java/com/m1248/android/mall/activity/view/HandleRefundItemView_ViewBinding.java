/*
 * Binds the child views of a refund item view into its fields by resource id, and clears them
 * again on unbind. Each lookup goes through ButterKnife's required-view helpers, so a layout
 * missing any of these ids fails during construction instead of leaving a null field. The quoted
 * field name in each call is what that failure reports. After unbind the binding holds no target,
 * and a second unbind throws.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.m1248.android.mall.R;

public class HandleRefundItemView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null here marks that the bindings are already
   * cleared.
   */
  private HandleRefundItemView target;

  @UiThread
  public HandleRefundItemView_ViewBinding(HandleRefundItemView target) {
    // Uses the target itself as the search root, so the views must already be inflated into the
    // item view when this runs.
    this(target, target);
  }

  @UiThread
  public HandleRefundItemView_ViewBinding(HandleRefundItemView target, View source) {
    this.target = target;

    target.dot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'dot'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
    // The ly-prefixed containers, split, opt and splitHeight are bound as plain View with no cast,
    // so any view type in the layout satisfies them.
    target.lyReason = Utils.findRequiredView(source, R.id.ly_reason, "field 'lyReason'");
    target.reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'reason'", TextView.class);
    target.lyRejectReason = Utils.findRequiredView(source, R.id.ly_reject_reason, "field 'lyRejectReason'");
    target.rejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'rejectReason'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.lyRemark = Utils.findRequiredView(source, R.id.ly_remark, "field 'lyRemark'");
    target.remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remark'", TextView.class);
    target.imageLb = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'imageLb'", TextView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.fl_image_container, "field 'imageContainer'", FlexboxLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.split = Utils.findRequiredView(source, R.id.split, "field 'split'");
    target.opt = Utils.findRequiredView(source, R.id.ly_opt, "field 'opt'");
    target.btnGray = Utils.findRequiredViewAsType(source, R.id.btn_gray, "field 'btnGray'", TextView.class);
    target.btnRed = Utils.findRequiredViewAsType(source, R.id.btn_red, "field 'btnRed'", TextView.class);
    target.splitHeight = Utils.findRequiredView(source, R.id.rl_split, "field 'splitHeight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleRefundItemView target = this.target;
    // The target field is cleared before the views are nulled, so a repeated unbind throws here
    // instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot = null;
    target.status = null;
    target.type = null;
    target.tip = null;
    target.lyReason = null;
    target.reason = null;
    target.lyRejectReason = null;
    target.rejectReason = null;
    target.price = null;
    target.lyRemark = null;
    target.remark = null;
    target.imageLb = null;
    target.imageContainer = null;
    target.time = null;
    target.split = null;
    target.opt = null;
    target.btnGray = null;
    target.btnRed = null;
    target.splitHeight = null;
  }
}
