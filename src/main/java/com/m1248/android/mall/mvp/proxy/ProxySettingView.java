/*
 * Callbacks the proxy-setting presenter drives: showing the loaded proxy info, opening the price
 * dialog for one agent product, and reporting a saved or cancelled setting.
 */
package com.m1248.android.mall.mvp.proxy;

import android.widget.EditText;

import com.m1248.android.mall.api.result.GetProxySettingGoodsInfoResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.ProxySettingGoods;

public interface ProxySettingView extends BaseView {

    void showProductInfo(GetProxySettingGoodsInfoResult info);

    void showSetPriceDialog(ProxySettingGoods.AgentProduct product, boolean isRetailPrice, EditText etEarn, int index);

    void onSetPriceSuccess();

    void onCancelPriceSuccess();
}
