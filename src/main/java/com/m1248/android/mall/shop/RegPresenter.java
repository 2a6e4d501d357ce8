/*
 * Contract for shop registration: fetch a registration code, then submit the licence type, number,
 * four image addresses and that code.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BasePresenter;

public interface RegPresenter extends BasePresenter<RegView> {
    void loadRegCode();

    void submitBusinessLicence(String businessLicenceType, String businessLicenceNumber
            , String url0, String url1, String url2, String url3, String regCode);
}
