package com.m1248.android.mall.adapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension;

/**
 * Swipe-to-reveal for circle rows: a row whose SwipeViewHolder allows swiping slides left to show
 * its action; rows never move or get dismissed.
 */
public class CircleEntrySwipeCallback extends ItemTouchHelperExtension.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SwipeViewHolder && ((SwipeViewHolder) viewHolder).isSwipeEnabled()) {
            return makeMovementFlags(0, ItemTouchHelper.LEFT);
        }
        return 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder instanceof SwipeViewHolder) {
            // Only the content slides; the action view under it stays in place.
            ((SwipeViewHolder) viewHolder).getContent().setTranslationX(dX);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof SwipeViewHolder) {
            ((SwipeViewHolder) viewHolder).getContent().setTranslationX(0);
        }
    }
}
