/*
 * Declares the community shop settings actions; each is answered through a
 * CommunityShopSettingsView callback rather than a return value.
 */
package com.m1248.android.mall.presenter.community;

import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.model.shop.ShopObjAddr;

import java.io.File;
import java.util.List;

/**
 * 社区店设置：店铺信息、店铺Logo、配送范围配置、自提点
 */
public interface CommunityShopSettingsPresenter extends BasePresenter<CommunityShopSettingsView> {

    void requestShopInfo();

    void requestShopConfig();

    void saveShopConfig(GetCommunityShopConfigResult configResult);

    void uploadLogo(File file);

    /**
     * The implementation sends only the logo, name and description of the given shop.
     */
    void updateShop(ShopObjAddr shop);

    /**
     * Checks each marker against the places already marked nearby.
     */
    void checkMarkers(List<BaseOption.Marker> markers);
}
