/*
 * Callbacks for a product's price editor: the publish data, the loaded SKU list, and the untyped
 * result of a save.
 */
package com.m1248.android.mall.mvp.goods;

import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.api.result.GetGoodsSkuListResult;
import com.m1248.android.mall.base.list.BaseView;

public interface EditPriceView extends BaseView {

    void showPublishPreData(GetGoodsPublishPreDataResult result);

    void onSkuListLoaded(GetGoodsSkuListResult result);

    void onSaveSuccess(Object result);
}
