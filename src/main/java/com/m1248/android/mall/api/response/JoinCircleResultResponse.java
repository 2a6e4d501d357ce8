/*
 * Fixes ResultClient's type argument to JoinCircleResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.JoinCircleResult;

public class JoinCircleResultResponse extends ResultClient<JoinCircleResult> {

}
