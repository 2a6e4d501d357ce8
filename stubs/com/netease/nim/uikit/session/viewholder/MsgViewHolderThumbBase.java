// Stand-in for NIM UIKit's MsgViewHolderThumbBase (not served): the base of image-like messages; the
// app only reads the largest edge a thumbnail may have, about half the screen width.
package com.netease.nim.uikit.session.viewholder;

import android.content.res.Resources;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    public static int getImageMaxEdge() {
        return (int) (165.0 / 320.0 * Resources.getSystem().getDisplayMetrics().widthPixels);
    }
}
