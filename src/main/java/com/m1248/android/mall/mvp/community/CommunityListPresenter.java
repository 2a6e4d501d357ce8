/*
 * Presenter contract for a community list of any item type: paging comes from the base list
 * presenter, plus one call that fetches WeChat info for an item.
 */
package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;

public interface CommunityListPresenter<T> extends BaseListPresenter<GetBaseListPageResultV2<T>, GetBaseListResultClientResponse<GetBaseListPageResultV2<T>>, CommunityListView<T>> {

    void loadWechatInfo(T item, int action);
}
