/*
 * Fixes ResultClient's type argument to GetIndustryListResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetIndustryListResult;

public class GetIndustryListResultResponse extends ResultClient<GetIndustryListResult>{
}
