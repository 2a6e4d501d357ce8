/*
 * Wires the eight views of one coupon row into a CommunityCouponBatchShareAdapter.ViewHolder and
 * releases them again. The constructor finds each view by id in the row's source view and stores
 * it in the field that the quoted text names. That text appears in the error raised when a view is
 * missing or has the wrong type. unbind clears the stored holder first and then nulls all eight
 * fields, so the holder drops every view reference.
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

public class CommunityCouponBatchShareAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommunityCouponBatchShareAdapter.ViewHolder target;

    @UiThread
    public CommunityCouponBatchShareAdapter$ViewHolder_ViewBinding(CommunityCouponBatchShareAdapter.ViewHolder target, View source) {
        this.target = target;

        target.check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'check'", ImageView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'location'", TextView.class);
        target.earn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'earn'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
        target.orgPrice = Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'orgPrice'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'share'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityCouponBatchShareAdapter.ViewHolder target = this.target;
        // Once target is null the bindings are gone, so a repeated unbind is reported as an error
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.check = null;
        target.image = null;
        target.title = null;
        target.location = null;
        target.earn = null;
        target.price = null;
        target.orgPrice = null;
        target.share = null;
    }
}
