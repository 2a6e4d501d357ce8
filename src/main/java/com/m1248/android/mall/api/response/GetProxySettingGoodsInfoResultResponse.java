/*
 * Fixes ResultClient's type argument to GetProxySettingGoodsInfoResult as one concrete, nameable
 * class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetProxySettingGoodsInfoResult;

public class GetProxySettingGoodsInfoResultResponse extends ResultClient<GetProxySettingGoodsInfoResult> {
}
