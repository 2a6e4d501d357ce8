/*
 * Binds ResultClient to SubmitCircleApplyResult as its type argument, adding no fields or methods.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.SubmitCircleApplyResult;

public class SubmitCircleApplyResultResponse extends ResultClient<SubmitCircleApplyResult> {

}
