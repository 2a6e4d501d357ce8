// Stand-in for the drag-flow layout's ViewUtils (renamed copy of heaven7 DragFlowLayout, not served).
package com.quabevik.android.dragflowlayout;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isViewUnderInScreen(View view, int rawX, int rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + view.getWidth()
                && rawY >= location[1] && rawY < location[1] + view.getHeight();
    }
}
