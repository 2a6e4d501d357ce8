/*
 * Binds the generic list presenter to shop goods: pages are GetBaseListResultV2 of
 * ShopGoodsListStyle, wrapped in the client response type and shown on a ShopGoodsListView.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.shop.ShopGoodsListStyle;

public interface ShopGoodsListPresenter extends BaseListPresenter<GetBaseListResultV2<ShopGoodsListStyle>, GetBaseListResultClientResponse<GetBaseListResultV2<ShopGoodsListStyle>>, ShopGoodsListView> {
}
