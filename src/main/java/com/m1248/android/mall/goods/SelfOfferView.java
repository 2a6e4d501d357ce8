/*
 * Goods list view that also applies batch results; each callback gets back the same id array that
 * was sent once the server accepts the request.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.Goods;

public interface SelfOfferView extends BaseListView<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> {

    void showSoldOut(long[] ids);

    void showDeleted(long[] ids);

    void showPutaway(long[] ids);
}
