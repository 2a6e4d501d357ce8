/*
 * Fixes ResultClient's type argument to GetGrouponActivityNotifyResult as one concrete, nameable
 * class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetGrouponActivityNotifyResult;

public class GetGrouponActivityNotifyResultResponse extends ResultClient<GetGrouponActivityNotifyResult> {
}
