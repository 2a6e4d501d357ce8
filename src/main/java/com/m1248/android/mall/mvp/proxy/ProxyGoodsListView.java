/*
 * View contract for the proxy-setting goods list: it takes list results typed to the proxy-setting
 * goods response and hears when one goods' proxy is cancelled.
 */
package com.m1248.android.mall.mvp.proxy;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetProxySettingGoodsListResult;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.ProxySettingGoods;

public interface ProxyGoodsListView extends BaseListView<GetProxySettingGoodsListResult, GetBaseListResultClientResponse<GetProxySettingGoodsListResult>> {

    void onProxyCanceled(ProxySettingGoods goods);
}
