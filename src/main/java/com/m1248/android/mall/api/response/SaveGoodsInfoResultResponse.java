/*
 * Fixes ResultClient's type argument to SaveGoodsInfoResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.SaveGoodsInfoResult;

public class SaveGoodsInfoResultResponse extends ResultClient<SaveGoodsInfoResult> {
}
