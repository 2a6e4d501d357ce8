/*
 * Connects the fields of a WholesaleSkuView to the views found by id under a source view, and
 * sends taps on the start-time, end-time and question views to the target's click methods through
 * debounced listeners. The one-argument constructor uses the target itself as the root for the
 * lookups. unbind reverses the wiring: it nulls every bound field on the target and removes the
 * three listeners. It may run only once per binding; a second call throws.
 */
package com.m1248.android.mall.activity.wholesale.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.SwitchButton;
import com.rengwuxian.materialedittext.MaterialEditText;

public class WholesaleSkuView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is what marks the bindings as already
   * cleared.
   */
  private WholesaleSkuView target;

  /**
   * The clickable views are also kept here because unbind nulls the target's fields before it
   * removes the listeners, and it still needs these references to do so.
   */
  private View startTimeView;

  private View endTimeView;

  private View questionView;

  @UiThread
  public WholesaleSkuView_ViewBinding(WholesaleSkuView target) {
    // Passing the target as the source means WholesaleSkuView is itself a View, and all ids are
    // looked up in its own hierarchy.
    this(target, target);
  }

  @UiThread
  public WholesaleSkuView_ViewBinding(final WholesaleSkuView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_spec_name, "field 'mTvSpecName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvProxyPrice = Utils.findRequiredViewAsType(source, R.id.tv_proxy_price, "field 'mTvProxyPrice'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switch_group, "field 'mSwitch'", SwitchButton.class);
    target.lyAllowGroup = Utils.findRequiredView(source, R.id.ly_allow_group, "field 'lyAllowGroup'");
    target.lySupplyPrice = Utils.findRequiredView(source, R.id.ly_supply_price, "field 'lySupplyPrice'");
    target.lyBatchSize = Utils.findRequiredView(source, R.id.ly_batch_size, "field 'lyBatchSize'");
    // The same local is reused for each clickable view: it is stored in the target field and in
    // this binding's own field, then gets a listener.
    view = Utils.findRequiredView(source, R.id.ly_start_time, "field 'lyStartTime' and method 'clickStartTime'");
    target.lyStartTime = view;
    startTimeView = view;
    // The debouncing listener filters rapid repeated taps. It captures the final target, and
    // unbind removes it, so it cannot reach the nulled fields afterwards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_end_time, "field 'lyEndTime' and method 'clickEndTime'");
    target.lyEndTime = view;
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndTime();
      }
    });
    target.lyEndBatchSize = Utils.findRequiredView(source, R.id.ly_end_batch_size, "field 'lyEndBatchSize'");
    target.mEtSupplyPrice = Utils.findRequiredViewAsType(source, R.id.et_supply_price, "field 'mEtSupplyPrice'", MaterialEditText.class);
    target.mEtBatchSize = Utils.findRequiredViewAsType(source, R.id.et_batch_size, "field 'mEtBatchSize'", MaterialEditText.class);
    target.mEtEndBatchSize = Utils.findRequiredViewAsType(source, R.id.et_end_batch_size, "field 'mEtEndBatchSize'", MaterialEditText.class);
    target.cbMultipied = Utils.findRequiredViewAsType(source, R.id.cb_multiplied, "field 'cbMultipied'", CheckBox.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.splitSupplyPrice = Utils.findRequiredView(source, R.id.split_supply_price, "field 'splitSupplyPrice'");
    target.splitBatchSize = Utils.findRequiredView(source, R.id.split_batch_size, "field 'splitBatchSize'");
    target.splitAllowGroup = Utils.findRequiredView(source, R.id.split_allow_group, "field 'splitAllowGroup'");
    target.splitEndBatchSize = Utils.findRequiredView(source, R.id.split_end_batch_size, "field 'splitEndBatchSize'");
    target.splitStartTime = Utils.findRequiredView(source, R.id.split_start_time, "field 'splitStartTime'");
    target.splitEndTime = Utils.findRequiredView(source, R.id.split_end_time, "field 'splitEndTime'");
    view = Utils.findRequiredView(source, R.id.iv_question_end_batch, "field 'questionBatch' and method 'clickQuestionBatch'");
    target.questionBatch = view;
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuestionBatch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleSkuView target = this.target;
    // A second unbind fails here instead of clearing a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, so the guard above trips
    // on any later call.
    this.target = null;

    target.mTvSpecName = null;
    target.mTvPrice = null;
    target.mTvStock = null;
    target.mTvProxyPrice = null;
    target.mTvCode = null;
    target.mSwitch = null;
    target.lyAllowGroup = null;
    target.lySupplyPrice = null;
    target.lyBatchSize = null;
    target.lyStartTime = null;
    target.lyEndTime = null;
    target.lyEndBatchSize = null;
    target.mEtSupplyPrice = null;
    target.mEtBatchSize = null;
    target.mEtEndBatchSize = null;
    target.cbMultipied = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.splitSupplyPrice = null;
    target.splitBatchSize = null;
    target.splitAllowGroup = null;
    target.splitEndBatchSize = null;
    target.splitStartTime = null;
    target.splitEndTime = null;
    target.questionBatch = null;

    // Listeners are detached through the saved references because the target's matching fields are
    // already null at this point.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    questionView.setOnClickListener(null);
    questionView = null;
  }
}
