/*
 * Wires the fragment to its inflated layout: stores each annotated view in the matching fragment
 * field and routes clicks on five views to the fragment's handler methods. The constructor must
 * run after the layout is inflated, since each lookup fails when an id is missing. The binding
 * keeps its own references to the clicked views, so unbind can null the fragment's fields and
 * still remove those listeners.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.SwitchButton;

public class CommunityShopTemplateFragment_ViewBinding implements Unbinder {
  private CommunityShopTemplateFragment target;

  /**
   * Clicked views kept only for unbind; viewArea and viewImageShow have no matching field in the
   * fragment.
   */
  private View viewArea;

  private View viewQuestionJoin;

  private View viewQuestionOther;

  private View viewImage1;

  private View viewImageShow;

  /**
   * Each required lookup throws with the given description string if the id is absent from source.
   * Click handlers use DebouncingOnClickListener, which ignores a click that follows another too
   * closely.
   */
  @UiThread
  public CommunityShopTemplateFragment_ViewBinding(final CommunityShopTemplateFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'mEtContactTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_question_other, "field 'questionOther' and method 'clickOther'");
    target.questionOther = view;
    viewQuestionOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOther();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question_join, "field 'questionJoin' and method 'clickJoin'");
    target.questionJoin = view;
    viewQuestionJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickJoin();
      }
    });
    // iv_image_1 is both a field and a click target, so it is found once as a View and then cast
    // to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_image_1, "field 'mIvImage' and method 'clickImage1'");
    target.mIvImage = Utils.castView(view, R.id.iv_image_1, "field 'mIvImage'", ImageView.class);
    viewImage1 = view;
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
    target.switchJoin = Utils.findRequiredViewAsType(source, R.id.switch_join, "field 'switchJoin'", SwitchButton.class);
    // ly_area and tv_image_show are bound only for their click methods and are never stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ly_area, "method 'clickArea'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image_show, "method 'clickShowSample'");
    viewImageShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickShowSample();
      }
    });
  }

  /**
   * A second call throws, because target is cleared at the start of the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityShopTemplateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding views after its layout is gone.
    target.mEtContactName = null;
    target.mEtContactTel = null;
    target.questionOther = null;
    target.questionJoin = null;
    target.mIvImage = null;
    target.mPbImage = null;
    target.mIvStatusImage = null;
    target.mIvAddTip1 = null;
    target.mLyContainer = null;
    target.svContainer = null;
    target.switchJoin = null;

    // Listeners capture target, so each one is removed before the view reference is dropped.
    viewQuestionOther.setOnClickListener(null);
    viewQuestionOther = null;
    viewQuestionJoin.setOnClickListener(null);
    viewQuestionJoin = null;
    viewImage1.setOnClickListener(null);
    viewImage1 = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewImageShow.setOnClickListener(null);
    viewImageShow = null;
  }
}
