/*
 * Butter Knife view binding for FireSaleSetPriceActivity. The constructor looks up the SKU
 * container, product summary texts, the three option buttons, the grouping-minutes and
 * grouped-sold-count rows and the submit button, and stores them in the activity's fields. Six of
 * these views also get debouncing click listeners that call the activity's matching click method.
 * unbind nulls the target and all fourteen fields, then detaches each listener and drops the held
 * views. It may be called only once.
 */
package com.m1248.android.mall.activity.firesale;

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

public class FireSaleSetPriceActivity_ViewBinding implements Unbinder {
  private FireSaleSetPriceActivity target;

  /**
   * These six fields keep each clickable view so unbind can detach its listener; mTvOptEdit and
   * the others are nulled on the activity, so the binding needs its own references.
   */
  private View optEditView;

  private View optDeleteView;

  private View optViewView;

  private View groupingMinutesView;

  private View groupedSoldCountView;

  private View submitView;

  @UiThread
  public FireSaleSetPriceActivity_ViewBinding(FireSaleSetPriceActivity target) {
    // Defaults the lookup root to the decor view, which spans the activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FireSaleSetPriceActivity_ViewBinding(final FireSaleSetPriceActivity target, View source) {
    this.target = target;

    View view;
    target.mLySkuContainer = Utils.findRequiredViewAsType(source, R.id.ly_sku_container, "field 'mLySkuContainer'", LinearLayout.class);
    target.mLySubmit = Utils.findRequiredView(source, R.id.rl_submit, "field 'mLySubmit'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'mTvSoldCount'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView, and a mismatch throws, naming the field.
    view = Utils.findRequiredView(source, R.id.tv_opt_edit, "field 'mTvOptEdit' and method 'clickOptEdit'");
    target.mTvOptEdit = Utils.castView(view, R.id.tv_opt_edit, "field 'mTvOptEdit'", TextView.class);
    optEditView = view;
    // A debouncing listener suppresses rapid repeat taps, so clickOptEdit is not run twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opt_delete, "field 'mTvOptDelete' and method 'clickOptDelete'");
    target.mTvOptDelete = Utils.castView(view, R.id.tv_opt_delete, "field 'mTvOptDelete'", TextView.class);
    optDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opt_view, "field 'mTvOptView' and method 'clickOptView'");
    target.mTvOptView = Utils.castView(view, R.id.tv_opt_view, "field 'mTvOptView'", TextView.class);
    optViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOptView();
      }
    });
    target.mTvGroupingMinutes = Utils.findRequiredViewAsType(source, R.id.tv_grouping_minutes, "field 'mTvGroupingMinutes'", TextView.class);
    target.mTvGroupedSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_grouped_sold_count, "field 'mTvGroupedSoldCount'", TextView.class);
    // The grouping-minutes row is stored as a plain View, with no cast, because the field needs
    // only View behaviour.
    view = Utils.findRequiredView(source, R.id.ly_grouping_minutes, "field 'mLyGroupingMinutes' and method 'clickGroupingMinute'");
    target.mLyGroupingMinutes = view;
    groupingMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGroupingMinute();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_grouped_sold_count, "field 'mLyGroupedSoldCount' and method 'clickSoldCount'");
    target.mLyGroupedSoldCount = view;
    groupedSoldCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSoldCount();
      }
    });
    // The submit button has no field on the activity; it is bound only so taps reach clickSubmit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    submitView = view;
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
    FireSaleSetPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw the check above.
    this.target = null;

    // Clearing these fields stops the activity from using views after unbind; any access after
    // this point sees null.
    target.mLySkuContainer = null;
    target.mLySubmit = null;
    target.mTvTitle = null;
    target.mIvImage = null;
    target.mTvSoldCount = null;
    target.mTvStock = null;
    target.mTvPrice = null;
    target.mTvOptEdit = null;
    target.mTvOptDelete = null;
    target.mTvOptView = null;
    target.mTvGroupingMinutes = null;
    target.mTvGroupedSoldCount = null;
    target.mLyGroupingMinutes = null;
    target.mLyGroupedSoldCount = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that capture the activity.
    optEditView.setOnClickListener(null);
    optEditView = null;
    optDeleteView.setOnClickListener(null);
    optDeleteView = null;
    optViewView.setOnClickListener(null);
    optViewView = null;
    groupingMinutesView.setOnClickListener(null);
    groupingMinutesView = null;
    groupedSoldCountView.setOnClickListener(null);
    groupedSoldCountView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
