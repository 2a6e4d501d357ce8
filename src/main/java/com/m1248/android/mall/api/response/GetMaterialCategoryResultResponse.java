/*
 * Concrete ResultClient subtype whose data field parses into a GetMaterialCategoryResult.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetMaterialCategoryResult;

public class GetMaterialCategoryResultResponse extends ResultClient<GetMaterialCategoryResult> {
}
