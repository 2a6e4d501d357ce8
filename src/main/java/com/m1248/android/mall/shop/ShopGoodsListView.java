/*
 * List view contract for shop goods, with the same page and response types as
 * ShopGoodsListPresenter so the two can be paired.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.shop.ShopGoodsListStyle;

public interface ShopGoodsListView extends BaseListView<GetBaseListResultV2<ShopGoodsListStyle>, GetBaseListResultClientResponse<GetBaseListResultV2<ShopGoodsListStyle>>> {

}
