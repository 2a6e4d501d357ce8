/*
 * Concrete envelope type whose data is parsed as a GetFinanceInfoResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetFinanceInfoResult;

public class GetFinanceInfoResultResponse extends ResultClient<GetFinanceInfoResult> {

}
