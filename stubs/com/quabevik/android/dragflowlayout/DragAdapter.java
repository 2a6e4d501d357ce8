// Stand-in for the drag-flow layout's DragAdapter (renamed copy of heaven7 DragFlowLayout, not served).
package com.quabevik.android.dragflowlayout;

import android.view.View;

public abstract class DragAdapter<T> {

    public abstract int getItemLayoutId();

    public abstract void onBindData(View itemView, int dragState, T data);

    public abstract T getData(View itemView);
}
