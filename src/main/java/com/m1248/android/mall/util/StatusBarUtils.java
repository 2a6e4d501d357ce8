package com.m1248.android.mall.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.m1248.android.mall.R;

/**
 * For screens laid out under a transparent status bar: moves the toolbar (action_bar) down by the
 * status bar's height, so the bar's content is not covered while its background still fills the
 * space behind the status bar.
 */
public class StatusBarUtils {

    public static void adjustStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        View toolbar = activity.findViewById(R.id.action_bar);
        if (toolbar == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
