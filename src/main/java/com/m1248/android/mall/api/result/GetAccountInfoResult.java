/*
 * Groups two Shop values, currentShop and shop, with two User values, currentUser and profile, as
 * four independent fields. No method links or compares them, so each getter returns exactly what
 * its own setter stored, or null if it was never set.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.User;
import com.m1248.android.model.shop.Shop;

public class GetAccountInfoResult {

    private Shop currentShop;
    private Shop shop;
    private User currentUser;
    private User profile;


    public Shop getCurrentShop() {
        return currentShop;
    }

    public void setCurrentShop(Shop currentShop) {
        this.currentShop = currentShop;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(User currentUser) {
        this.currentUser = currentUser;
    }

    public User getProfile() {
        return profile;
    }

    public void setProfile(User profile) {
        this.profile = profile;
    }
}
