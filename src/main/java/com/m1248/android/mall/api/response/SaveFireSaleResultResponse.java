/*
 * Fixes ResultClient's type argument to SaveFireSaleResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.SaveFireSaleResult;

public class  SaveFireSaleResultResponse extends ResultClient<SaveFireSaleResult> {
}
