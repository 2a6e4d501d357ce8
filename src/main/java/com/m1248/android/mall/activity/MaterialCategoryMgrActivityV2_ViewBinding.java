/*
 * Butter Knife binding that puts the layout's recycler_view into
 * MaterialCategoryMgrActivityV2.mRecyclerView. The one-argument constructor looks the view up in
 * the window's decor view, and unbind nulls the field and the stored target.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class MaterialCategoryMgrActivityV2_ViewBinding implements Unbinder {
    private MaterialCategoryMgrActivityV2 target;

    @UiThread
    public MaterialCategoryMgrActivityV2_ViewBinding(MaterialCategoryMgrActivityV2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialCategoryMgrActivityV2_ViewBinding(MaterialCategoryMgrActivityV2 target, View source) {
        this.target = target;

        // Butter Knife throws if the id is missing or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialCategoryMgrActivityV2 target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
