/*
 * Butter Knife view binding for the withdrawal-record row holder: the constructor fills the four
 * text fields from the row by id and fails if any is missing, and unbind clears them. unbind can
 * run only once; a second call finds the reference already cleared and throws
 * IllegalStateException.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class WithdrawRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WithdrawRecordListAdapter.ViewHolder holder;

    @UiThread
    public WithdrawRecordListAdapter$ViewHolder_ViewBinding(WithdrawRecordListAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.datetime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'datetime'", TextView.class);
        holder.amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amount'", TextView.class);
        holder.to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'to'", TextView.class);
        holder.status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'status'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRecordListAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first so that the guard above rejects a repeated unbind.
        this.holder = null;

        holder.datetime = null;
        holder.amount = null;
        holder.to = null;
        holder.status = null;
    }
}
