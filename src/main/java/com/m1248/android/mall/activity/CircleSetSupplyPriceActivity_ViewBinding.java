/*
 * Fills CircleSetSupplyPriceActivity's view fields from its layout and routes taps on seven views
 * to the activity's click methods, following ButterKnife's Unbinder contract. The constructor
 * searches the source view for each id and casts the result to the field's type. It keeps every
 * clickable view in a field of its own and attaches a debouncing listener that calls back into the
 * target. unbind undoes this: it nulls the activity's fields, detaches every listener and drops
 * the stored views, and it may run only once per binding.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CircleSetSupplyPriceActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, and a second unbind uses that to detect it
   * has already run.
   */
  private CircleSetSupplyPriceActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. The submit button has no
   * field on the activity, so viewSubmit is the only reference to it in this class.
   */
  private View viewOptEdit;
  private View viewOptDistribute;
  private View viewOptStopSupply;
  private View viewOptDelete;
  private View viewOptSync;
  private View viewOptWholesale;
  private View viewSubmit;

  @UiThread
  public CircleSetSupplyPriceActivity_ViewBinding(CircleSetSupplyPriceActivity target) {
    // The window's decor view is the search root, so every required id must be somewhere in the
    // activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSetSupplyPriceActivity_ViewBinding(final CircleSetSupplyPriceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception whose message includes the quoted description if
    // the id is missing or the view is not of the stated class. A layout that drops one of these
    // ids therefore fails as soon as binding runs.
    target.mLySkuContainer = Utils.findRequiredViewAsType(source, R.id.ly_sku_container, "field 'mLySkuContainer'", LinearLayout.class);
    target.mLySubmit = Utils.findRequiredView(source, R.id.rl_submit, "field 'mLySubmit'");
      target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
      target.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'mTvSoldCount'", TextView.class);
      target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
      target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
      // For a field that is also clickable, the view is looked up once, cast for the field, and
      // then reused both to host the listener and as the reference unbind needs.
      view = Utils.findRequiredView(source, R.id.tv_opt_edit, "field 'mTvOptEdit' and method 'clickOptEdit'");
      target.mTvOptEdit = Utils.castView(view, R.id.tv_opt_edit, "field 'mTvOptEdit'", TextView.class);
      viewOptEdit = view;
      // ButterKnife's DebouncingOnClickListener ignores taps that arrive before clicks are
      // re-enabled on the main thread, so a fast double tap calls clickOptEdit only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickOptEdit();
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_opt_delete, "field 'mTvOptDelete' and method 'clickOptDelete'");
      target.mTvOptDelete = Utils.castView(view, R.id.tv_opt_delete, "field 'mTvOptDelete'", TextView.class);
      viewOptDelete = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickOptDelete();
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_opt_stop_supply, "field 'mTvOptStopSupply' and method 'clickOptStopSupply'");
      target.mTvOptStopSupply = Utils.castView(view, R.id.tv_opt_stop_supply, "field 'mTvOptStopSupply'", TextView.class);
      viewOptStopSupply = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickOptStopSupply();
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_opt_distribute, "field 'mTvOptDistribute' and method 'clickOptDistribute'");
      target.mTvOptDistribute = Utils.castView(view, R.id.tv_opt_distribute, "field 'mTvOptDistribute'", TextView.class);
      viewOptDistribute = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickOptDistribute();
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_opt_wholesale, "field 'mTvOptWholesale' and method 'clickOptWholesale'");
      target.mTvOptWholesale = Utils.castView(view, R.id.tv_opt_wholesale, "field 'mTvOptWholesale'", TextView.class);
      viewOptWholesale = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickOptWholesale();
          }
      });
      view = Utils.findRequiredView(source, R.id.tv_opt_sync, "field 'mTvOptSync' and method 'clickSync'");
      target.mTvOptSync = Utils.castView(view, R.id.tv_opt_sync, "field 'mTvOptSync'", TextView.class);
      viewOptSync = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.clickSync();
          }
      });
      // btn_submit is bound only for its click; the activity gets no field for it.
      view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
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
    // The local copy lets this.target be cleared first, so a repeated unbind hits the null check
    // and throws instead of touching the activity again.
    CircleSetSupplyPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the layout's views; the activity
    // must not use them after this point.
    target.mLySkuContainer = null;
    target.mLySubmit = null;
      target.mTvTitle = null;
      target.mIvImage = null;
      target.mTvSoldCount = null;
      target.mTvStock = null;
      target.mTvPrice = null;
      target.mTvOptEdit = null;
      target.mTvOptDelete = null;
      target.mTvOptStopSupply = null;
      target.mTvOptDistribute = null;
      target.mTvOptWholesale = null;
      target.mTvOptSync = null;

      // Each listener is removed before its view reference is dropped, so a view that is still
      // attached no longer calls into the activity.
      viewOptEdit.setOnClickListener(null);
      viewOptEdit = null;
      viewOptDelete.setOnClickListener(null);
      viewOptDelete = null;
      viewOptStopSupply.setOnClickListener(null);
      viewOptStopSupply = null;
      viewOptDistribute.setOnClickListener(null);
      viewOptDistribute = null;
      viewOptWholesale.setOnClickListener(null);
      viewOptWholesale = null;
      viewOptSync.setOnClickListener(null);
      viewOptSync = null;
      viewSubmit.setOnClickListener(null);
      viewSubmit = null;
  }
}
