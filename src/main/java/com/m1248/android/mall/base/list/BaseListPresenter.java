/*
 * Declares the list presenter contract: loadPage fetches one page, where refresh governs the
 * loading view and lazy skips the cache read.
 */
package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;

public interface BaseListPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends BaseListView<RESULT, RESP>>
        extends BasePresenter<V> {

    void loadPage(boolean refresh, boolean lazy, int page);

}
