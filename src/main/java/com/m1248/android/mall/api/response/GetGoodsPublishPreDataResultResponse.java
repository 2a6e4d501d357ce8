/*
 * Binds ResultClient to GetGoodsPublishPreDataResult so Retrofit sees a concrete payload type.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;

public class GetGoodsPublishPreDataResultResponse extends ResultClient<GetGoodsPublishPreDataResult> {

}
