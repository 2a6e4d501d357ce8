/*
 * Fixes ResultClient's type argument to GetCouponCategoryResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCouponCategoryResult;

public class GetCouponCategoryResultResponse extends ResultClient<GetCouponCategoryResult> {
}
