/*
 * Fixes ResultClient's type argument to GetShopHasSelectedAreasResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetShopHasSelectedAreasResult;

public class GetShopHasSelectedAreasResultResponse extends ResultClient<GetShopHasSelectedAreasResult> {
}
