/*
 * Binds the nine view fields of a goods list cell holder to the views with matching ids under the
 * given root view, using Butter Knife helpers, and clears them again in unbind. The constructor
 * does all lookups at once. unbind may run only once per binding.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CirclePickSupplyGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CirclePickSupplyGoodsListAdapter.ViewHolder target;

    @UiThread
    public CirclePickSupplyGoodsListAdapter$ViewHolder_ViewBinding(CirclePickSupplyGoodsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        target.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'soldCount'", TextView.class);
        target.stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'stock'", TextView.class);
        target.selected = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'selected'", CheckedTextView.class);
        // These three fields are plain View, so the untyped lookup is used and no cast is checked.
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        target.ivDisable = Utils.findRequiredView(source, R.id.iv_disable, "field 'ivDisable'");
        target.tvDisable = Utils.findRequiredView(source, R.id.tv_disable, "field 'tvDisable'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target and nulling the field first makes a second unbind fail fast with
        // IllegalStateException instead of clearing an already released holder.
        CirclePickSupplyGoodsListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.title = null;
        target.price = null;
        target.soldCount = null;
        target.stock = null;
        target.selected = null;
        target.content = null;
        target.ivDisable = null;
        target.tvDisable = null;
    }
}
