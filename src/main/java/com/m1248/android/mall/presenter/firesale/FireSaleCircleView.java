/*
 * Declares what the circle screen supplies for its own paging: the request for one page of
 * FireSaleCircle entries, given a page number and page size, plus its footer text.
 */
package com.m1248.android.mall.presenter.firesale;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.firesale.FireSaleCircle;

import rx.Observable;

public interface FireSaleCircleView extends BaseView {

    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<FireSaleCircle>>> loadPage(ApiService apiService, int page, int perPageCount);

    String getFooterText();
}
