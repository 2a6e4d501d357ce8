/*
 * Contract for the shop centre screen, whose auth status check depends on account info loaded
 * beforehand.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ShopCenterPresenter extends BasePresenter<ShopCenterView> {
    void loadShopMgr();

    /**
     * 加载账户信息，并同步当前用户的昵称和头像
     */
    void loadAccountInfo();

    int checkWechatAuthStatus();

    /**
     * 获取未读消息
     */
    void loadUnreadMessageCount();
}
