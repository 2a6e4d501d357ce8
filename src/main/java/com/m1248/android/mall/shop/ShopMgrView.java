/*
 * Screen contract that receives a loaded Shop and, separately, the shop management info result.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.shop.Shop;

public interface ShopMgrView extends BaseView {

    void onShopLoaded(Shop shop);

    void onShopMgrLoaded(GetShopMgrResult shopMgrInfo);
}
