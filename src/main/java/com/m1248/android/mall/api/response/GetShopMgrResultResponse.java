/*
 * Concrete envelope type whose data is parsed as a GetShopMgrResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetShopMgrResult;

public class GetShopMgrResultResponse extends ResultClient<GetShopMgrResult> {

}
