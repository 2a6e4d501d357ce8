/*
 * Callbacks for the fire sale price screen: the loaded detail, the model saved by a publish, and a
 * finished removal.
 */
package com.m1248.android.mall.mvp.firesale;

import com.m1248.android.mall.api.result.GetFireSaleDetailResult;
import com.m1248.android.mall.base.list.BaseView;

public interface FireSaleSetPriceView extends BaseView {

    void showDetail(GetFireSaleDetailResult detail);

    void onPublishSuccess(GetFireSaleDetailResult.EditModel model);

    void onRemoveSuccess();
}
