/*
 * Fixes ResultClient's type argument to GetShopManageTypeResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetShopManageTypeResult;

public class GetShopManageTypeResultResponse extends ResultClient<GetShopManageTypeResult> {
}
