/*
 * Fixes ResultClient's type argument to SaveCircleSetSupplyResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.SaveCircleSetSupplyResult;

public class SaveCircleSetSupplyResultResponse extends ResultClient<SaveCircleSetSupplyResult> {}
