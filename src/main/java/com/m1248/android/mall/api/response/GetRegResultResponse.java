/*
 * Binds ResultClient to GetRegCodeResult as its concrete payload type.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetRegCodeResult;

public class GetRegResultResponse extends ResultClient<GetRegCodeResult>{
}
