/*
 * Loads, uploads and saves a shop's settings through ApiService, reporting to a ShopAddressView.
 * Each of the three methods returns at once when no view is attached. Otherwise it captures the
 * view and enqueues one request carrying the current access token and user id, and every callback
 * checks attachment again before touching the view. Loaded settings go to showShopAddress, an
 * uploaded logo's URL goes to showMessage, and a save reports showSaveSuccess. Load and save
 * errors only show a toast, while upload errors go to showUploadError with their code. The class
 * holds no fields, so the methods share no state.
 */
package com.m1248.android.mall.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetShopSettingsResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopCommunication;
import com.m1248.android.model.shop.ShopContact;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShopSettingsPresenterImpl extends MvpBasePresenter<ShopAddressView> implements ShopSettingsPresenter {

    @Override
    public void loadShopSettings() {
        // Checked before getView so that the view used for createApiService is present.
        if (!isViewAttached()) {
            return;
        }
        final ShopAddressView view = getView();
        view.createApiService().getShopSettingsInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                GetShopSettingsResultResponse shopSettingsResultResponse = (GetShopSettingsResultResponse) result;
                handleSettingsResponse(shopSettingsResultResponse);
            }

            public void handleSettingsResponse(GetShopSettingsResultResponse shopSettingsResultResponse) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the shop part of the response is passed on; no other settings data is read
                // here.
                view.showShopAddress(shopSettingsResultResponse.getData().getShop());
            }

            @Override
            public void onError(int errorCode, String error) {
                if (!isViewAttached()) {
                    return;
                }
                Application.showToast(error);
            }
        });
    }

    @Override
    public void uploadLogo(File file) {
        if (!isViewAttached()) {
            return;
        }
        final ShopAddressView view = getView();
        view.createApiService().commonUploadImage(
                RequestBody.create(MediaType.parse("image/*"), file),
                RequestBody.create(MediaType.parse("text/plain"), "50"),
                RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                RequestBody.create(MediaType.parse("text/plain"), Application.getCurrentUserId() + "")
        ).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                UploadImageResultClientResponse uploadImageResultResponse = (UploadImageResultClientResponse) result;
                handleUploadResponse(uploadImageResultResponse);
            }

            public void handleUploadResponse(UploadImageResultClientResponse uploadImageResultResponse) {
                if (!isViewAttached()) {
                    return;
                }
                // The uploaded image's URL goes to showMessage; this presenter does not write it
                // into a Shop.
                view.showMessage(uploadImageResultResponse.getData().getUrl());
            }

            @Override
            public void onError(int errorCode, String error) {
                if (!isViewAttached()) {
                    return;
                }
                // Upload errors keep their error code, unlike load and save errors, which only
                // show a toast.
                view.showUploadError(errorCode, error);
            }
        });
    }

    @Override
    public void saveShop(Shop shop) {
        if (!isViewAttached()) {
            return;
        }
        final ShopAddressView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        // The contact and communication blocks may be null. Each of their fields is then sent as
        // an empty string, so a shop without contact info sends an empty name, qq and mobile.
        ShopContact contactInfo = shop.getContactInfo();
        ShopCommunication communicationInfo = shop.getCommunicationInfo();
        apiService.saveShopInfo(
                shop.getLogo(),
                shop.getName(),
                shop.getDescription(),
                shop.getWechatCard(),
                contactInfo != null ? contactInfo.getName() : "",
                contactInfo != null ? contactInfo.getQq() : "",
                contactInfo != null ? contactInfo.getMobile() : "",
                communicationInfo != null ? communicationInfo.getWechat() : "",
                communicationInfo != null ? communicationInfo.getQq() : "",
                Application.getAccessToken(),
                Application.getCurrentUserId()
        ).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                EmptyResultClientResponse emptyResultResponse = (EmptyResultClientResponse) result;
                handleSaveResponse(emptyResultResponse);
            }

            public void handleSaveResponse(EmptyResultClientResponse emptyResultResponse) {
                if (!isViewAttached()) {
                    return;
                }
                // Success is taken from reaching onSuccess; the response content is not read.
                view.showSaveSuccess();
            }

            @Override
            public void onError(int errorCode, String error) {
                if (!isViewAttached()) {
                    return;
                }
                Application.showToast(error);
            }
        });
    }
}
