/*
 * Concrete ResultClient subtype whose data field parses into GetGoodsSubCategoryResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetGoodsSubCategoryResult;

public class GetGoodsSubCategoryResultResponse extends ResultClient<GetGoodsSubCategoryResult> {
}
