/*
 * Contract for a presenter that creates a new goods group from a name.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BasePresenter;

public interface AddGoodsGroupPresenter extends BasePresenter<AddGoodsGroupView> {
    void addGroup(String groupName);
}
