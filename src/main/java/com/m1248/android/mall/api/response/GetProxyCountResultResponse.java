/*
 * Concrete envelope type whose data is parsed as a GetProxyCountResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetProxyCountResult;

public class GetProxyCountResultResponse extends ResultClient<GetProxyCountResult> {

}
