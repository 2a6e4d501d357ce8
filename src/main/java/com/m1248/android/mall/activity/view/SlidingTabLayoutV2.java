/*
 * Extends the sliding tab strip to pass its horizontal scroll changes to an optional listener.
 * Each scroll first runs the parent's handling, then forwards the new and old offsets.
 */
package com.m1248.android.mall.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;

public class SlidingTabLayoutV2 extends SlidingTabLayout {

    /**
     * With no listener set, scroll changes are not forwarded.
     */
    private ScrollListener scrollListener;

    public void setOnScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    public SlidingTabLayoutV2(Context context) {
        super(context);
    }

    public SlidingTabLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent is called first, so the strip's own scroll handling finishes before the
        // listener sees the event.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public interface ScrollListener {
        void onScrollChange(View v, int scrollX, int scrollY, int oldX, int oldY);
    }
}
