/*
 * Goods group list presenter that takes all of its behaviour from BaseListPresenterImpl, bound to
 * the group list result, response and loader types.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;

public class GoodsGroupListPresenterImpl extends BaseListPresenterImpl<GetGoodsGroupListResult,
        GetBaseListResultClientResponse<GetGoodsGroupListResult> ,GoodsGroupListLoader>
        implements GoodsGroupListPresenter {
}
