/*
 * View contract for the wholesale product list. It inherits paged list loading from BaseListView
 * and adds callbacks fired after a product is deleted, started or stopped on the server.
 */
package com.m1248.android.mall.wholesale;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.wholesale.WholesaleProduct;

public interface WholesaleProductCallbackView extends BaseListView<GetBaseListPageResultV2<WholesaleProduct>,GetBaseListResultClientResponse<GetBaseListPageResultV2
        <WholesaleProduct>>> {
    void onProductDeleted(WholesaleProduct wholesaleProduct);

    void onProductStarted(WholesaleProduct wholesaleProduct);

    void onProductStopped(WholesaleProduct wholesaleProduct);
}
