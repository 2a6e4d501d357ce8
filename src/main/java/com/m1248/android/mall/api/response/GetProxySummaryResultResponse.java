/*
 * ResultClient whose payload is the ProxySummary model class itself.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.model.ProxySummary;

public class GetProxySummaryResultResponse extends ResultClient<ProxySummary> {

}
