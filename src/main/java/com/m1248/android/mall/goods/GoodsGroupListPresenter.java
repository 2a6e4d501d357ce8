/*
 * List presenter contract for goods groups, binding the base list presenter to group list results,
 * their list response wrapper and GoodsGroupListLoader.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;
import com.m1248.android.mall.base.list.BaseListPresenter;

public interface GoodsGroupListPresenter extends BaseListPresenter<GetGoodsGroupListResult,
                        GetBaseListResultClientResponse<GetGoodsGroupListResult> ,GoodsGroupListLoader> {

}
