/*
 * Binds ResultClient to GetLogisticsDetailResult so Retrofit and Gson see the payload type.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetLogisticsDetailResult;

public class GetLogisticsDetailResultResponse extends ResultClient<GetLogisticsDetailResult> {
}
