/*
 * Receives the summed unread message count and the shop management record for the shop centre.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.api.result.GetShopMgrResult;
import com.m1248.android.mall.base.list.BaseView;

public interface ShopCenterView extends BaseView {
    void showUnreadCount(int unreadCount);

    void showShopMgr(GetShopMgrResult resullt);
}
