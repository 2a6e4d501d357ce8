// Stand-in for the drag-flow layout's IDraggable (renamed copy of heaven7 DragFlowLayout, not served),
// under the obfuscated name the app uses: lM() is isDraggable().
package com.quabevik.android.dragflowlayout;

public interface g {
    boolean lM();
}
