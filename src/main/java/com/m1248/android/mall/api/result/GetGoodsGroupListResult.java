/*
 * Presents a list of GoodsGroup values as an IPagerResult, with every paging answer derived from
 * groupList alone.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.model.GoodsGroup;

import java.util.List;

public class GetGoodsGroupListResult implements IPagerResult<GoodsGroup> {
    private List<GoodsGroup> groupList;

    public List<GoodsGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GoodsGroup> groupList) {
        this.groupList = groupList;
    }

    @Override
    public boolean isLoaded() {
        return groupList != null;
    }

    @Override
    public boolean isLoadEmpty() {
        // A null list and an empty list both report empty, while isLoaded needs only a non-null
        // list. An empty list is therefore loaded yet empty.
        return groupList == null || groupList.size() <= 0;
    }

    @Override
    public int getLoadPageSize() {
        return groupList != null ? groupList.size() : 0;
    }

    @Override
    public List<GoodsGroup> getLoadItems() {
        return groupList;
    }

    @Override
    public int getPageSize() {
        // Fixed at 0, independent of groupList.
        return 0;
    }
}
