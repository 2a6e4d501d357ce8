/*
 * Fixes ResultClient's type argument to GetCommunityProductDetailResult as one concrete, nameable
 * class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCommunityProductDetailResult;

public class GetCommunityProductDetailResultResponse extends ResultClient<GetCommunityProductDetailResult> {
}
