/*
 * Concrete ResultClient subtype whose data parses into a GetCategoryListResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCategoryListResult;

public class GetCategoryListResultResponse extends ResultClient<GetCategoryListResult> {

}
