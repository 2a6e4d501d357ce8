/*
 * Fixes ResultClient's type argument to CircleCheckProductResult as one concrete, nameable class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.CircleCheckProductResult;

public class CircleCheckProductResultResponse extends ResultClient<CircleCheckProductResult> {

}
