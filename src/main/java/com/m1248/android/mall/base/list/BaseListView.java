/*
 * Lists what a list fragment supplies to BaseListPresenterImpl: the page request, cache parsing
 * and settings, optional conversion, and callbacks for results and errors.
 */
package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;

import rx.Observable;

public interface BaseListView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>> extends BaseView {

    IPagerResult toPagerResult(RESP resp);

    Observable<RESP> requestPage(ApiService service, int page, int pagesize);

    void onLoadSuccess(int page, IPagerResult result, boolean fromCache);

    void onLoadError(String errMsg, int errCode, int page, boolean fromCache);

    RESP parseClientResponse(String data);

    int getPageSize();

    /**
     * The presenter uses this as the cache key: null skips both cache read and write, while an
     * empty string skips only the read.
     */
    String getEmptyMessage();

    String getEmptyMessage4();

    boolean isCacheable();

    int getFirstPageIndex();

    long getCacheExpiry();

}
