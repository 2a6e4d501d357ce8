/*
 * Screen contract that shows a search history list and reacts when the history is cleared.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.SearchHistory;

import java.util.List;

public interface SearchHistoryView extends BaseView{
    void showSearchHistory(List<SearchHistory> list);

    void showHistoryCleared();
}
