/*
 * Connects a MaterialPublishActivity to its layout. The constructor looks up eight required views
 * by id and stores them in the activity's fields. It also wires the add-product row to
 * clickAddProduct through a debounced listener, and unbind nulls those fields and detaches the
 * listener. findRequiredViewAsType fails at bind time if an id is absent or its view has another
 * type, so layout ids and field types must stay in step. The one-argument form binds against the
 * window's decor view, which needs the content to be set first.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.m1248.android.mall.R;

public class MaterialPublishActivity_ViewBinding implements Unbinder {
  private MaterialPublishActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View viewLyAddProduct;

  @UiThread
  public MaterialPublishActivity_ViewBinding(MaterialPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterialPublishActivity_ViewBinding(final MaterialPublishActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'mTvContentCount'", TextView.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'mRvImages'", RecyclerView.class);
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'mIvProduct'", ImageView.class);
    target.mTvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'mTvProductTitle'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", TextView.class);
    target.mCategoryContainer = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'mCategoryContainer'", FlexboxLayout.class);
    target.mEtLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'mEtLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ly_add_product, "method 'clickAddProduct'");
    viewLyAddProduct = view;
    // Debouncing keeps a quick double tap from starting the product picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddProduct();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialPublishActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvContentCount = null;
    target.mRvImages = null;
    target.mIvProduct = null;
    target.mTvProductTitle = null;
    target.mTvProductPrice = null;
    target.mCategoryContainer = null;
    target.mEtLink = null;

    viewLyAddProduct.setOnClickListener(null);
    viewLyAddProduct = null;
  }
}
