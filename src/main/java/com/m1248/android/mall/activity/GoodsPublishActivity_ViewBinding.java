/*
 * Connects the views of a goods-publishing layout to fields of GoodsPublishActivity and routes
 * taps on five views to its click methods. The two-argument constructor fills every field and
 * attaches the listeners, and unbind later clears them. The activity must not touch the bound
 * fields before construction or after unbind. Each binding instance can be unbound only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.m1248.android.mall.R;

public class GoodsPublishActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays non-null until unbind runs, and unbind uses null to detect
   * a second call.
   */
  private GoodsPublishActivity target;

  /**
   * This and the next four fields keep the views that received click listeners, so unbind can
   * detach those listeners later.
   */
  private View viewStartPrice;

  private View viewAddSpec;

  private View viewDesc;

  private View viewGroup;

  private View viewSubmit;

  @UiThread
  public GoodsPublishActivity_ViewBinding(GoodsPublishActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view id missing from source makes the lookup throw, so the layout must contain every id
   * listed here.
   */
  @UiThread
  public GoodsPublishActivity_ViewBinding(final GoodsPublishActivity target, View source) {
    this.target = target;

    // A single local variable is reused for each clickable view before it is stored in its own
    // field and given a listener.
    View view;
    // The quoted text names the field in the error message when the view is absent; the AsType
    // variant also casts, and fails if the view is of another class.
    target.mSvPublish = Utils.findRequiredViewAsType(source, R.id.sv_publish, "field 'mSvPublish'", ScrollView.class);
    // This plain lookup returns the view as a View, which suits fields that are only shown, hidden
    // or laid out.
    target.mLyImage = Utils.findRequiredView(source, R.id.ly_image, "field 'mLyImage'");
    target.mLyTitle = Utils.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyStock = Utils.findRequiredView(source, R.id.ly_stock, "field 'mLyStock'");
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRvImages'", RecyclerView.class);
    target.mTvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'mTvStartPrice'", TextView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtSubTitle = Utils.findRequiredViewAsType(source, R.id.et_sub_title, "field 'mEtSubTitle'", EditText.class);
    target.mEtStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'mEtStock'", EditText.class);
    target.mLyPrice = Utils.findRequiredView(source, R.id.ly_price, "field 'mLyPrice'");
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceLb = Utils.findRequiredViewAsType(source, R.id.tv_price_lb, "field 'mTvPriceLb'", TextView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mLySettlementPrice = Utils.findRequiredView(source, R.id.ly_settlement_price, "field 'mLySettlementPrice'");
    target.mTvSettlementPrice = Utils.findRequiredViewAsType(source, R.id.tv_settlement_price, "field 'mTvSettlementPrice'", TextView.class);
    target.mTvSettlementPriceLb = Utils.findRequiredViewAsType(source, R.id.tv_settlement_price_lb, "field 'mTvSettlementPriceLb'", TextView.class);
    target.mEtSettlementPrice = Utils.findRequiredViewAsType(source, R.id.et_settlement_price, "field 'mEtSettlementPrice'", EditText.class);
    target.mLyMarketPrice = Utils.findRequiredView(source, R.id.ly_market_price, "field 'mLyMarketPrice'");
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mTvMarketPrice'", TextView.class);
    target.mTvMarketPriceLb = Utils.findRequiredViewAsType(source, R.id.tv_market_price_lb, "field 'mTvMarketPriceLb'", TextView.class);
    target.mEtMarketPrice = Utils.findRequiredViewAsType(source, R.id.et_market_price, "field 'mEtMarketPrice'", EditText.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mLySpecContainer = Utils.findRequiredViewAsType(source, R.id.ly_spec_container, "field 'mLySpecContainer'", LinearLayout.class);
    target.spinnerCtg1 = Utils.findRequiredViewAsType(source, R.id.spinner_ctg_1, "field 'spinnerCtg1'", MaterialSpinner.class);
    target.spinnerCtg2 = Utils.findRequiredViewAsType(source, R.id.spinner_ctg_2, "field 'spinnerCtg2'", MaterialSpinner.class);
    target.spinnerCtg3 = Utils.findRequiredViewAsType(source, R.id.spinner_ctg_3, "field 'spinnerCtg3'", MaterialSpinner.class);
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'mTvGroup'", TextView.class);
    target.mSWReal = Utils.findRequiredViewAsType(source, R.id.switch_real, "field 'mSWReal'", SwitchCompat.class);
    target.mRgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'mRgStatus'", RadioGroup.class);
    target.mTvAddSpec = Utils.findRequiredViewAsType(source, R.id.tv_add_spec, "field 'mTvAddSpec'", TextView.class);
    target.mIvAddSpec = Utils.findRequiredViewAsType(source, R.id.iv_add_spec, "field 'mIvAddSpec'", ImageView.class);
    target.real = Utils.findRequiredView(source, R.id.rl_real, "field 'real'");
    target.mTvStartPriceLb = Utils.findRequiredView(source, R.id.tv_start_price_lb, "field 'mTvStartPriceLb'");
    target.mTvCtgLb = Utils.findRequiredView(source, R.id.tv_ctg_lb, "field 'mTvCtgLb'");
    target.startPriceTip = Utils.findRequiredView(source, R.id.iv_start_price_right_tip, "field 'startPriceTip'");
    target.mTvStockLb = Utils.findRequiredView(source, R.id.tv_stock_lb, "field 'mTvStockLb'");
    target.mTvEarnPrice = Utils.findRequiredViewAsType(source, R.id.tv_earn_price, "field 'mTvEarnPrice'", TextView.class);
    // This view is not stored in an activity field; it is found only to attach the clickSetPrice
    // handler, and is kept in viewStartPrice.
    view = Utils.findRequiredView(source, R.id.ly_start_price, "method 'clickSetPrice'");
    viewStartPrice = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled. Without it, a fast double tap could run clickSetPrice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSetPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_add_spec, "method 'clickAddSpec'");
    viewAddSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddSpec();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_desc, "method 'clickDesc'");
    viewDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_group, "method 'clickGroup'");
    viewGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGroup();
      }
    });
    // The submit view calls clickPublish. Debouncing matters most here, because a double tap could
    // otherwise start two publish actions.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickPublish'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPublish();
      }
    });
  }

  /**
   * Overriding versions must call this method so that the fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsPublishActivity target = this.target;
    // A second call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the other steps, so a call that throws partway through cannot be
    // retried.
    this.target = null;

    // Nulling each field drops the activity's references to the views. After unbind, the activity
    // must treat every one of these fields as absent.
    target.mSvPublish = null;
    target.mLyImage = null;
    target.mLyTitle = null;
    target.mLyStock = null;
    target.mRvImages = null;
    target.mTvStartPrice = null;
    target.mEtTitle = null;
    target.mEtSubTitle = null;
    target.mEtStock = null;
    target.mLyPrice = null;
    target.mTvPrice = null;
    target.mTvPriceLb = null;
    target.mEtPrice = null;
    target.mLySettlementPrice = null;
    target.mTvSettlementPrice = null;
    target.mTvSettlementPriceLb = null;
    target.mEtSettlementPrice = null;
    target.mLyMarketPrice = null;
    target.mTvMarketPrice = null;
    target.mTvMarketPriceLb = null;
    target.mEtMarketPrice = null;
    target.mTvStock = null;
    target.mTvDesc = null;
    target.mLySpecContainer = null;
    target.spinnerCtg1 = null;
    target.spinnerCtg2 = null;
    target.spinnerCtg3 = null;
    target.mTvGroup = null;
    target.mSWReal = null;
    target.mRgStatus = null;
    target.mTvAddSpec = null;
    target.mIvAddSpec = null;
    target.real = null;
    target.mTvStartPriceLb = null;
    target.mTvCtgLb = null;
    target.startPriceTip = null;
    target.mTvStockLb = null;
    target.mTvEarnPrice = null;

    // Each listener object holds a reference to the activity. Removing the listeners breaks that
    // link from the view tree to the activity, and nulling the fields releases the views from this
    // object.
    viewStartPrice.setOnClickListener(null);
    viewStartPrice = null;
    viewAddSpec.setOnClickListener(null);
    viewAddSpec = null;
    viewDesc.setOnClickListener(null);
    viewDesc = null;
    viewGroup.setOnClickListener(null);
    viewGroup = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
