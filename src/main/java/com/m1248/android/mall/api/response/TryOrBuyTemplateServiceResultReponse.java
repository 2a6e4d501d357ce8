/*
 * Fixes ResultClient's type argument to TryOrBuyTemplateServiceResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.TryOrBuyTemplateServiceResult;

public class TryOrBuyTemplateServiceResultReponse extends ResultClient<TryOrBuyTemplateServiceResult> {
}
