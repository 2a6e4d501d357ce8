/*
 * Butter Knife binding for one participant row. The constructor finds each view by id and stores
 * it in the record holder, and unbind clears them once, throwing on a repeated call. Every id is
 * required in the record layout.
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

public class GrouponOrderDetailAdapter$RecordHolder_ViewBinding implements Unbinder {
    private GrouponOrderDetailAdapter.RecordHolder target;

    @UiThread
    public GrouponOrderDetailAdapter$RecordHolder_ViewBinding(GrouponOrderDetailAdapter.RecordHolder target, View source) {
        this.target = target;

        target.orderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNo'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
        // avatar is bound as an ImageView because the adapter loads the user's picture into it.
        // The rest are TextViews, including the refund button.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
        target.leader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'leader'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
        target.memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'memo'", TextView.class);
        target.refund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'refund'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrouponOrderDetailAdapter.RecordHolder target = this.target;
        // target is nulled before the fields, so a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Mirrors the constructor's assignments one for one.
        target.orderNo = null;
        target.status = null;
        target.avatar = null;
        target.name = null;
        target.num = null;
        target.leader = null;
        target.desc = null;
        target.memo = null;
        target.refund = null;
    }
}
