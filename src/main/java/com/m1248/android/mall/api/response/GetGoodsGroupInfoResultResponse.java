/*
 * Concrete ResultClient subtype whose data field parses into a GetGoodsGroupInfoResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetGoodsGroupInfoResult;

public class GetGoodsGroupInfoResultResponse extends ResultClient<GetGoodsGroupInfoResult> {

}
