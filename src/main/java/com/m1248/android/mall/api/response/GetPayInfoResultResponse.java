/*
 * Fixes ResultClient's type argument to GetPayInfoResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetPayInfoResult;

public class GetPayInfoResultResponse extends ResultClient<GetPayInfoResult> {

}
