/*
 * Loads shop settings, uploads a logo file and saves shop details, reporting to a ShopAddressView.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.shop.Shop;

import java.io.File;

public interface ShopSettingsPresenter extends BasePresenter<ShopAddressView> {

    void loadShopSettings();

    void uploadLogo(File logo);

    void saveShop(Shop shop);
}
