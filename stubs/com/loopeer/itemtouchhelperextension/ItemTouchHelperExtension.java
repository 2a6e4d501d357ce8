// Stand-in for loopeer's ItemTouchHelperExtension (not served): a swipe helper for RecyclerView rows
// that stops a row half-open at its action width (Extension.getActionWidth()) instead of swiping it away,
// keeps one row open at a time, and closes it on closeOpened() or on a touch on another row. Drawing is
// left to Callback.onChildDraw, as with the platform ItemTouchHelper.
package com.loopeer.itemtouchhelperextension;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ItemTouchHelperExtension extends RecyclerView.ItemDecoration
        implements RecyclerView.OnItemTouchListener {

    /** Implemented by row holders that can be swiped open. */
    public interface Extension {
        float getActionWidth();
    }

    /** Same contract as the platform ItemTouchHelper.Callback. */
    public abstract static class Callback extends ItemTouchHelper.Callback {
    }

    private final Callback callback;
    private RecyclerView recyclerView;
    private int touchSlop;
    private RecyclerView.ViewHolder selected;
    private RecyclerView.ViewHolder opened;
    private float startX;
    private float startY;
    private float baseDx;
    private float dx;
    private boolean dragging;

    public ItemTouchHelperExtension(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addItemDecoration(this);
        recyclerView.addOnItemTouchListener(this);
    }

    public void closeOpened() {
        if (opened != null) {
            RecyclerView.ViewHolder holder = opened;
            opened = null;
            dx = 0;
            callback.clearView(recyclerView, holder);
            recyclerView.invalidate();
        }
    }

    private boolean canSwipe(RecyclerView.ViewHolder holder) {
        int flags = callback.getMovementFlags(recyclerView, holder);
        int swipe = callback.convertToAbsoluteDirection(flags, recyclerView.getLayoutDirection()) >> 8 & 0xff;
        return holder instanceof Extension && (swipe & ItemTouchHelper.LEFT) != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = e.getX();
                startY = e.getY();
                dragging = false;
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                if (opened != null && holder != opened) {
                    closeOpened();
                }
                selected = holder != null && canSwipe(holder) ? holder : null;
                baseDx = selected != null && selected == opened ? dx : 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (selected != null && !dragging) {
                    float mx = e.getX() - startX;
                    if (Math.abs(mx) > touchSlop && Math.abs(mx) > Math.abs(e.getY() - startY)) {
                        dragging = true;
                    }
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (selected == null) {
            return;
        }
        float width = ((Extension) selected).getActionWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dx = Math.max(-width, Math.min(0, baseDx + e.getX() - startX));
                opened = selected;
                rv.invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Here the row jumps straight to fully open or fully closed. The library instead
                // settles it there with a recover animation.
                if (dx < -width / 2) {
                    dx = -width;
                    opened = selected;
                    rv.invalidate();
                } else {
                    opened = selected;
                    closeOpened();
                }
                selected = null;
                break;
            default:
                break;
        }
    }

    /**
     * The empty body means a child that disallows intercepting leaves the selected row still
     * tracked. The platform ItemTouchHelper drops its selected row in that case.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (opened != null) {
            callback.onChildDraw(c, parent, opened, dx, 0, ItemTouchHelper.ACTION_STATE_SWIPE, dragging);
        }
    }
}
