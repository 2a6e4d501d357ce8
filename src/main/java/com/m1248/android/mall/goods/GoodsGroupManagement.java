/*
 * Presenter contract for goods groups: loading with an optional force, lookup of names and ids by
 * display index, local removal and renaming, and load-state checks.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.GoodsGroup;

public interface GoodsGroupManagement extends BasePresenter<GoodsGroupView> {

    void loadGroups(boolean force);
    String getGroupName(int index);
    long getGroupId(int index);
    void removeGroup(int groupId);
    void updateGroup(GoodsGroup goodsGroup);
    boolean isLoading();
    boolean isNotLoaded();
    String[] getGroupNames();

}
