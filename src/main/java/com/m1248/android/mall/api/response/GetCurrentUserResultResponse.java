/*
 * Binds ResultClient to GetCurrentUserResult so the payload type survives erasure.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCurrentUserResult;

public class GetCurrentUserResultResponse extends ResultClient<GetCurrentUserResult> {
}
