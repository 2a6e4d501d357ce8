/*
 * Butter Knife binding for the group-buy header row. The constructor finds each header view by id
 * in the inflated row and stores it in the holder; unbind clears the same fields and the target.
 * Each lookup is required, so every id must exist in the header layout. unbind runs only once, and
 * a second call throws.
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

public class GrouponOrderDetailAdapter$HeaderHolder_ViewBinding implements Unbinder {
    private GrouponOrderDetailAdapter.HeaderHolder target;

    /**
     * Most views are cast to TextView for setText. ivStatus is an ImageView so it can take
     * setImageResource, and copy stays a plain View because it only takes a click listener.
     */
    @UiThread
    public GrouponOrderDetailAdapter$HeaderHolder_ViewBinding(GrouponOrderDetailAdapter.HeaderHolder target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tel'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
        target.teamNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_number, "field 'teamNumber'", TextView.class);
        target.leaderName = Utils.findRequiredViewAsType(source, R.id.tv_leader_name, "field 'leaderName'", TextView.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mobile'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'createTime'", TextView.class);
        target.sendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'sendTime'", TextView.class);
        target.deliveryType = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'deliveryType'", TextView.class);
        target.deliveryNo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_no, "field 'deliveryNo'", TextView.class);
        target.copy = Utils.findRequiredView(source, R.id.tv_copy, "field 'copy'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared before the fields, so a repeated call hits the null check and
        // throws.
        GrouponOrderDetailAdapter.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, releasing the row's views.
        target.tvStatus = null;
        target.ivStatus = null;
        target.name = null;
        target.tel = null;
        target.address = null;
        target.teamNumber = null;
        target.leaderName = null;
        target.mobile = null;
        target.createTime = null;
        target.sendTime = null;
        target.deliveryType = null;
        target.deliveryNo = null;
        target.copy = null;
    }
}
