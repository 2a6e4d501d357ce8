package com.m1248.android.mall.mvp.proxy;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetProxySettingGoodsListResult;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.ProxySettingGoods;

/**
 * Pages the goods that can get a proxy setting and cancels one.
 */
public interface ProxyGoodsListPresenter extends BaseListPresenter<GetProxySettingGoodsListResult, GetBaseListResultClientResponse<GetProxySettingGoodsListResult>, ProxyGoodsListView> {

    void cancelProxy(ProxySettingGoods goods);
}
