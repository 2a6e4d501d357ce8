// Stand-in for the drag-flow layout's IViewObserver (renamed copy of heaven7 DragFlowLayout, not served).
package com.quabevik.android.dragflowlayout;

import android.view.View;

public interface IViewObserver {
    void onAddView(View child, int index);

    void onRemoveView(View child, int index);
}
