/*
 * Screen contract for setting circle supply prices: it receives the edit data, then one of three
 * outcomes from saving, deleting or stopping supply.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.api.result.GetCircleProductEditResult;
import com.m1248.android.mall.base.list.BaseView;

public interface CircleSetSupplyPriceView extends BaseView {

    void onProductLoaded(GetCircleProductEditResult result);

    /**
     * Receives the id of the saved community product.
     */
    void onPublishSuccess(int communityProductId);

    void onDeleteSuccess();

    void onStopSupplySuccess();
}
