/*
 * View contract for the store list that reuses the generic list binding and adds the method that
 * builds the paged store request.
 */
package com.m1248.android.mall.presenter.store;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.mall.model.store.StoreContact;

import rx.Observable;

public interface StoreMgrView extends BaseListView<GetBaseListPageResultV2<StoreContact>, GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreContact>>> {

    /**
     * Returns the Observable that yields one page of StoreContact entries for the given page
     * number and page size, built from the supplied ApiService.
     */
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreContact>>> requestStoreList(ApiService apiService, int page, int pageSize);
}
