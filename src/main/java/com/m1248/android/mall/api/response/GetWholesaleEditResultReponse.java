/*
 * Fixes ResultClient's type argument to GetWholesaleEditResult as a concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetWholesaleEditResult;

public class GetWholesaleEditResultReponse extends ResultClient<GetWholesaleEditResult> {
}
