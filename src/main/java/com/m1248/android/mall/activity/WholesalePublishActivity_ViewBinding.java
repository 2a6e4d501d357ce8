/*
 * Looks up the publish screen's views under a root view, stores them in the activity's fields, and
 * sends clicks on three of them to the activity's handlers. The one-argument constructor uses the
 * activity window's decor view as the root. The two-argument constructor does all lookups and
 * listener setup in one pass. The three clicked views are also kept in this object's fields,
 * because unbind needs them to remove their listeners. unbind nulls every field it set and can
 * succeed only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.m1248.android.mall.R;

public class WholesalePublishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings are already cleared, and unbind
   * checks for that.
   */
  private WholesalePublishActivity target;

  /**
   * Kept only so unbind can detach this view's click listener. The activity field for the same
   * view is nulled separately.
   */
  private View viewMultiplied;

  private View viewEditLimitArea;

  private View viewSubmit;

  @UiThread
  public WholesalePublishActivity_ViewBinding(WholesalePublishActivity target) {
    // Binds against the whole window content, so the activity's layout must already be set.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WholesalePublishActivity_ViewBinding(final WholesalePublishActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent under source or the view is not of
    // the given class. The quoted text names the field in that error.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mTvSoldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'mTvSoldCount'", TextView.class);
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'mEtPrice'", EditText.class);
    target.mEtLimitBuyCount = Utils.findRequiredViewAsType(source, R.id.et_limit_buy_count, "field 'mEtLimitBuyCount'", EditText.class);
    // cb_multiplied is both a field and a click target. It is found once as a plain View, then
    // cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.cb_multiplied, "field 'mCTVMultiplied' and method 'clickMulti'");
    target.mCTVMultiplied = Utils.castView(view, R.id.cb_multiplied, "field 'mCTVMultiplied'", CheckedTextView.class);
    viewMultiplied = view;
    // The debouncing listener filters rapid repeat clicks before doClick, so clickMulti is not run
    // twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMulti();
      }
    });
    target.mRGLimitArea = Utils.findRequiredViewAsType(source, R.id.rg_limit_area, "field 'mRGLimitArea'", RadioGroup.class);
    target.mRBLimitArea = Utils.findRequiredViewAsType(source, R.id.rb_limit_area, "field 'mRBLimitArea'", RadioButton.class);
    target.mRBNoLimitArea = Utils.findRequiredViewAsType(source, R.id.rb_no_limit_area, "field 'mRBNoLimitArea'", RadioButton.class);
    // These views are bound as plain View with no cast, so any view type in the layout satisfies
    // them.
    target.lineLimitArea = Utils.findRequiredView(source, R.id.iv_limit_area_line, "field 'lineLimitArea'");
    target.fblAreaLimitContainer = Utils.findRequiredViewAsType(source, R.id.area_container, "field 'fblAreaLimitContainer'", FlexboxLayout.class);
    target.mTvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'mTvCommission'", TextView.class);
    target.mLySingleSku = Utils.findRequiredView(source, R.id.ly_single_sku, "field 'mLySingleSku'");
    target.mLySingleLimitBuy = Utils.findRequiredView(source, R.id.ly_single_limit_buy, "field 'mLySingleLimitBuy'");
    target.mLyMultiSku = Utils.findRequiredView(source, R.id.ly_multi_sku, "field 'mLyMultiSku'");
    target.mLySkuContainer = Utils.findRequiredViewAsType(source, R.id.ly_multi_container, "field 'mLySkuContainer'", LinearLayout.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mTvMultiSupplyPriceLb = Utils.findRequiredView(source, R.id.tv_supply_price_lb, "field 'mTvMultiSupplyPriceLb'");
    target.lySingleSupplyPrice = Utils.findRequiredView(source, R.id.ly_single_supply_price, "field 'lySingleSupplyPrice'");
    target.mTvSingleSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_supply_price, "field 'mTvSingleSupplyPrice'", TextView.class);
    // iv_edit_limit_area has a click handler but no field, so the only reference to it is
    // viewEditLimitArea.
    view = Utils.findRequiredView(source, R.id.iv_edit_limit_area, "method 'clickEditArea'");
    viewEditLimitArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEditArea();
      }
    });
    // The submit button is also click-only. Its reference is kept for unbind, like the other two.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    viewSubmit = view;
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
    WholesalePublishActivity target = this.target;
    // A second unbind, or one after a failed clear, fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity fields, so this binding is marked unbound even if a later step
    // throws.
    this.target = null;

    // Dropping these references leaves the activity holding no views from the released layout.
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvStock = null;
    target.mTvSoldCount = null;
    target.mEtPrice = null;
    target.mEtLimitBuyCount = null;
    target.mCTVMultiplied = null;
    target.mRGLimitArea = null;
    target.mRBLimitArea = null;
    target.mRBNoLimitArea = null;
    target.lineLimitArea = null;
    target.fblAreaLimitContainer = null;
    target.mTvCommission = null;
    target.mLySingleSku = null;
    target.mLySingleLimitBuy = null;
    target.mLyMultiSku = null;
    target.mLySkuContainer = null;
    target.mEtTitle = null;
    target.mTvMultiSupplyPriceLb = null;
    target.lySingleSupplyPrice = null;
    target.mTvSingleSupplyPrice = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    // Nulling the fields releases the views from this object.
    viewMultiplied.setOnClickListener(null);
    viewMultiplied = null;
    viewEditLimitArea.setOnClickListener(null);
    viewEditLimitArea = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
