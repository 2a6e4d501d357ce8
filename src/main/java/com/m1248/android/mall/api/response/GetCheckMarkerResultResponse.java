/*
 * Fixes ResultClient's type argument to GetCheckMarkerResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCheckMarkerResult;

public class GetCheckMarkerResultResponse extends ResultClient<GetCheckMarkerResult> {
}
