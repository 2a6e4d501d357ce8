/*
 * Binds the two header labels and the row container of CommunityCouponEarnItemView to its fields
 * by id, and clears them on unbind. The one-argument constructor passes the view as both target
 * and lookup root.
 */
package com.m1248.android.mall.activity.view.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CommunityCouponEarnItemView_ViewBinding implements Unbinder {

    private CommunityCouponEarnItemView target;

    @UiThread
    public CommunityCouponEarnItemView_ViewBinding(CommunityCouponEarnItemView target) {
        this(target,target);
    }

    @UiThread
    public CommunityCouponEarnItemView_ViewBinding(CommunityCouponEarnItemView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, naming the quoted field in the message.
        target.tvPurposeLabel = Utils.findRequiredViewAsType(source, R.id.tv_purpose_label, "field 'tvPurposeLabel'", TextView.class);
        target.tvPurposeValue = Utils.findRequiredViewAsType(source,R.id.tv_purpose_value,"field 'tvPurposeValue'",TextView.class);
        target.container = Utils.findRequiredViewAsType(source,R.id.container,"field 'container'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityCouponEarnItemView target = this.target;
        // A second unbind throws, because the first one nulled target.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.tvPurposeLabel=null;
        target.tvPurposeValue=null;
        target.container=null;
    }
}
