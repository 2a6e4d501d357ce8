/*
 * Fixes ResultClient's type argument to GetServiceTemplateInfoResult as one concrete class.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.result.GetServiceTemplateInfoResult;

public class GetServiceTemplateInfoResultResponse extends ResultClient<GetServiceTemplateInfoResult> {
}
