/*
 * Binds the fragment's form views to a layout and wires five of them to the fragment's click
 * methods, then releases all of it. The constructor looks up each view by id in the given source
 * view, stores it in a field on the target, and attaches a click listener where a method is bound.
 * It also keeps its own reference to each clickable view so unbind can detach the listeners later.
 * Call unbind exactly once after construction; a second call throws.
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

public class BeautyEnterpriseTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it; that null is how a repeated unbind is
   * detected.
   */
  private BeautyEnterpriseTemplateFragment target;

  /**
   * Kept apart from the target's fields so unbind can still reach this view to remove its
   * listener.
   */
  private View imageOneView;

  private View questionOtherView;

  private View lyAreaView;

  private View lyBrandView;

  private View showSampleView;

  /**
   * Every lookup is required: if an id is absent from source, the lookup fails, and the quoted
   * description names the field or method concerned.
   */
  @UiThread
  public BeautyEnterpriseTemplateFragment_ViewBinding(final BeautyEnterpriseTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'mEtContactTel'", EditText.class);
    // One lookup serves both the field and the click method; castView then checks that the view
    // really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_image_1, "field 'mIvImage' and method 'clickImage1'");
    target.mIvImage = Utils.castView(view, R.id.iv_image_1, "field 'mIvImage'", ImageView.class);
    imageOneView = view;
    // The debouncing listener drops rapid repeat taps, so clickImage1 is not fired twice by one
    // double tap.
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
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.labelOther = Utils.findRequiredView(source, R.id.tv_image_lb_other, "field 'labelOther'");
    view = Utils.findRequiredView(source, R.id.iv_question_other, "field 'questionOther' and method 'clickOther'");
    target.questionOther = view;
    questionOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_area, "field 'lyArea' and method 'clickArea'");
    target.lyArea = view;
    lyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_brand, "field 'lyBrand' and method 'clickBrand'");
    target.lyBrand = view;
    lyBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBrand();
      }
    });
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    // This view is bound only for its click; the target gets no field for it, so showSampleView is
    // the sole reference used to unhook it.
    view = Utils.findRequiredView(source, R.id.tv_image_show, "method 'clickShowSample'");
    showSampleView = view;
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
    // Copied to a local so the fields can be cleared after this.target has been set to null.
    BeautyEnterpriseTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any clearing, so a second unbind hits the guard above.
    this.target = null;

    // Releasing these references keeps the fragment from holding a view hierarchy that is no
    // longer shown.
    target.mEtCompanyName = null;
    target.mTvArea = null;
    target.mEtAddress = null;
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
    target.lyArea = null;
    target.lyBrand = null;
    target.mTvBrand = null;

    // Each listener captures the target, so removing it breaks the reference from the view back to
    // the fragment.
    imageOneView.setOnClickListener(null);
    imageOneView = null;
    questionOtherView.setOnClickListener(null);
    questionOtherView = null;
    lyAreaView.setOnClickListener(null);
    lyAreaView = null;
    lyBrandView.setOnClickListener(null);
    lyBrandView = null;
    showSampleView.setOnClickListener(null);
    showSampleView = null;
  }
}
