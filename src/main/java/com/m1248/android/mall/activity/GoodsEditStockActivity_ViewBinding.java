/*
 * Connects GoodsEditStockActivity to its layout: it fills the image, title and SKU container
 * fields, and routes taps on the submit view to clickSubmit. The one-argument constructor searches
 * under the window's decor view, and each lookup fails if its id is missing from the layout.
 * unbind undoes both the field assignments and the listener.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class GoodsEditStockActivity_ViewBinding implements Unbinder {
  private GoodsEditStockActivity target;

  private View viewSubmit;

  @UiThread
  public GoodsEditStockActivity_ViewBinding(GoodsEditStockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsEditStockActivity_ViewBinding(final GoodsEditStockActivity target, View source) {
    this.target = target;

    View view;
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLySkuContainer = Utils.findRequiredViewAsType(source, R.id.ly_sku_container, "field 'mLySkuContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'clickSubmit'");
    viewSubmit = view;
    // DebouncingOnClickListener ignores a tap that follows straight after one just handled, which
    // limits double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local copy so the activity's view fields can still be cleared after the target
    // reference is nulled. A second unbind finds null and throws.
    GoodsEditStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvTitle = null;
    target.mLySkuContainer = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
