/*
 * Connects an EnterpriseTemplateFragment to the views in its layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debounced click listeners
 * that call the fragment's click handlers. Five clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners later. unbind may be called only once: it
 * clears the fragment's view fields and the listeners, and a second call throws.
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
import com.m1248.android.mall.widget.SwitchButton;

public class EnterpriseTemplateFragment_ViewBinding implements Unbinder {
  private EnterpriseTemplateFragment target;

  /**
   * Kept here so unbind can still reach the view to remove its listener after it has nulled the
   * fragment's lyArea field.
   */
  private View lyAreaView;

  private View questionOtherView;

  private View questionJoinView;

  private View mIvImageView;

  /**
   * The show-sample view has no field on the fragment, so this is the only reference that lets
   * unbind remove its listener.
   */
  private View showSampleView;

  @UiThread
  public EnterpriseTemplateFragment_ViewBinding(final EnterpriseTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.ly_area, "field 'lyArea' and method 'clickArea'");
    target.lyArea = view;
    lyAreaView = view;
    // The anonymous listener captures target, so the fragment stays reachable from the view until
    // unbind clears the listener; the debouncing base drops clicks that arrive too soon after
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.iv_question_join, "field 'questionJoin' and method 'clickJoin'");
    target.questionJoin = view;
    questionJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJoin();
      }
    });
    // This view is looked up untyped and then cast separately, because the untyped reference is
    // stored for the listener and the ImageView-typed one goes to the fragment.
    view = Utils.findRequiredView(source, R.id.iv_image_1, "field 'mIvImage' and method 'clickImage1'");
    // castView checks that the view found at iv_image_1 is an ImageView and fails with this
    // description otherwise.
    target.mIvImage = Utils.castView(view, R.id.iv_image_1, "field 'mIvImage'", ImageView.class);
    mIvImageView = view;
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
    target.switchJoin = Utils.findRequiredViewAsType(source, R.id.switch_join, "field 'switchJoin'", SwitchButton.class);
    // Only a click method is bound here, with no fragment field, so nothing about this view is
    // nulled on the fragment during unbind.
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
    EnterpriseTemplateFragment target = this.target;
    // A second unbind, or one after target was cleared, is rejected here rather than silently
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before any other work means a repeated call hits the check above even
    // if this one fails partway through.
    this.target = null;

    target.lyArea = null;
    target.mTvArea = null;
    target.mEtCompanyName = null;
    target.mEtShopName = null;
    target.mEtAddress = null;
    target.mEtContactName = null;
    target.mEtContactTel = null;
    target.questionOther = null;
    target.labelOther = null;
    target.questionJoin = null;
    target.mIvImage = null;
    target.mPbImage = null;
    target.mIvStatusImage = null;
    target.mIvAddTip1 = null;
    target.mLyContainer = null;
    target.svContainer = null;
    target.switchJoin = null;

    // Removing each listener drops the listener's captured reference to the fragment; without this
    // step, the views would keep the fragment alive through their click handlers.
    lyAreaView.setOnClickListener(null);
    lyAreaView = null;
    questionOtherView.setOnClickListener(null);
    questionOtherView = null;
    questionJoinView.setOnClickListener(null);
    questionJoinView = null;
    mIvImageView.setOnClickListener(null);
    mIvImageView = null;
    showSampleView.setOnClickListener(null);
    showSampleView = null;
  }
}
