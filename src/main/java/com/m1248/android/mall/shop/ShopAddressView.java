/*
 * View contract for showing a shop's address, plain messages, upload errors with their code, and a
 * save confirmation.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.shop.ShopObjAddr;

public interface ShopAddressView extends BaseView {
    void showShopAddress(ShopObjAddr shopObjAddr);
    void showMessage(String message);
    void showUploadError(int errorCode,String message);
    void showSaveSuccess();
}
