package com.m1248.android.mall.mvp.proxy;

import android.widget.EditText;

import com.m1248.android.mall.api.result.GetProxySettingGoodsInfoResult;
import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.Goods;
import com.m1248.android.model.ProxySettingGoods;
import com.m1248.android.model.SubmitProxySettingGoodsSku;

import java.util.List;

public interface ProxySettingPresenter extends BasePresenter<ProxySettingView> {

    /**
     * Loads the goods that getGoods and getMarketPrice answer from.
     */
    void requestGoods(int productId);

    /**
     * Null until requestGoods has returned.
     */
    Goods getGoods();

    /**
     * The marked price of the loaded goods, 0 before they are loaded.
     */
    int getMarketPrice();

    /**
     * True when the goods are also sold as partner, VIP or wholesale goods, so a price change
     * reaches those channels too.
     */
    boolean isSoldOnOtherChannels(Goods goods);

    /**
     * firstLoad shows the loading state.
     */
    void requestProxySettingInfo(boolean firstLoad, int productId);

    /**
     * Called once the user has confirmed changing a price that other channels share; hands the
     * price dialog back to the view.
     */
    void requestSetPrice(GetProxySettingGoodsInfoResult info, ProxySettingGoods.AgentProduct product, boolean isRetailPrice, EditText etEarn, int index);

    void submitProxySetting(boolean agent, int id, int shopId, List<SubmitProxySettingGoodsSku> skus);

    void cancelProxy(int id);
}
