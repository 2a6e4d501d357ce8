/*
 * Connects each field of a material list row holder to its view in the row layout, and later
 * disconnects them. The constructor resolves every view by id within the inflated row and stores
 * it on the holder. unbind() then drops those references. The holder's fields are only usable
 * between these two calls.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.MultiImageView;

public class MaterialListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until the first unbind(), and this
   * is what lets unbind() detect a repeated call.
   */
  private MaterialListAdapter.ViewHolder target;

  @UiThread
  public MaterialListAdapter$ViewHolder_ViewBinding(MaterialListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each Butter Knife required lookup throws if the id is missing from the row or the view has a
    // different type, so a layout change fails when the row is built rather than later on a null
    // field. The quoted field name appears in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'video'", TextView.class);
    target.videoLink = Utils.findRequiredViewAsType(source, R.id.tv_video_link, "field 'videoLink'", TextView.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multi_image, "field 'multiImageView'", MultiImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'productPrice'", TextView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'productTitle'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'productImage'", ImageView.class);
    // These four are only used as click targets or for visibility, so they are looked up without a
    // type check.
    target.share = Utils.findRequiredView(source, R.id.iv_share, "field 'share'");
    target.delete = Utils.findRequiredView(source, R.id.iv_delete, "field 'delete'");
    target.edit = Utils.findRequiredView(source, R.id.iv_edit, "field 'edit'");
    target.product = Utils.findRequiredView(source, R.id.ly_product, "field 'product'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind() throws "Bindings already
    // cleared." instead of silently doing nothing.
    MaterialListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.avatar = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.video = null;
    target.videoLink = null;
    target.multiImageView = null;
    target.productPrice = null;
    target.productTitle = null;
    target.productImage = null;
    target.share = null;
    target.delete = null;
    target.edit = null;
    target.product = null;
  }
}
