/*
 * Concrete ResultClient subtype whose data field parses into a GetGoodsGroupListResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;

public class GetGoodsGroupListResultResponse extends ResultClient<GetGoodsGroupListResult> {

}
