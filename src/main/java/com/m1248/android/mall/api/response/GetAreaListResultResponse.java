/*
 * Concrete envelope type whose data field is parsed as GetAreaListResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetAreaListResult;

public class GetAreaListResultResponse extends ResultClient<GetAreaListResult> {

}
