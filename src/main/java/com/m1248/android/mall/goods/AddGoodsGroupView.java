/*
 * View callback that receives the group the server created after an add request.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.GoodsGroup;

public interface AddGoodsGroupView extends BaseView {
    void onGroupAdded(GoodsGroup group);
}
