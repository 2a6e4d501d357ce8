/*
 * Concrete envelope type whose data field is parsed as GetAreasListResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetAreasListResult;

public class GetAreasListResultResponse extends ResultClient<GetAreasListResult> {

}
