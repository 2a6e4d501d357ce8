/*
 * Gives Retrofit a concrete envelope type carrying a CheckWithdrawResult as its data.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.CheckWithdrawResult;

public class CheckWithdrawResultResponse extends ResultClient<CheckWithdrawResult> {

}
