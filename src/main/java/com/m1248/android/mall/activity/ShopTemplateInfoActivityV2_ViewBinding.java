/*
 * Connects ShopTemplateInfoActivityV2's view fields and click methods to its layout ids, and later
 * disconnects them. The constructor finds each required view inside the source view, which by
 * default is the window decor view. It writes the view into the activity's field and gives each
 * clickable view a DebouncingOnClickListener that calls the matching activity method. Each
 * clickable view is kept in a field so that unbind can detach its listener. unbind clears target
 * first, so a second call fails fast.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopTemplateInfoActivityV2_ViewBinding implements Unbinder {
  private ShopTemplateInfoActivityV2 target;

  /**
   * These views are held only so that unbind can remove their listeners.
   */
  private View viewSubmit;

  private View viewSetAd;

  private View viewBg;

  private View viewGoodsListStyle;

  private View viewPreview;

  @UiThread
  public ShopTemplateInfoActivityV2_ViewBinding(ShopTemplateInfoActivityV2 target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateInfoActivityV2_ViewBinding(final ShopTemplateInfoActivityV2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvProductStyle = Utils.findRequiredViewAsType(source, R.id.tv_product_style, "field 'mTvProductStyle'", TextView.class);
    target.mTvADType = Utils.findRequiredViewAsType(source, R.id.tv_ad_type, "field 'mTvADType'", TextView.class);
    target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mIvPreview'", ImageView.class);
    // tv_submit is both a field and a click target, so it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'clickSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener ignores a rapid second tap, so clickSubmit is not run twice in a row
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
    // ly_set_ad and the views after it only trigger methods, so none of them is written to an
    // activity field.
    view = Utils.findRequiredView(source, R.id.ly_set_ad, "method 'clickSetAD'");
    viewSetAd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSetAD();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_bg, "method 'clickBG'");
    viewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBG();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_goods_list_style, "method 'clickGoodsListStyle'");
    viewGoodsListStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoodsListStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'clickPreview'");
    viewPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPreview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateInfoActivityV2 target = this.target;
    // A second unbind throws here instead of dereferencing the views it already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvProductStyle = null;
    target.mTvADType = null;
    target.mIvPreview = null;
    target.mTvSubmit = null;

    // Each listener captures target, so clearing it stops the view from keeping the activity
    // reachable.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSetAd.setOnClickListener(null);
    viewSetAd = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
    viewGoodsListStyle.setOnClickListener(null);
    viewGoodsListStyle = null;
    viewPreview.setOnClickListener(null);
    viewPreview = null;
  }
}
