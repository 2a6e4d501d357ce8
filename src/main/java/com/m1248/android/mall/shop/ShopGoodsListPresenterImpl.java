/*
 * Adds no code of its own. All list loading comes from BaseListPresenterImpl, fixed here to
 * shop-goods pages of ShopGoodsListStyle and to ShopGoodsListView.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.shop.ShopGoodsListStyle;

public class ShopGoodsListPresenterImpl extends BaseListPresenterImpl<GetBaseListResultV2<ShopGoodsListStyle>, GetBaseListResultClientResponse<GetBaseListResultV2<ShopGoodsListStyle>>, ShopGoodsListView> implements ShopGoodsListPresenter {

}
