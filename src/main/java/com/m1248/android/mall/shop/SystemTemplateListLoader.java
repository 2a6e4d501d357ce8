/*
 * Declares no members of its own. All list-loading behavior comes from BaseListPresenterImpl,
 * bound to the template list result and response types and to ShopTemplateListCallback.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.response.GetShopTemplateListResultResponse;
import com.m1248.android.mall.api.result.GetShopTemplateListResult;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;

public class SystemTemplateListLoader extends BaseListPresenterImpl<GetShopTemplateListResult, GetShopTemplateListResultResponse, ShopTemplateListCallback> implements SystemTemplateListLoaderContract {
}
