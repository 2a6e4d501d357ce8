/*
 * Fixes ResultClient's type argument to CreateBrandResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.CreateBrandResult;

public class CreateBrandResultResponse extends ResultClient<CreateBrandResult> {
}
