/*
 * Fills CircleSupplyActivity's fields from its layout and wires four clickable views to its click
 * methods. The constructor searches the source view (the window's decor view by default) for each
 * id, casts the result where the field has a type, and keeps each clickable view so its listener
 * can be removed later. unbind clears the target reference first, then nulls the activity's nine
 * fields and detaches the four listeners; calling it a second time throws.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.mall.R;

public class CircleSupplyActivity_ViewBinding implements Unbinder {
  private CircleSupplyActivity target;

  private View viewBatch;
  private View viewDistribute;
  private View viewAdd;
  private View viewData;

  @UiThread
  public CircleSupplyActivity_ViewBinding(CircleSupplyActivity target) {
    // Uses the whole window's view tree as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSupplyActivity_ViewBinding(final CircleSupplyActivity target, View source) {
    this.target = target;

      target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
      target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
      View view;
      // tv_batch and tv_distribute become fields because setType recolours them, and they are also
      // the taps that switch the mode.
      view = Utils.findRequiredView(source, R.id.tv_batch, "field 'mTvBatch' and method 'clickBatch'");
      target.mTvBatch = Utils.castView(view, R.id.tv_batch, "field 'mTvBatch'", TextView.class);
    viewBatch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickBatch();
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_distribute, "field 'mTvDistribute' and method 'clickDistribute'");
      target.mTvDistribute = Utils.castView(view, R.id.tv_distribute, "field 'mTvDistribute'", TextView.class);
    viewDistribute = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickDistribute();
          }
      });
      target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
      target.mIvClearInput = Utils.findRequiredViewAsType(source, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
      target.mTvDistributeFee = Utils.findRequiredViewAsType(source, R.id.tv_distribute_fee, "field 'mTvDistributeFee'", TextView.class);
    target.mTvBatchSupplyFee = Utils.findRequiredViewAsType(source, R.id.tv_batch_supply_fee, "field 'mTvBatchSupplyFee'", TextView.class);
      // root is bound as a plain View; the activity uses it when placing the batch-supply dialog.
      target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
      // btn_add and ly_data have no fields on the activity, so the stored views are the only
      // references unbind has for detaching their listeners.
      view = Utils.findRequiredView(source, R.id.btn_add, "method 'clickAdd'");
    viewAdd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickAdd();
          }
      });
      view = Utils.findRequiredView(source, R.id.ly_data, "method 'clickData'");
    viewData = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickData();
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSupplyActivity target = this.target;
    // Clearing target before touching any field makes a repeated unbind fail at once with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.mViewPager = null;
      target.mTabLayout = null;
      target.mTvBatch = null;
      target.mTvDistribute = null;
      target.mEtInput = null;
      target.mIvClearInput = null;
      target.mTvDistributeFee = null;
      target.mTvBatchSupplyFee = null;
      target.root = null;

      // Listeners are detached so these views stop routing clicks into the activity after
      // unbinding.
      viewBatch.setOnClickListener(null);
      viewBatch = null;
      viewDistribute.setOnClickListener(null);
      viewDistribute = null;
      viewAdd.setOnClickListener(null);
      viewAdd = null;
      viewData.setOnClickListener(null);
      viewData = null;
  }
}
