/*
 * Binds ResultClient to GetPrepareDeliverGoodsResult so Gson can parse the payload type.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetPrepareDeliverGoodsResult;

public class GetPrepareDeliverGoodsResultResponse extends ResultClient<GetPrepareDeliverGoodsResult> {

}
