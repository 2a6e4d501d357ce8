/*
 * Shows a window of rows built by the adapter around currentItem and steps currentItem by whole
 * rows as the finger moves. Every change of current item, cyclic mode, visible count or adapter
 * goes through rebuild, which drops all rows and asks the adapter for fresh ones, so after each
 * rebuild the adapter's item-view list matches the visible rows. dispatchDraw then paints the
 * foreground over the middle row and optional fades above and below it.
 */
package com.m1248.android.mall.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.m1248.android.mall.widget.wheel.adapters.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: visibleItems rows with the current item in the middle. Dragging by one row
 * height moves the current item by one; a cyclic wheel wraps around its ends.
 */
public class WheelView extends LinearLayout {

    private WheelAdapter adapter;
    private int currentItem;
    /**
     * rebuild adds visibleItems / 2 rows on each side of the current one, so an even value such as
     * 4 gives the same five rows as 5.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean drawShadows;
    private Drawable foreground;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private float lastTouchY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A current item too large for the new adapter resets to 0 without telling the changing
        // listeners.
        if (currentItem >= adapter.getItemCount()) {
            currentItem = 0;
        }
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap on a cyclic wheel and are clamped otherwise. Changing listeners
     * hear every real change.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        // On a cyclic wheel the double modulo also maps negatives, e.g. with 10 items -1 becomes 9
        // and 12 becomes 2; otherwise -1 clamps to 0 and 12 to 9.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        // Returns before rebuilding when nothing changes, e.g. dragging past the end of a
        // non-cyclic wheel.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;
        rebuild();
    }

    public void setWheelForeground(int resId) {
        foreground = getResources().getDrawable(resId);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // The adapter records every row it builds, so its list is emptied before new rows are
        // requested.
        adapter.getItemViews().clear();
        int count = adapter.getItemCount();
        if (count == 0) {
            return;
        }
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            // On a non-cyclic wheel, rows before the first item or after the last keep their
            // out-of-range index and become padding rows.
            int index = cyclic ? ((i % count) + count) % count : i;
            View row = adapter.getItem(index >= 0 && index < count ? index : 0, this);
            if (index < 0 || index >= count) {
                // A padding row past an end: an unseen row of the same shape, so it takes one row's height.
                adapter.getItemViews().remove(adapter.getItemViews().size() - 1);
                row.setVisibility(INVISIBLE);
            }
            // Height 0 with weight 1 gives every row an equal share of the wheel's height.
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float rowHeight = getHeight() / (float) Math.max(1, getChildCount());
                if (rowHeight > 0) {
                    // Counts whole rows moved since the last step: dragging up 100 px with 40 px
                    // rows gives 2 steps and moves lastTouchY by 80 px, keeping the 20 px
                    // remainder for the next move; moving up raises the current item.
                    int steps = (int) ((lastTouchY - event.getY()) / rowHeight);
                    if (steps != 0) {
                        lastTouchY -= steps * rowHeight;
                        setCurrentItem(currentItem + steps);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The middle row is index rows / 2, e.g. 5 rows in 250 px put it at 100 to 150.
        int rows = Math.max(1, getChildCount());
        int rowHeight = getHeight() / rows;
        int center = (rows / 2) * rowHeight;
        if (foreground != null) {
            foreground.setBounds(0, center, getWidth(), center + rowHeight);
            foreground.draw(canvas);
        }
        if (drawShadows) {
            // Each fade runs from mostly opaque white at the outer edge to transparent next to the
            // middle row.
            int[] colors = {0xDDFFFFFF, Color.TRANSPARENT};
            GradientDrawable top = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            top.setBounds(0, 0, getWidth(), center);
            top.draw(canvas);
            GradientDrawable bottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
            bottom.setBounds(0, center + rowHeight, getWidth(), getHeight());
            bottom.draw(canvas);
        }
    }
}
