/*
 * Contract for loading a member invite link, exposing its share URL and building a poster for a
 * given shop.
 */
package com.m1248.android.mall.proxy;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.shop.Shop;

public interface InviteMemberPresenter extends BasePresenter<InviteMemberView> {
    String getShareUrl();

    void generatePoster(Shop shop);

    void loadInviteLink();
}
