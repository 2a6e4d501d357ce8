/*
 * Connects a BakeEnterpriseFragment to the views of an inflated layout through ButterKnife. The
 * constructor looks up each view by resource id, stores it in a field of the fragment and attaches
 * debounced click listeners that call the fragment's click methods. unbind later nulls those
 * fragment fields and removes the listeners. Call unbind once per binding, after construction.
 */
package com.m1248.android.mall.fragment.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class BakeEnterpriseFragment_ViewBinding implements Unbinder {
  private BakeEnterpriseFragment target;

  /**
   * Holds each view that got a click listener, so that unbind can detach the listener after the
   * fragment's own field has been cleared; tvImageShowView has no matching fragment field at all.
   */
  private View lyAreaView;

  private View ivImage1View;

  private View ivQuestionOtherView;

  private View tvImageShowView;

  /**
   * Must run on the UI thread, and source must already hold every id looked up here.
   */
  @UiThread
  public BakeEnterpriseFragment_ViewBinding(final BakeEnterpriseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mEtGZName = Utils.findRequiredViewAsType(source, R.id.et_official_name, "field 'mEtGZName'", EditText.class);
    target.mEtFeeRate = Utils.findRequiredViewAsType(source, R.id.et_fee_rate, "field 'mEtFeeRate'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    // The description names both the field and the click method, so a missing ly_area view reports
    // what depends on it.
    view = Utils.findRequiredView(source, R.id.ly_area, "field 'lyArea' and method 'clickArea'");
    target.lyArea = view;
    lyAreaView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a double tap
    // calls clickArea only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickArea();
      }
    });
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'mEtContactTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_image_1, "field 'mIvImage' and method 'clickImage1'");
    // The view is looked up untyped first so the listener can go on a plain View, then cast for
    // the ImageView field.
    target.mIvImage = Utils.castView(view, R.id.iv_image_1, "field 'mIvImage'", ImageView.class);
    ivImage1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickImage1();
      }
    });
    target.mPbImage = Utils.findRequiredViewAsType(source, R.id.pb_image_1_status, "field 'mPbImage'", ProgressBar.class);
    target.mIvStatusImage = Utils.findRequiredViewAsType(source, R.id.iv_image_1_status, "field 'mIvStatusImage'", ImageView.class);
    target.mIvAddTip1 = Utils.findRequiredViewAsType(source, R.id.iv_add_tip_1, "field 'mIvAddTip1'", ImageView.class);
    target.mLyContainer = Utils.findRequiredViewAsType(source, R.id.ly_container, "field 'mLyContainer'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", HorizontalScrollView.class);
    target.labelOther = Utils.findRequiredView(source, R.id.tv_image_lb_other, "field 'labelOther'");
    view = Utils.findRequiredView(source, R.id.iv_question_other, "field 'questionOther' and method 'clickOther'");
    target.questionOther = view;
    ivQuestionOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOther();
      }
    });
    // Only a click target, so the view is kept solely in tvImageShowView.
    view = Utils.findRequiredView(source, R.id.tv_image_show, "method 'clickShowSample'");
    tvImageShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShowSample();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BakeEnterpriseFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any fragment field, so a call made during the clearing also sees it
    // as unbound.
    this.target = null;

    target.mEtGZName = null;
    target.mEtFeeRate = null;
    target.mEtCompanyName = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.lyArea = null;
    target.mEtShopName = null;
    target.mEtContactName = null;
    target.mEtContactTel = null;
    target.mIvImage = null;
    target.mPbImage = null;
    target.mIvStatusImage = null;
    target.mIvAddTip1 = null;
    target.mLyContainer = null;
    target.svContainer = null;
    target.labelOther = null;
    target.questionOther = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    lyAreaView.setOnClickListener(null);
    lyAreaView = null;
    ivImage1View.setOnClickListener(null);
    ivImage1View = null;
    ivQuestionOtherView.setOnClickListener(null);
    ivQuestionOtherView = null;
    tvImageShowView.setOnClickListener(null);
    tvImageShowView = null;
  }
}
