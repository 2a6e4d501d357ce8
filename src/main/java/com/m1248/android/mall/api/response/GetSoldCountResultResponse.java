/*
 * Fixes ResultClient's type argument to GetSoldCountResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetSoldCountResult;

public class GetSoldCountResultResponse extends ResultClient<GetSoldCountResult> {
}
