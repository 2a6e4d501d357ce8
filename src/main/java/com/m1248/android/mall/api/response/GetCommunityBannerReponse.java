/*
 * Fixes ResultClient's type argument to GetBannerResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetBannerResult;

public class GetCommunityBannerReponse extends ResultClient<GetBannerResult> {
}
