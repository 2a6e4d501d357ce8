/*
 * Wires a CommunityTemplateFragment to its layout: the constructor finds each required view by id
 * under source, stores it in the fragment's field, and attaches click listeners to the category,
 * channel and area rows that call the fragment's click methods. Utils.findRequiredView throws if
 * an id is absent, and the quoted string names the field in that error. The three clickable rows
 * are also held here so unbind can detach their listeners after the fragment's fields are cleared.
 * Call unbind once after construction; a second call throws.
 */
package com.m1248.android.mall.fragment.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CommunityTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already released.
   */
  private CommunityTemplateFragment target;

  /**
   * Held apart from target.lyCategory because unbind nulls the fragment's fields before it removes
   * listeners.
   */
  private View lyCategoryView;

  private View lyChannelView;

  private View lyAreaView;

  @UiThread
  public CommunityTemplateFragment_ViewBinding(final CommunityTemplateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ly_category, "field 'lyCategory' and method 'clickCategory'");
    target.lyCategory = view;
    lyCategoryView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap runs clickCategory once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter, not this.target, so the call does not depend on
        // this object's field; unbind removes the listener instead.
        target.clickCategory();
      }
    });
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_channel, "field 'lyChannel' and method 'clickChannel'");
    target.lyChannel = view;
    lyChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChannel();
      }
    });
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    target.mEtFeeRate = Utils.findRequiredViewAsType(source, R.id.et_fee_rate, "field 'mEtFeeRate'", EditText.class);
    // The split and image views need no cast, so they are looked up as plain View.
    target.splitImage = Utils.findRequiredView(source, R.id.split_image, "field 'splitImage'");
    target.splitImage2 = Utils.findRequiredView(source, R.id.split_image_2, "field 'splitImage2'");
    target.lyImage = Utils.findRequiredView(source, R.id.ly_image, "field 'lyImage'");
    target.lyImageContainer = Utils.findRequiredViewAsType(source, R.id.ly_image_container, "field 'lyImageContainer'", LinearLayout.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'mEtContactTel'", EditText.class);
    target.mIvRightTip = Utils.findRequiredViewAsType(source, R.id.iv_right_tip, "field 'mIvRightTip'", ImageView.class);
    target.mTvChannelDesc = Utils.findRequiredViewAsType(source, R.id.tv_channel_desc, "field 'mTvChannelDesc'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    // If this id is missing, every field above is already set on the fragment when the exception
    // is thrown.
    view = Utils.findRequiredView(source, R.id.ly_area, "field 'lyArea' and method 'clickArea'");
    target.lyArea = view;
    lyAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickArea();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTemplateFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that later bindings may
    // have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the fragment is marked released even if a later step fails.
    this.target = null;

    target.lyCategory = null;
    target.mTvCategory = null;
    target.lyChannel = null;
    target.mTvChannel = null;
    target.mEtFeeRate = null;
    target.splitImage = null;
    target.splitImage2 = null;
    target.lyImage = null;
    target.lyImageContainer = null;
    target.mEtCompanyName = null;
    target.mEtShopName = null;
    target.mEtContactName = null;
    target.mEtContactTel = null;
    target.mIvRightTip = null;
    target.mTvChannelDesc = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.lyArea = null;

    // The listeners are removed through the references kept here because the fragment's own fields
    // are already null.
    lyCategoryView.setOnClickListener(null);
    lyCategoryView = null;
    lyChannelView.setOnClickListener(null);
    lyChannelView = null;
    lyAreaView.setOnClickListener(null);
    lyAreaView = null;
  }
}
