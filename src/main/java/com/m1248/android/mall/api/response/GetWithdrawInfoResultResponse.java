/*
 * Fixes ResultClient's type argument to GetWithdrawInfoResult and declares nothing of its own.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetWithdrawInfoResult;

public class GetWithdrawInfoResultResponse extends ResultClient<GetWithdrawInfoResult> {
}
