/*
 * Stacks two children as full-size pages, the second laid out one height below the first, and lets
 * a vertical drag move both together to switch between them. Both touch methods record the down
 * position and call startDrag, which captures the current page by hand once its content can scroll
 * no further that way. ViewDragHelper then moves the captured page while DragCallback shifts the
 * other by the same amount. On release the page settles at the far edge or back at zero, and
 * computeScroll reads the first page's final top to update page and call the listener.
 */
package com.m1248.android.mall.widget.pullnext;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two full-height pages, its first and second child, one above the other. Pulling up at the end of
 * the first page drags the second one in; pulling down at the start of the second page drags the
 * first one back. A drag released past the threshold (or flung) finishes the page change and tells
 * the listener; a shorter one springs back.
 */
public class DragLayout extends ViewGroup {

    /**
     * Release distance in dp past which a slow drag completes the page change; converted to pixels
     * once in the constructor, e.g. 160 px at density 2.
     */
    private static final int THRESHOLD_DP = 80;

    private final ViewDragHelper dragHelper;
    private final int threshold;
    private View frameTop;
    private View frameBottom;
    /**
     * 0 while the first page shows, 1 while the second does; changed only in computeScroll once a
     * settle ends, and read by onLayout so a relayout keeps the current page in view.
     */
    private int page;
    private float downY;
    private NextPageListener nextPageListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (THRESHOLD_DP * getResources().getDisplayMetrics().density);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setNextPageListener(NextPageListener listener) {
        this.nextPageListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        frameTop = getChildAt(0);
        frameBottom = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        frameTop.measure(childWidth, childHeight);
        frameBottom.measure(childWidth, childHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight();
        // On page 1 the first page is laid out one height above the top, e.g. height 1000 puts it
        // at -1000 to 0 and the second page at 0 to 1000.
        int top = page == 0 ? 0 : -height;
        frameTop.layout(0, top, r - l, top + height);
        frameBottom.layout(0, top + height, r - l, top + 2 * height);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        return startDrag(ev) || intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        startDrag(ev);
        dragHelper.processTouchEvent(ev);
        return true;
    }

    /**
     * Captures the current page once the finger has moved past the touch slop towards the other
     * page and the page's content has nothing more to scroll that way.
     */
    private boolean startDrag(MotionEvent ev) {
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || dragHelper.getCapturedView() != null) {
            return false;
        }
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= dragHelper.getTouchSlop()) {
            return false;
        }
        // Next needs page 0, the finger moving up (dy negative) and the first page's content at
        // its bottom; previous needs page 1, the finger moving down and the second page's content
        // at its top.
        boolean toNext = page == 0 && dy < 0 && !canScroll(frameTop, 1);
        boolean toPrevious = page == 1 && dy > 0 && !canScroll(frameBottom, -1);
        if (!toNext && !toPrevious) {
            return false;
        }
        // Capture is done by hand because tryCaptureView refuses every capture; returning true
        // lets onInterceptTouchEvent take the gesture from the children.
        dragHelper.captureChildView(page == 0 ? frameTop : frameBottom, ev.getPointerId(0));
        return true;
    }

    /**
     * True if the view or any visible descendant, searched depth first, can still scroll that way
     * (1 is down, -1 is up).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        // The first page's top at 0 means page 0 and at minus the height means page 1; any other
        // position keeps the current page, so a spring-back calls no listener.
        int newPage = frameTop.getTop() == 0 ? 0 : frameTop.getTop() == -getHeight() ? 1 : page;
        if (newPage != page) {
            page = newPage;
            if (nextPageListener != null) {
                if (page == 1) {
                    nextPageListener.onNextPage();
                } else {
                    nextPageListener.onPreviousPage();
                }
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // pages are captured only by startDrag
            return false;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (child == frameTop) {
                return Math.max(-getHeight(), Math.min(0, top));
            }
            return Math.max(0, Math.min(getHeight(), top));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            View other = changedView == frameTop ? frameBottom : frameTop;
            // Moves the other page by the same dy so the two pages stay exactly one height apart.
            other.offsetTopAndBottom(dy);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int target;
            if (releasedChild == frameTop) {
                // The first page completes when pulled more than the threshold above 0 or flung up
                // faster than ten times the helper's minimum velocity; with threshold 160 px, a
                // slow release at top -200 goes to minus the height, at -100 back to 0.
                target = releasedChild.getTop() < -threshold || yvel < -dragHelper.getMinVelocity() * 10 ? -getHeight() : 0;
            } else {
                target = releasedChild.getTop() > threshold || yvel > dragHelper.getMinVelocity() * 10 ? getHeight() : 0;
            }
            dragHelper.settleCapturedViewAt(0, target);
            ViewCompat.postInvalidateOnAnimation(DragLayout.this);
        }
    }

    public interface NextPageListener {
        void onNextPage();

        void onPreviousPage();
    }
}
