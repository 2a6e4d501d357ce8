/*
 * Fixes ResultClient's type argument to GetCircleProductEditResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCircleProductEditResult;

public class GetCircleProductEditResultResponse extends ResultClient<GetCircleProductEditResult> {

}
