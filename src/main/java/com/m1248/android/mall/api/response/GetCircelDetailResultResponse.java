/*
 * Concrete ResultClient subtype whose data field is parsed as a GetCircleDetailResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCircleDetailResult;

public class GetCircelDetailResultResponse extends ResultClient<GetCircleDetailResult> {
}
