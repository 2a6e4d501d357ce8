/*
 * Keeps a static stack of weak references to page views, with the top entry being the current
 * page. pushView and removeView lock on the stack. SlideHelper uses getSecondTopView to shift the
 * page beneath during a slide. Because the references are weak, the stack does not keep views
 * alive, and a cleared entry yields null.
 */
package com.midatia.common.widget.swipeback;

import android.view.View;

import com.midatia.common.kit.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Stack;

public class SlideViewKeeper {
    private static final String TAG = "SlideViewKeeper";
    //用来保存当前最顶部的View
    private static Stack<WeakReference<View>> viewStack = new Stack<WeakReference<View>>();

    public static synchronized void pushView(final View topView) {
        synchronized (viewStack) {
            LogUtils.log(TAG,"Push top view:" + topView);
            viewStack.push(new WeakReference<View>(topView));
        }
    }

    /**
     * Removes the first entry, scanning from the bottom, whose referent is the same instance as
     * topView. The loop breaks right after the removal, so the iterator is never advanced past the
     * change. Passing null matches the first cleared entry.
     */
    public static synchronized void removeView(final View topView) {
        synchronized (viewStack) {
            try {
                Iterator<WeakReference<View>> it = viewStack.iterator();
                while (it.hasNext()) {
                    WeakReference<View> currentViewRef = it.next();
                    View currentView = currentViewRef.get();
                    if (currentView == topView) {
                        LogUtils.log(TAG, "Remove top view:" + topView);
                        viewStack.remove(currentViewRef);
                        break;
                    }
                }
            } catch (ConcurrentModificationException e) {
                e.printStackTrace();
            }
        }
    }

    public static View getSecondTopView() {
        if (viewStack.size() > 1) {
            // Returns the entry just below the top, which may be null if that view has already
            // been collected.
            return viewStack.get(viewStack.size() - 2).get();
        } else {
            return null;
        }
    }
}
