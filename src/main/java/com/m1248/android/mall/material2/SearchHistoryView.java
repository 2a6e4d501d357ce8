/*
 * Callbacks the search history presenter drives: one receives the fetched history list, the other
 * confirms that the history was deleted.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.SearchMaterialHistory;

import java.util.List;

public interface SearchHistoryView extends BaseView {

    void showSearchHistory(List<SearchMaterialHistory> historyList);

    void onHistoryCleared();
}
