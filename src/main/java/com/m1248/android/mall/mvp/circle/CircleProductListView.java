/*
 * List screen contract for a circle's community products. Besides paging, the view is told which
 * product was removed or had its supply stopped, and it receives the same object the presenter was
 * given.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.CommunityProduct;

public interface CircleProductListView extends BaseListView<GetBaseListPageResultV2<CommunityProduct>, GetBaseListResultClientResponse<GetBaseListPageResultV2<CommunityProduct>>> {

    void onProductRemoved(CommunityProduct product);

    void onSupplyStopped(CommunityProduct product);
}
