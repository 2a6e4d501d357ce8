// Stand-in for the drag-flow layout's DragAdapter (renamed copy of heaven7 DragFlowLayout, not served):
// lB() = getItemLayoutId, a(..) = onBindData, l(view) = getData.
package com.quabevik.android.dragflowlayout;

import android.view.View;

public abstract class f<T> {

    public abstract int lB();

    public abstract void a(View itemView, int dragState, T data);

    public abstract T l(View itemView);
}
