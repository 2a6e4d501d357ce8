/*
 * Binds ResultClient to GetConsignmentSloganResult so Gson can parse the payload type.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetConsignmentSloganResult;

public class GetConsignmentSloganResultResponse extends ResultClient<GetConsignmentSloganResult> {
}
