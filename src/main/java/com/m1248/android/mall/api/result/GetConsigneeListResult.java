/*
 * Exposes a list of Consignee records to IPagerResult callers, and every paging answer is derived
 * from that one list.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.model.address.Consignee;

import java.util.List;

public class GetConsigneeListResult implements IPagerResult<Consignee> {
    private List<Consignee> list;

    public List<Consignee> getList() {
        return list;
    }

    public void setList(List<Consignee> list) {
        this.list = list;
    }

    @Override
    public boolean isLoaded() {
        return list != null;
    }

    @Override
    public boolean isLoadEmpty() {
        // A null list and an empty list both count as empty. With three consignees this returns
        // false and getLoadPageSize returns 3.
        return list == null || list.size() <= 0;
    }

    @Override
    public int getLoadPageSize() {
        return list != null ? list.size() : 0;
    }

    @Override
    public List<Consignee> getLoadItems() {
        // Returns the stored list itself, which is null when no list was set.
        return list;
    }

    @Override
    public int getPageSize() {
        // Always 0, whatever the list holds.
        return 0;
    }
}
