package com.m1248.android.mall.presenter.store;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.model.store.StoreContact;

/**
 * Pages the stores of the shop.
 */
public interface StoreMgrPresenter extends BaseListPresenter<GetBaseListPageResultV2<StoreContact>, GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreContact>>, StoreMgrView> {
}
