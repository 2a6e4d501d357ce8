/*
 * Binds the single LCEView of a loading, error or empty row into a
 * CircleSupplyGoodsListAdapter.LCEHolder and clears it on unbind. The lookup fails if the layout
 * has no lce_view of that type. Calling unbind twice throws, because the first call nulls target.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.LCEView;

public class CircleSupplyGoodsListAdapter$LCEHolder_ViewBinding implements Unbinder {
    private CircleSupplyGoodsListAdapter.LCEHolder target;

    @UiThread
    public CircleSupplyGoodsListAdapter$LCEHolder_ViewBinding(CircleSupplyGoodsListAdapter.LCEHolder target, View source) {
        this.target = target;

        target.lce = Utils.findRequiredViewAsType(source, R.id.lce_view, "field 'lce'", LCEView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleSupplyGoodsListAdapter.LCEHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lce = null;
    }
}
