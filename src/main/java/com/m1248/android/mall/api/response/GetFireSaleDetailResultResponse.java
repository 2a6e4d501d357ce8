/*
 * Fixes ResultClient's type argument to GetFireSaleDetailResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetFireSaleDetailResult;

public class GetFireSaleDetailResultResponse extends ResultClient<GetFireSaleDetailResult> {
}
