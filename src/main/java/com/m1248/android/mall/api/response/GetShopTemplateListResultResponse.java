/*
 * Paged list envelope, so GetShopTemplateListResult must implement IPagerResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.result.GetShopTemplateListResult;

public class GetShopTemplateListResultResponse extends GetBaseListResultClientResponse<GetShopTemplateListResult> {
}
