/*
 * Screen contract for picking circles to sync a product into. The view builds the paged circle
 * request from an ApiService, a page index and a page size, supplies a search keyword, and
 * receives the synced list.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.circle.Circle;

import java.util.List;

import rx.Observable;

public interface CirclePickSyncView extends BaseView {

    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> requestCircles(ApiService apiService, int pageIndex, int pageSize);

    String getSearchKeyword();

    void onSyncSuccess(List<Circle> list);
}
