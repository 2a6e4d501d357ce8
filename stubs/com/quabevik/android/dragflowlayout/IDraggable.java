// Stand-in for the drag-flow layout's IDraggable (renamed copy of heaven7 DragFlowLayout, not served).
package com.quabevik.android.dragflowlayout;

public interface IDraggable {
    boolean isDraggable();
}
