/*
 * Fixes ResultClient's type argument to GetGeneralizePlaceSettingResult as one concrete, nameable
 * class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetGeneralizePlaceSettingResult;

public class GetGeneralizePlaceSettingResultResponse extends ResultClient<GetGeneralizePlaceSettingResult> {
}
