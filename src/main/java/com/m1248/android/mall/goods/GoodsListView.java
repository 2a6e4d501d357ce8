/*
 * List view over paged Goods results that is also told when a refresh starts and when it ends.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.Goods;

public interface GoodsListView extends BaseListView<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> {

    void onRefreshStart();

    void onRefreshEnd();

}
