/*
 * Attaches the single image view of a ShopTemplateTopBgListAdapter row to its ViewHolder and
 * clears it on unbind. The lookup throws when iv_image is missing or is not an ImageView, and
 * unbinding twice throws IllegalStateException.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopTemplateTopBgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopTemplateTopBgListAdapter.ViewHolder holder;

  @UiThread
  public ShopTemplateTopBgListAdapter$ViewHolder_ViewBinding(
      ShopTemplateTopBgListAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShopTemplateTopBgListAdapter.ViewHolder holder = this.holder;
    // Clearing the holder first turns any repeated unbind into this error.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.image = null;
  }
}
