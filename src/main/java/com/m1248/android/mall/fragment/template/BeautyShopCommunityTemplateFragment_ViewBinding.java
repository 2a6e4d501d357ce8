/*
 * Wires a BeautyShopCommunityTemplateFragment to the views in a source layout. The constructor
 * looks up each required view by id, stores it in the fragment's fields, and attaches debounced
 * click listeners that forward to the fragment's click methods. The five clickable views are also
 * kept here so that unbind can detach their listeners. Binding and unbinding form a one-shot pair:
 * unbind clears the fragment's fields and listeners, then nulls the target so a second call
 * throws.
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

public class BeautyShopCommunityTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as cleared, and
   * unbind checks it first.
   */
  private BeautyShopCommunityTemplateFragment target;

  /**
   * Each clickable view has its own field here because unbind nulls the fragment's copies before
   * removing listeners, and showSampleView has no fragment field at all.
   */
  private View lyAreaView;

  private View questionOtherView;

  private View imageView1;

  private View lyBrandView;

  private View showSampleView;

  @UiThread
  public BeautyShopCommunityTemplateFragment_ViewBinding(final BeautyShopCommunityTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, putting the quoted description in
    // the message, so a layout missing any of these views fails at bind time rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.ly_area, "field 'lyArea' and method 'clickArea'");
    target.lyArea = view;
    lyAreaView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // work, so a fast double tap calls clickArea once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtName'", EditText.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'mEtContactTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_question_other, "field 'questionOther' and method 'clickOther'");
    target.questionOther = view;
    questionOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOther();
      }
    });
    target.labelOther = Utils.findRequiredView(source, R.id.tv_image_lb_other, "field 'labelOther'");
    // The plain view is fetched first so the same object can fill both the ImageView-typed field,
    // through castView, which checks the type, and the listener slot.
    view = Utils.findRequiredView(source, R.id.iv_image_1, "field 'mIvImage' and method 'clickImage1'");
    target.mIvImage = Utils.castView(view, R.id.iv_image_1, "field 'mIvImage'", ImageView.class);
    imageView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImage1();
      }
    });
    target.mPbImage = Utils.findRequiredViewAsType(source, R.id.pb_image_1_status, "field 'mPbImage'", ProgressBar.class);
    target.mIvStatusImage = Utils.findRequiredViewAsType(source, R.id.iv_image_1_status, "field 'mIvStatusImage'", ImageView.class);
    target.mIvAddTip1 = Utils.findRequiredViewAsType(source, R.id.iv_add_tip_1, "field 'mIvAddTip1'", ImageView.class);
    target.mLyContainer = Utils.findRequiredViewAsType(source, R.id.ly_container, "field 'mLyContainer'", LinearLayout.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.ly_brand, "field 'lyBrand' and method 'clickBrand'");
    target.lyBrand = view;
    lyBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBrand();
      }
    });
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'mTvBrand'", TextView.class);
    // Bound for its click only; the fragment keeps no field for this view, so showSampleView is
    // the only reference used to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_image_show, "method 'clickShowSample'");
    showSampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShowSample();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyShopCommunityTemplateFragment target = this.target;
    // A second call finds target null and throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyArea = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.mEtShopName = null;
    target.mEtName = null;
    target.mEtContactName = null;
    target.mEtContactTel = null;
    target.questionOther = null;
    target.labelOther = null;
    target.mIvImage = null;
    target.mPbImage = null;
    target.mIvStatusImage = null;
    target.mIvAddTip1 = null;
    target.mLyContainer = null;
    target.svContainer = null;
    target.lyBrand = null;
    target.mTvBrand = null;

    // Removing the listeners from the views drops the anonymous listeners, which capture the
    // fragment, so the view tree no longer refers to it.
    lyAreaView.setOnClickListener(null);
    lyAreaView = null;
    questionOtherView.setOnClickListener(null);
    questionOtherView = null;
    imageView1.setOnClickListener(null);
    imageView1 = null;
    lyBrandView.setOnClickListener(null);
    lyBrandView = null;
    showSampleView.setOnClickListener(null);
    showSampleView = null;
  }
}
