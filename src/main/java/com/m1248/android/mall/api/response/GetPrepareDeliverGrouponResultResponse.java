/*
 * Concrete ResultClient subtype whose data field parses into a GetPrepareDeliverGrouponResult
 * payload.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetPrepareDeliverGrouponResult;

public class GetPrepareDeliverGrouponResultResponse extends ResultClient<GetPrepareDeliverGrouponResult> {

}
