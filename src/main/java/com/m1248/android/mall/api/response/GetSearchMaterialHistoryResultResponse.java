/*
 * Concrete ResultClient subtype whose data field parses into a GetSearchMaterialHistoryResult
 * payload.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetSearchMaterialHistoryResult;

public class GetSearchMaterialHistoryResultResponse extends ResultClient<GetSearchMaterialHistoryResult> {
}
