package com.m1248.android.mall.presenter.store;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.mall.model.store.StoreContact;

/**
 * All list loading comes from BaseListPresenterImpl. This class only binds the store page types.
 */
public class StoreMgrPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<StoreContact>, GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreContact>>, StoreMgrView> implements StoreMgrPresenter {
}
