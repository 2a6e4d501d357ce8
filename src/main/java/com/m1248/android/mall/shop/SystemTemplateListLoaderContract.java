/*
 * Contract that binds BaseListPresenter to the template list result and response types and to
 * ShopTemplateListCallback, with no added members.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.response.GetShopTemplateListResultResponse;
import com.m1248.android.mall.api.result.GetShopTemplateListResult;
import com.m1248.android.mall.base.list.BaseListPresenter;

public interface SystemTemplateListLoaderContract extends BaseListPresenter<GetShopTemplateListResult, GetShopTemplateListResultResponse, ShopTemplateListCallback> {
}
