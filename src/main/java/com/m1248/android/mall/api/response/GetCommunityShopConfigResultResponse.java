/*
 * Fixes ResultClient's type argument to GetCommunityShopConfigResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.api.ResultClient;

public class GetCommunityShopConfigResultResponse extends ResultClient<GetCommunityShopConfigResult> {
}
