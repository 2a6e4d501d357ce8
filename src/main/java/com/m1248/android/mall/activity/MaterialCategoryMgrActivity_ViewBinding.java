/*
 * Butter Knife binding that puts the layout's drag_flowLayout into
 * MaterialCategoryMgrActivity.mDragFlowlayout. The one-argument constructor looks the view up in
 * the window's decor view, and unbind nulls the field and the stored target.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabevik.android.dragflowlayout.DragFlowLayout;
import com.m1248.android.mall.R;

public class MaterialCategoryMgrActivity_ViewBinding implements Unbinder {
    private MaterialCategoryMgrActivity target;

    @UiThread
    public MaterialCategoryMgrActivity_ViewBinding(MaterialCategoryMgrActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaterialCategoryMgrActivity_ViewBinding(MaterialCategoryMgrActivity target, View source) {
        this.target = target;

        // Butter Knife throws if the id is missing or the view is not a DragFlowLayout.
        target.mDragFlowlayout = Utils.findRequiredViewAsType(source, R.id.drag_flowLayout, "field 'mDragFlowlayout'", DragFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaterialCategoryMgrActivity target = this.target;
        // target is nulled below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDragFlowlayout = null;
    }
}
