/*
 * Callbacks for showing a loaded group and reporting a finished rename or deletion.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.GoodsGroup;

public interface GoodsGroupEditView extends BaseView{
    void showGroup(GoodsGroup group);
    void onGroupRenamed(String newGroupName);
    void onGroupDeleted();
}
