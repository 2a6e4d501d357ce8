/*
 * Saves one edited shop field by resending the shop's whole editable profile with only that field
 * replaced. The stored contact and communication JSON strings are parsed with Gson to recover
 * their sub-fields, and then a single save request is sent. A wait dialog covers the call, and
 * success or failure is reported to the view if it is still attached.
 */
package com.m1248.android.mall.shop;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopCommunication;
import com.m1248.android.model.shop.ShopContact;

public class ShopFieldPresenterImpl extends MvpBasePresenter<ShopFieldView> implements ShopFieldPresenter {
    @Override
    public void updateShopField(Shop shop, int fieldType, String value) {
        if (!isViewAttached()) {
            return;
        }
        final ShopFieldView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        view.showWaitDialog();
        // Stays null when the stored JSON is empty, and in that case its sub-fields are sent as
        // empty strings.
        ShopCommunication shopCommunication = null;
        String communication = shop.getCommunication();
        if (!TextUtils.isEmpty(communication)) {
            shopCommunication = new Gson().fromJson(communication, ShopCommunication.class);
        }
        ShopContact shopContact = null;
        String contact = shop.getContact();
        if (!TextUtils.isEmpty(contact)) {
            shopContact = new Gson().fromJson(contact, ShopContact.class);
        }
        // Field types are 1 name, 2 description, 3 communication QQ, 4 contact name, 5 contact QQ,
        // 6 logo, 7 getWechatCard, 8 contact mobile, 9 communication wechat. For example, type 1
        // with value "A" sends name "A" and every other field from the shop. A type outside 1 to 9
        // replaces nothing and resends the current values.
        apiService.saveShopInfo(fieldType == 6 ? value : shop.getLogo(), fieldType == 1 ? value : shop.getName(), fieldType == 2 ? value : shop.getDescription(), fieldType == 7 ? value : shop.getWechatCard(), fieldType == 4 ? value : (shopContact != null ? shopContact.getName() : ""), fieldType == 5 ? value : (shopContact != null ? shopContact.getQq() : ""), fieldType == 8 ? value : (shopContact != null ? shopContact.getMobile() : ""), fieldType == 9 ? value : (shopCommunication != null ? shopCommunication.getWechat() : ""), fieldType == 3 ? value : (shopCommunication != null ? shopCommunication.getQq() : ""), Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleUpdateResult((EmptyResultClientResponse) response);
            }

            public void handleUpdateResult(EmptyResultClientResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.showSaveSuccess();
            }

            @Override
            public void onError(int status, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // On error the server message is toasted and the dialog is dismissed, so the user
                // can retry.
                Application.showToast(message);
                view.hideWaitDialog();
            }
        });
    }
}
