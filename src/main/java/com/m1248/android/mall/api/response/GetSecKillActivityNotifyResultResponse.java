/*
 * Fixes ResultClient's type argument to GetSecKillActivityNotifyResult as one concrete, nameable
 * class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetSecKillActivityNotifyResult;

public class GetSecKillActivityNotifyResultResponse extends ResultClient<GetSecKillActivityNotifyResult> {
}
