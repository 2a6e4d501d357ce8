/*
 * Butter Knife view binding for the wholesale list row holder. The constructor looks up each view
 * by id in the row and assigns it to the matching holder field, and Utils fails with the quoted
 * field description if a view is missing or has the wrong type. unbind clears the holder reference
 * and every field, and it can run only once per binding.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class WholesaleMgrListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WholesaleMgrListAdapter.ViewHolder holder;

    @UiThread
    public WholesaleMgrListAdapter$ViewHolder_ViewBinding(WholesaleMgrListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
        holder.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        holder.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        holder.proxyPrice = Utils.findRequiredViewAsType(source, R.id.tv_proxy_price, "field 'proxyPrice'", TextView.class);
        holder.minBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_min_buy_count, "field 'minBuyCount'", TextView.class);
        holder.soldCount = Utils.findRequiredViewAsType(source, R.id.tv_soldcount, "field 'soldCount'", TextView.class);
        holder.container = Utils.findRequiredViewAsType(source, R.id.ly_multi_container, "field 'container'", LinearLayout.class);
        // These fields are declared as plain View, so they are looked up without a type cast.
        holder.multi = Utils.findRequiredView(source, R.id.ly_multi, "field 'multi'");
        holder.edit = Utils.findRequiredView(source, R.id.rl_opt_1, "field 'edit'");
        holder.delete = Utils.findRequiredView(source, R.id.rl_opt_2, "field 'delete'");
        holder.offer = Utils.findRequiredView(source, R.id.rl_opt_3, "field 'offer'");
        holder.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_opt_3, "field 'tvOffer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WholesaleMgrListAdapter.ViewHolder holder = this.holder;
        // A second unbind finds the reference already cleared and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the guard above catches any later call.
        this.holder = null;

        holder.image = null;
        holder.title = null;
        holder.price = null;
        holder.proxyPrice = null;
        holder.minBuyCount = null;
        holder.soldCount = null;
        holder.container = null;
        holder.multi = null;
        holder.edit = null;
        holder.delete = null;
        holder.offer = null;
        holder.tvOffer = null;
    }
}
