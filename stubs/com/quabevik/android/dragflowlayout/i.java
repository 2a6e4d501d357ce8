// Stand-in for the drag-flow layout's IViewObserver (renamed copy of heaven7 DragFlowLayout, not served):
// b(..) = onAddView, c(..) = onRemoveView.
package com.quabevik.android.dragflowlayout;

import android.view.View;

public interface i {
    void b(View child, int index);

    void c(View child, int index);
}
