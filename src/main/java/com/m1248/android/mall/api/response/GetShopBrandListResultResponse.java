/*
 * Fixes ResultClient's type argument to GetShopBrandListResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetShopBrandListResult;

public class GetShopBrandListResultResponse extends ResultClient<GetShopBrandListResult> {
}
