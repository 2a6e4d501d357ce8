/*
 * Connects the search activity's annotated fields to views found in its window and routes each
 * button's clicks to the matching activity method. The constructor looks up and assigns every view
 * and attaches the click listeners. unbind later clears the activity's view fields and detaches
 * every listener this class attached. The instance keeps the target and each clicked view only so
 * that unbind can undo the binding.
 */
package com.m1248.android.mall.activity.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class SearchCommunityCouponSeckillPagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private SearchCommunityCouponSeckillPagerActivity target;

  /**
   * These nine fields keep the views that received click listeners so unbind can detach them,
   * including the search buttons that have no matching activity field.
   */
  private View viewSearchType;

  private View viewClearCoupon;

  private View viewSearchTypeSeckill;

  private View viewClearSecKill;

  private View viewSearchTypeGroupon;

  private View viewClearGroupon;

  private View viewSearchCoupon;

  private View viewSearchSecKill;

  private View viewSearchGroupon;

  @UiThread
  public SearchCommunityCouponSeckillPagerActivity_ViewBinding(
      SearchCommunityCouponSeckillPagerActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout or
    // toolbar can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCommunityCouponSeckillPagerActivity_ViewBinding(
      final SearchCommunityCouponSeckillPagerActivity target, View source) {
    this.target = target;

    View view;
    // A missing view id makes the lookup throw, naming the field in the message, instead of
    // leaving the field null.
    target.lySearchCoupon = Utils.findRequiredView(source, R.id.ly_search_coupon, "field 'lySearchCoupon'");
    target.lySearchSecKill = Utils.findRequiredView(source, R.id.ly_search_seckill, "field 'lySearchSecKill'");
    target.lySearchGroupon = Utils.findRequiredView(source, R.id.ly_search_groupon, "field 'lySearchGroupon'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // This view serves both as a field and as a click target, so it is found once, cast to
    // TextView for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'mTvSearchType' and method 'clickSearchType'");
    target.mTvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
    viewSearchType = view;
    // Each listener forwards to the activity through DebouncingOnClickListener, which suppresses
    // repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchType();
      }
    });
    target.mEtInputCoupon = Utils.findRequiredViewAsType(source, R.id.et_input_coupon, "field 'mEtInputCoupon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input_coupon, "field 'ivClearCoupon' and method 'clickClearCoupon'");
    // Clear buttons are stored as plain View, so no cast is needed.
    target.ivClearCoupon = view;
    viewClearCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type_seckill, "field 'mTvSearchTypeSeckill' and method 'clickSearchTypeSeckill'");
    target.mTvSearchTypeSeckill = Utils.castView(view, R.id.tv_search_type_seckill, "field 'mTvSearchTypeSeckill'", TextView.class);
    viewSearchTypeSeckill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchTypeSeckill();
      }
    });
    target.mEtInputSecKill = Utils.findRequiredViewAsType(source, R.id.et_input_seckill, "field 'mEtInputSecKill'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input_seckill, "field 'ivClearSecKill' and method 'clickClearSecKill'");
    target.ivClearSecKill = view;
    viewClearSecKill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearSecKill();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type_groupon, "field 'mTvSearchTypeGroupon' and method 'clickSearchTypeGroupon'");
    target.mTvSearchTypeGroupon = Utils.castView(view, R.id.tv_search_type_groupon, "field 'mTvSearchTypeGroupon'", TextView.class);
    viewSearchTypeGroupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchTypeGroupon();
      }
    });
    target.mEtInputGroupon = Utils.findRequiredViewAsType(source, R.id.et_input_groupon, "field 'mEtInputGroupon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_input_groupon, "field 'ivClearGroupon' and method 'clickClearGroupon'");
    target.ivClearGroupon = view;
    viewClearGroupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClearGroupon();
      }
    });
    // Search buttons are bound only for their click method. The activity keeps no field for them,
    // so the view is held only in this class.
    view = Utils.findRequiredView(source, R.id.tv_search_coupon, "method 'clickSearchCoupon'");
    viewSearchCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_seckill, "method 'clickSearchSecKill'");
    viewSearchSecKill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchSecKill();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_groupon, "method 'clickSearchGroupon'");
    viewSearchGroupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchGroupon();
      }
    });
  }

  /**
   * Single use: a second call throws because target has already been nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchCommunityCouponSeckillPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work is what makes a repeated call fail at the check
    // above.
    this.target = null;

    target.lySearchCoupon = null;
    target.lySearchSecKill = null;
    target.lySearchGroupon = null;
    target.mViewPager = null;
    target.mTvSearchType = null;
    target.mEtInputCoupon = null;
    target.ivClearCoupon = null;
    target.mTvSearchTypeSeckill = null;
    target.mEtInputSecKill = null;
    target.ivClearSecKill = null;
    target.mTvSearchTypeGroupon = null;
    target.mEtInputGroupon = null;
    target.ivClearGroupon = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // into it after unbinding.
    viewSearchType.setOnClickListener(null);
    viewSearchType = null;
    viewClearCoupon.setOnClickListener(null);
    viewClearCoupon = null;
    viewSearchTypeSeckill.setOnClickListener(null);
    viewSearchTypeSeckill = null;
    viewClearSecKill.setOnClickListener(null);
    viewClearSecKill = null;
    viewSearchTypeGroupon.setOnClickListener(null);
    viewSearchTypeGroupon = null;
    viewClearGroupon.setOnClickListener(null);
    viewClearGroupon = null;
    viewSearchCoupon.setOnClickListener(null);
    viewSearchCoupon = null;
    viewSearchSecKill.setOnClickListener(null);
    viewSearchSecKill = null;
    viewSearchGroupon.setOnClickListener(null);
    viewSearchGroupon = null;
  }
}
