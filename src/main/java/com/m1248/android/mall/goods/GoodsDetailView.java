/*
 * List view for paged Goods results that also shows a page number, title and subtitle, and takes
 * back a single Goods item after its consignment state changes.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.Goods;

public interface GoodsDetailView extends BaseListView<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> {

    void showPageNumber(int pageNumber);

    void showTitle(String ownerId);

    void showSubtitle(String subtitle);

    void updateConsignmentGoods(Goods goods);
}
