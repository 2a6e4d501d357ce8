/*
 * Connects the views of an AreaTemplateFragment layout to the fragment's fields, sends clicks on
 * six of those views to its handler methods, and undoes all of this on unbind. The constructor
 * looks up each required view in source by resource id and assigns it to the matching fragment
 * field. For each clickable view it also keeps a private reference and attaches a listener that
 * calls the fragment's method. unbind first clears the stored target, then nulls every bound
 * field, then detaches the six listeners. After one unbind, a second call throws.
 */
package com.m1248.android.mall.fragment.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class AreaTemplateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null here as already cleared and
   * rejects the repeat call.
   */
  private AreaTemplateFragment target;

  /**
   * These six references exist so unbind can detach listeners after the fragment's fields that
   * point at the same views have been nulled.
   */
  private View categoryClickView;
  private View areaClickView;
  private View industryClickView;
  private View area2ClickView;
  private View publicClickView;
  private View privateClickView;

  /**
   * findRequiredView throws if source lacks the id, using the quoted text to name the field and
   * method in the error. A layout missing any of these ids therefore fails here rather than at a
   * later click.
   */
  @UiThread
  public AreaTemplateFragment_ViewBinding(final AreaTemplateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ly_category, "field 'lyCategory' and method 'clickCategory'");
    target.lyCategory = view;
    categoryClickView = view;
    // The anonymous listener captures the final target parameter, so the fragment stays reachable
    // from this view until unbind removes the listener. DebouncingOnClickListener filters rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCategory();
      }
    });
    // findRequiredViewAsType also casts the found view and fails if it is not a TextView.
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_area, "field 'lyArea' and method 'clickArea'");
    target.lyArea = view;
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickArea();
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_industry, "field 'lyIndustry' and method 'clickIndustry'");
    target.lyIndustry = view;
    industryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickIndustry();
      }
    });
    target.mTvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_area2, "field 'lyArea2' and method 'clickArea2'");
    target.lyArea2 = view;
    area2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickArea2();
      }
    });
    target.mTvArea2 = Utils.findRequiredViewAsType(source, R.id.tv_area2, "field 'mTvArea2'", TextView.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
    target.mEtGZName = Utils.findRequiredViewAsType(source, R.id.et_gz_name, "field 'mEtGZName'", EditText.class);
    target.mEtContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'mEtContactName'", EditText.class);
    target.mEtContactTel = Utils.findRequiredViewAsType(source, R.id.et_contact_tel, "field 'mEtContactTel'", EditText.class);
    target.mEtProfession = Utils.findRequiredViewAsType(source, R.id.et_profession, "field 'mEtProfession'", EditText.class);
    // lyOwnType is bound as a plain View without a listener, so no private reference is kept for
    // it.
    target.lyOwnType = Utils.findRequiredView(source, R.id.ly_own_type, "field 'lyOwnType'");
    target.mRgOwnType = Utils.findRequiredViewAsType(source, R.id.rg_own_type, "field 'mRgOwnType'", RadioGroup.class);
    target.mRbPrivate = Utils.findRequiredViewAsType(source, R.id.rb_private, "field 'mRbPrivate'", RadioButton.class);
    target.mRbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'mRbPublic'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_public, "field 'mIvPublic' and method 'clickPublic'");
    // castView reuses the view already found above instead of searching again. The same View
    // object ends up in mIvPublic and in publicClickView.
    target.mIvPublic = Utils.castView(view, R.id.iv_public, "field 'mIvPublic'", ImageView.class);
    publicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPublic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_private, "field 'mIvPrivate' and method 'clickPrivate'");
    target.mIvPrivate = Utils.castView(view, R.id.iv_private, "field 'mIvPrivate'", ImageView.class);
    privateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrivate();
      }
    });
    // lyProfession is bound last and has no click handler, so unbind only nulls its field.
    target.lyProfession = Utils.findRequiredView(source, R.id.ly_profession, "field 'lyProfession'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaTemplateFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the
    // already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled puts the binding into its cleared state even if
    // a later step throws.
    this.target = null;

    target.lyCategory = null;
    target.mTvCategory = null;
    target.lyArea = null;
    target.mTvArea = null;
    target.lyIndustry = null;
    target.mTvIndustry = null;
    target.lyArea2 = null;
    target.mTvArea2 = null;
    target.mEtShopName = null;
    target.mEtGZName = null;
    target.mEtContactName = null;
    target.mEtContactTel = null;
    target.mEtProfession = null;
    target.lyOwnType = null;
    target.mRgOwnType = null;
    target.mRbPrivate = null;
    target.mRbPublic = null;
    target.mIvPublic = null;
    target.mIvPrivate = null;
    target.lyProfession = null;

    // Removing each listener drops the view's hold on the captured fragment. The private field is
    // nulled afterwards so this binding no longer references the view either.
    categoryClickView.setOnClickListener(null);
    categoryClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    industryClickView.setOnClickListener(null);
    industryClickView = null;
    area2ClickView.setOnClickListener(null);
    area2ClickView = null;
    publicClickView.setOnClickListener(null);
    publicClickView = null;
    privateClickView.setOnClickListener(null);
    privateClickView = null;
  }
}
