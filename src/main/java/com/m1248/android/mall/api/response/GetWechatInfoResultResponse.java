/*
 * Binds ResultClient to GetWechatInfoResult as its type argument and adds no members.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetWechatInfoResult;

public class GetWechatInfoResultResponse extends ResultClient<GetWechatInfoResult> {

}
