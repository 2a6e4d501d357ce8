/*
 * Holds the SearchMaterialHistory list in searchKeywordList. The list is stored and returned by
 * reference, so changes a caller makes to the returned list show up in this object.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.SearchMaterialHistory;

import java.util.List;

public class GetSearchMaterialHistoryResult {
    private List<SearchMaterialHistory> searchKeywordList;


    public List<SearchMaterialHistory> getSearchKeywordList() {
        return searchKeywordList;
    }

    public void setSearchKeywordList(List<SearchMaterialHistory> searchKeywordList) {
        this.searchKeywordList = searchKeywordList;
    }
}
