/*
 * Fixes ResultClient's type argument to PayCheckInfo as a class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.model.PayCheckInfo;

public class GetPayCheckInfoResponse extends ResultClient<PayCheckInfo> {
}
