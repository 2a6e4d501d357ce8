/*
 * Binds the image and in-use marker views of a ShopTemplateListAdapter row to its ViewHolder and
 * clears them on unbind. The marker is looked up as a plain View, so any view type works there,
 * while the image must be an ImageView.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopTemplateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopTemplateListAdapter.ViewHolder holder;

  @UiThread
  public ShopTemplateListAdapter$ViewHolder_ViewBinding(ShopTemplateListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    holder.using = Utils.findRequiredView(source, R.id.tv_using, "field 'using'");
  }

  @CallSuper
  @Override
  public void unbind() {
    ShopTemplateListAdapter.ViewHolder holder = this.holder;
    // A second unbind ends here, because the first one cleared the holder reference.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.image = null;
    holder.using = null;
  }
}
