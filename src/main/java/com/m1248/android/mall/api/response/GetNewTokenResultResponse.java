/*
 * Binds ResultClient to GetNewTokenResult so the payload type survives erasure.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetNewTokenResult;

public class GetNewTokenResultResponse extends ResultClient<GetNewTokenResult> {
}
