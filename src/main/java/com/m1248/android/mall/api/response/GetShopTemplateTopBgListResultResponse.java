/*
 * Paged list envelope, so GetShopTemplateTopBgListResult must implement IPagerResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.result.GetShopTemplateTopBgListResult;

public class GetShopTemplateTopBgListResultResponse extends GetBaseListResultClientResponse<GetShopTemplateTopBgListResult> {
}
