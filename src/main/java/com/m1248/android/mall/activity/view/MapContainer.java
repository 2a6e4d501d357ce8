/*
 * A RelativeLayout that stops an enclosing ScrollView from taking over gestures that begin inside
 * it, for example panning a map embedded in a scrolling page. The scroll view must first be handed
 * in with setScrollView; without it the container only consumes touches and never affects the
 * parent.
 */
package com.m1248.android.mall.activity.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class MapContainer extends RelativeLayout {

    private ScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs on every event passing through: every action except ACTION_UP, including
        // ACTION_CANCEL, asks the scroll view not to intercept, and ACTION_UP gives interception
        // back.
        if (scrollView != null) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                scrollView.requestDisallowInterceptTouchEvent(false);
            } else {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Never intercepts, so child views such as the map still receive every event.
        return false;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes any touch that no child handled, so it does not reach the views behind this
        // one.
        return true;
    }
}
