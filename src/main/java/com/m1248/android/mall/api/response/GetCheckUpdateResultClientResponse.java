/*
 * Binds ResultClient to CheckUpdateClientResult so the update payload keeps its concrete type.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.CheckUpdateClientResult;

public class GetCheckUpdateResultClientResponse extends ResultClient<CheckUpdateClientResult> {
}
