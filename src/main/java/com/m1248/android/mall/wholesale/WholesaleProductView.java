/*
 * Presenter contract for the wholesale product list. Besides the inherited paged list loading, it
 * exposes delete, start and stop actions whose results come back through the matching
 * WholesaleProductCallbackView callbacks.
 */
package com.m1248.android.mall.wholesale;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.wholesale.WholesaleProduct;

public interface WholesaleProductView extends BaseListPresenter<GetBaseListPageResultV2<WholesaleProduct>, GetBaseListResultClientResponse<GetBaseListPageResultV2
        <WholesaleProduct>>, WholesaleProductCallbackView> {
    void deleteProduct(WholesaleProduct wholesaleProduct);

    void startProduct(WholesaleProduct wholesaleProduct);

    void stopProduct(WholesaleProduct wholesaleProduct);
}
