/*
 * Contract that loads the shop manage types, keeps the last loaded list for later reads, and
 * uploads images tagged with a caller key.
 */
package com.m1248.android.mall.presenter.shop;

import com.m1248.android.mall.api.result.GetShopManageTypeResult;
import com.m1248.android.mall.base.list.BasePresenter;

import java.util.List;

public interface ShopTemplatePresenter extends BasePresenter<ShopTemplateView> {

    void loadManageTypes();

    /**
     * Null until loadManageTypes has returned.
     */
    List<GetShopManageTypeResult.ManageTypes> getManageTypes();

    void uploadImage(String key, String path);
}
