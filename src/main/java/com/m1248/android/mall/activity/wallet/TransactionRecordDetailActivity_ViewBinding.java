/*
 * Finds the eight text views of the transaction detail layout in a view tree and assigns them to
 * the activity's fields. No click handlers are attached. The one-argument constructor searches the
 * window's decor view, and unbind nulls every field and may be called only once.
 */
package com.m1248.android.mall.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class TransactionRecordDetailActivity_ViewBinding implements Unbinder {
  private TransactionRecordDetailActivity target;

  @UiThread
  public TransactionRecordDetailActivity_ViewBinding(TransactionRecordDetailActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionRecordDetailActivity_ViewBinding(TransactionRecordDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing from the tree or has a
    // different view type. Binding therefore fails on the first layout mismatch.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'mTvSeller'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'mTvUpdateTime'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvNO = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNO'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionRecordDetailActivity target = this.target;
    // The target is nulled right after this check, so a second unbind call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPrice = null;
    target.mTvTitle = null;
    target.mTvSeller = null;
    target.mTvStatus = null;
    target.mTvCreateTime = null;
    target.mTvUpdateTime = null;
    target.mTvType = null;
    target.mTvNO = null;
  }
}
