/*
 * Binds ResultClient to GetGrouponOrderResult so Gson can parse the payload.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetGrouponOrderResult;

public class GetGrouponOrderResultResponse extends ResultClient<GetGrouponOrderResult> {
}
