/*
 * Binds the view fields of IEAwardFragment to its inflated layout and later releases them. The
 * constructor looks up each view by id in the source view and assigns it to the matching fragment
 * field, so it must run before updateViews uses those fields. unbind clears the same fields and
 * may run only once per binding.
 */
package com.m1248.android.mall.fragment.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class IEAwardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null to mark this binding as cleared.
   */
  private IEAwardFragment target;

  @UiThread
  public IEAwardFragment_ViewBinding(IEAwardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. A layout change that drops or retypes one of these views therefore fails here at
    // bind time, not later inside updateViews.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    // Fields typed as plain View are only checked for presence, not for type. They are the
    // dividers, row containers and detail button that updateViews shows or hides together.
    target.mSplitBuyer = Utils.findRequiredView(source, R.id.split_buyer, "field 'mSplitBuyer'");
    target.mLyBuyer = Utils.findRequiredView(source, R.id.ly_buyer, "field 'mLyBuyer'");
    target.mSplitOrderNo = Utils.findRequiredView(source, R.id.split_order_no, "field 'mSplitOrderNo'");
    target.mLyOrderNo = Utils.findRequiredView(source, R.id.ly_order_no, "field 'mLyOrderNo'");
    target.mSplitPayNo = Utils.findRequiredView(source, R.id.split_pay_no, "field 'mSplitPayNo'");
    target.mLyPayNo = Utils.findRequiredView(source, R.id.ly_pay_no, "field 'mLyPayNo'");
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvBuyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'mTvBuyer'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'mTvPayNo'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mBtnDetail = Utils.findRequiredView(source, R.id.btn_go_detail, "field 'mBtnDetail'");
    target.mTvFinalAmount = Utils.findRequiredViewAsType(source, R.id.tv_final_amount, "field 'mTvFinalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IEAwardFragment target = this.target;
    // A second call throws instead of doing nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree. Each field
    // assigned in the constructor needs a matching line here.
    target.mTvAmount = null;
    target.mTvType = null;
    target.mSplitBuyer = null;
    target.mLyBuyer = null;
    target.mSplitOrderNo = null;
    target.mLyOrderNo = null;
    target.mSplitPayNo = null;
    target.mLyPayNo = null;
    target.mTvStatus = null;
    target.mTvBuyer = null;
    target.mTvOrderNo = null;
    target.mTvPayNo = null;
    target.mTvDate = null;
    target.mBtnDetail = null;
    target.mTvFinalAmount = null;
  }
}
