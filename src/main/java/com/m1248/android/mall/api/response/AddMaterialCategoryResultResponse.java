/*
 * Concrete ResultClient subtype whose data is parsed as an AddMaterialCategoryResult payload.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.AddMaterialCategoryResult;

public class AddMaterialCategoryResultResponse extends ResultClient<AddMaterialCategoryResult>{

}
