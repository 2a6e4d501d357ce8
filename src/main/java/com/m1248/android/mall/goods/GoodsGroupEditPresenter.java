/*
 * Contract for loading a goods group by id, renaming it and deleting it.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.GoodsGroup;

public interface GoodsGroupEditPresenter extends BasePresenter<GoodsGroupEditView> {
    void saveGroup(GoodsGroup group, String groupName);
    void deleteGroup(long id);
    void loadGroup(long groupId);
}
