/*
 * Concrete ResultClient subtype whose data parses into a GetCloseOrderReasonResult payload.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetCloseOrderReasonResult;

public class GetCloseOrderReasonResultResponse extends ResultClient<GetCloseOrderReasonResult> {
}
