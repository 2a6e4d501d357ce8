/*
 * Concrete ResultClient subtype whose data field parses into GetGoodsTopCategoryResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetGoodsTopCategoryResult;

public class GetGoodsTopCategoryResultResponse extends ResultClient<GetGoodsTopCategoryResult> {
}
