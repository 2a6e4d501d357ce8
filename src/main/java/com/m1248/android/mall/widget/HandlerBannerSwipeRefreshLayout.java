package com.m1248.android.mall.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * SwipeRefreshLayout that lets mostly horizontal drags reach horizontally scrolling children
 * instead of starting a refresh.
 */
public class HandlerBannerSwipeRefreshLayout extends SwipeRefreshLayout {
    public HandlerBannerSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public HandlerBannerSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Per-gesture state, reset on every ACTION_DOWN.
     */
    float downX = 0;
    float downY = 0;
    boolean horizontalSwipe = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN){
            //when finger down,reset the flag variable
            downX = ev.getX();
            downY = ev.getY();
            horizontalSwipe = false;
            //let SwipeRefreshLayout can deal with the event first
            return super.onInterceptTouchEvent(ev);
        }

        MotionEventCompat.getActionMasked(ev);

        /**
         *if finger moving, then get the offsetX and offsetY, if offsetX is greater
         *than offsetY, then we assume that the direction is horizontal and return false,
         *so in this scenario the gestures will be passed to the child view
         * */
        int offsetX = (int) Math.abs(ev.getX() - downX);
        int offsetY = (int) Math.abs(ev.getY() - downY);
        if(offsetX > offsetY){
            //the horizontal direction, threshold = 100
            if(offsetX >= 100){
                horizontalSwipe = true;
            }
            // Not intercepted even below the threshold. horizontalSwipe only latches once the drag
            // reaches 100 px.
            return false;
        }

        //once a horizontal swipe was detected, keep passing the gestures to the child view
        if (horizontalSwipe) {
            return false;
        }

        //otherwise let SwipeRefreshLayout handle the gestures
        return super.onInterceptTouchEvent(ev);
    }
}
