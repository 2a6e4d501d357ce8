package com.m1248.android.mall.adapter;

import android.view.View;

import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension;
import com.midatia.common.base.BaseRecyclerAdapter;

/**
 * A row that slides its content aside to show an action view lying under it (see
 * CircleEntrySwipeCallback). The row opens as far as the action view is wide.
 */
public abstract class SwipeViewHolder extends BaseRecyclerAdapter.BaseViewHolder implements ItemTouchHelperExtension.Extension {

    public SwipeViewHolder(int viewType, View itemView) {
        super(itemView, viewType);
    }

    /**
     * The part of the row that slides.
     */
    public abstract View getContent();

    @Override
    public float getActionWidth() {
        return getSwipeWidth();
    }

    public float getSwipeWidth() {
        return 0;
    }

    public boolean isSwipeEnabled() {
        return true;
    }

    public boolean isOpened() {
        return false;
    }
}
