/*
 * Fixes ResultClient's type argument to GetStoreDataTotalSummaryResult as one concrete, nameable
 * class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetStoreDataTotalSummaryResult;

public class GetStoreDataTotalSummaryResultResponse extends ResultClient<GetStoreDataTotalSummaryResult> {
}
