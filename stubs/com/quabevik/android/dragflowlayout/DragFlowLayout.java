// Stand-in for the drag-flow layout (a renamed copy of heaven7 DragFlowLayout, not served): lays its item
// views out in wrapping rows, one view per item made from the adapter's layout; a tap is reported to the
// item-click listener; a long press on an item whose data is draggable (IDraggable) picks it up and moving
// it over another item moves it to that place.
package com.quabevik.android.dragflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DragFlowLayout extends ViewGroup {

    public static final int DRAG_STATE_IDLE = 1;
    public static final int DRAG_STATE_DRAGGING = 2;

    public interface OnItemClickListener {
        boolean performClick(DragFlowLayout layout, View childView, MotionEvent event, int position);
    }

    public class DragItemManager {

        @SuppressWarnings("unchecked")
        public <T> List<T> getItems() {
            List<T> items = new ArrayList<>();
            for (int k = 0; k < getChildCount(); k++) {
                items.add((T) adapter.getData(getChildAt(k)));
            }
            return items;
        }

        public int getItemCount() {
            return getChildCount();
        }

        public void addItems(List<?> items) {
            for (Object item : items) {
                addItem(getChildCount(), item);
            }
        }

        public void clearItems() {
            for (int k = getChildCount() - 1; k >= 0; k--) {
                removeItemAt(k);
            }
        }

        @SuppressWarnings("unchecked")
        public void addItem(int index, Object item) {
            View view = pool.isEmpty() ? inflateItem() : pool.remove(pool.size() - 1);
            adapter.onBindData(view, dragState, item);
            addView(view, index);
            for (IViewObserver observer : observers) {
                observer.onAddView(view, index);
            }
        }

        public void removeItem(Object item) {
            for (int k = 0; k < getChildCount(); k++) {
                Object data = adapter.getData(getChildAt(k));
                if (data == item || (data != null && data.equals(item))) {
                    removeItemAt(k);
                    return;
                }
            }
        }
    }

    private final DragItemManager itemManager = new DragItemManager();
    private final List<IViewObserver> observers = new ArrayList<>();
    private final List<View> pool = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private DragAdapter adapter;
    private OnItemClickListener itemClickListener;
    private int dragState = DRAG_STATE_IDLE;
    private View dragging;
    private float downX;
    private float downY;

    public DragFlowLayout(Context context) {
        this(context, null);
    }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = childUnder(e.getX(), e.getY());
                return child != null && itemClickListener != null
                        && itemClickListener.performClick(DragFlowLayout.this, child, e, indexOfChild(child));
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = childUnder(e.getX(), e.getY());
                Object data = child == null ? null : adapter.getData(child);
                if (data instanceof IDraggable && ((IDraggable) data).isDraggable()) {
                    dragging = child;
                    dragState = DRAG_STATE_DRAGGING;
                    downX = e.getX();
                    downY = e.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        });
    }

    public void setDragAdapter(DragAdapter adapter) {
        this.adapter = adapter;
        pool.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void addViewObserver(IViewObserver observer) {
        observers.add(observer);
    }

    /** Makes count item views ahead of use. */
    public void prepareItemsByCount(int count) {
        while (pool.size() < count) {
            pool.add(inflateItem());
        }
    }

    public DragItemManager getDragItemManager() {
        return itemManager;
    }

    private View inflateItem() {
        return LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false);
    }

    private void removeItemAt(int index) {
        View view = getChildAt(index);
        removeViewAt(index);
        for (IViewObserver observer : observers) {
            observer.onRemoveView(view, index);
        }
    }

    private View childUnder(float x, float y) {
        for (int k = getChildCount() - 1; k >= 0; k--) {
            View child = getChildAt(k);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return dragging != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (dragging != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    View target = childUnder(event.getX(), event.getY());
                    if (target != null && target != dragging) {
                        int to = indexOfChild(target);
                        float left = dragging.getLeft() + dragging.getTranslationX();
                        float top = dragging.getTop() + dragging.getTranslationY();
                        removeView(dragging);
                        addView(dragging, to);
                        dragging.setTranslationX(left - target.getLeft());
                        dragging.setTranslationY(top - target.getTop());
                    }
                    dragging.setTranslationX(dragging.getTranslationX() + event.getX() - downX);
                    dragging.setTranslationY(dragging.getTranslationY() + event.getY() - downY);
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging.setTranslationX(0);
                    dragging.setTranslationY(0);
                    dragging = null;
                    dragState = DRAG_STATE_IDLE;
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
