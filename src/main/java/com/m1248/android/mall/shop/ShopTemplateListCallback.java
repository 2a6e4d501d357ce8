/*
 * List-view contract bound to the shop-template list result and response types, adding no members
 * of its own.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.response.GetShopTemplateListResultResponse;
import com.m1248.android.mall.api.result.GetShopTemplateListResult;
import com.m1248.android.mall.base.list.BaseListView;

public interface ShopTemplateListCallback extends BaseListView<GetShopTemplateListResult,GetShopTemplateListResultResponse> {
}
