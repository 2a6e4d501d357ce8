/*
 * Binds ResultClient to GetSellerRefundInfoResult so Gson can parse the payload type.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetSellerRefundInfoResult;

public class GetSellerRefundInfoResultResponse extends ResultClient<GetSellerRefundInfoResult> {
}
