/*
 * Concrete envelope type whose data is parsed as a GetOrderDetailResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetOrderDetailResult;

public class GetOrderDetailResultResponse extends ResultClient<GetOrderDetailResult> {
}
