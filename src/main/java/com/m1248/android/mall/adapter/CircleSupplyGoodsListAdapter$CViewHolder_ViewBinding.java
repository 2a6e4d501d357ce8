/*
 * Wires the eight views of one supplied-goods row into a CircleSupplyGoodsListAdapter.CViewHolder
 * and releases them again. The constructor finds each view by id inside the row's source view and
 * assigns it to the holder field that the quoted text names. That text appears in the error raised
 * when a view is missing or has the wrong type. unbind must run at most once: it drops the stored
 * holder first, then nulls every field so the holder no longer references the row's views.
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

public class CircleSupplyGoodsListAdapter$CViewHolder_ViewBinding implements Unbinder {
    private CircleSupplyGoodsListAdapter.CViewHolder target;

    @UiThread
    public CircleSupplyGoodsListAdapter$CViewHolder_ViewBinding(CircleSupplyGoodsListAdapter.CViewHolder target, View source) {
        this.target = target;

        target.select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'select'", ImageView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        target.opt = Utils.findRequiredViewAsType(source, R.id.iv_option, "field 'opt'", ImageView.class);
        target.stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'stock'", TextView.class);
        target.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'soldCount'", TextView.class);
        target.hostDeleted = Utils.findRequiredViewAsType(source, R.id.tv_host_deleted, "field 'hostDeleted'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleSupplyGoodsListAdapter.CViewHolder target = this.target;
        // A second unbind finds target already null and throws, rather than silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select = null;
        target.image = null;
        target.title = null;
        target.price = null;
        target.opt = null;
        target.stock = null;
        target.soldCount = null;
        target.hostDeleted = null;
    }
}
