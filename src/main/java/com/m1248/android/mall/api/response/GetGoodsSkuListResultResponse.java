/*
 * Fixes ResultClient's type argument to GetGoodsSkuListResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetGoodsSkuListResult;

public class GetGoodsSkuListResultResponse extends ResultClient<GetGoodsSkuListResult> {
}
