/*
 * Binds the five view fields of a circle list cell holder to the views with matching ids under the
 * given root view, and clears them in unbind. Each lookup is required and type-checked. unbind may
 * run only once.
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

public class CirclePickSyncAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CirclePickSyncAdapter.ViewHolder target;

    @UiThread
    public CirclePickSyncAdapter$ViewHolder_ViewBinding(CirclePickSyncAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing under source or the view has another class; the quoted text
        // names the field in that error.
        target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.ownType = Utils.findRequiredViewAsType(source, R.id.tv_own_type, "field 'ownType'", TextView.class);
        target.info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'info'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'check'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking the target and nulling it first makes a second unbind throw
        // IllegalStateException.
        CirclePickSyncAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
        target.ownType = null;
        target.info = null;
        target.check = null;
    }
}
