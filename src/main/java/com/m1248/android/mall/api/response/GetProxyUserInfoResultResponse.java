/*
 * ResultClient whose payload is the ProxyUserInfo model class itself.
 */
package com.m1248.android.mall.api.response;

import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.model.ProxyUserInfo;

public class GetProxyUserInfoResultResponse extends ResultClient<ProxyUserInfo> {

}
