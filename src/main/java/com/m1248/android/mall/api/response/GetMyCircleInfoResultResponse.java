/*
 * Concrete envelope type whose data is parsed as a GetMyCircleInfoResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetMyCircleInfoResult;

public class GetMyCircleInfoResultResponse extends ResultClient<GetMyCircleInfoResult> {

}
