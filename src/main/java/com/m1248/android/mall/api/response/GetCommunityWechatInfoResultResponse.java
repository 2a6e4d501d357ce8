/*
 * Fixes ResultClient's type argument to GetCommunityWechatInfoResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;

public class GetCommunityWechatInfoResultResponse extends ResultClient<GetCommunityWechatInfoResult> {
}
