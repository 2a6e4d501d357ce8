/*
 * Concrete ResultClient subtype whose data field parses into GetCurrentShopTemplateResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCurrentShopTemplateResult;

public class GetCurrentShopTemplateResultResponse extends ResultClient<GetCurrentShopTemplateResult> {
}
