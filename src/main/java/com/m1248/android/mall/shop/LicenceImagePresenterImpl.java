/*
 * Backs a licence screen that loads the shop's current licence data and uploads new images for it.
 * loadLicence fetches the shop management record and passes it, with the shop's licence type, to
 * the view, moving the view between loading, content and error states. uploadLicenceImage posts
 * one local file and reports the resulting address under the caller's key and path, so the view
 * can match concurrent uploads to the slots that started them. Both methods check that the view is
 * attached before the request and again in each callback.
 */
package com.m1248.android.mall.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetShopMgrResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.model.shop.Shop;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LicenceImagePresenterImpl extends MvpBasePresenter<LicenceImageView> implements LicenceImagePresenter {
       /**
        * Set from each successful loadLicence response.
        */
       private Shop shop;

    @Override
    public void uploadLicenceImage(final String key, final String file) {
        if(!isViewAttached())
            return;
        final LicenceImageView view = getView();
        ApiService apiService = view.createApiService();
        // The file goes as an image part alongside text fields with the access token and user id.
        // No wait dialog is shown here, so showing progress is left to the view.
        apiService.commonUploadImage(RequestBody.create(MediaType.parse("image/*"), new File(file)),
                RequestBody.create(MediaType.parse("text/plain"), "50"),
                RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                RequestBody.create(MediaType.parse("text/plain"), Application.getCurrentUserId() + ""))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleUploadResponse((UploadImageResultClientResponse) result);
                    }

                    public void handleUploadResponse(UploadImageResultClientResponse response) {
                        if(!isViewAttached())
                            return;
                        view.showUploadSuccess(key, file, response.getData().getUrl());
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached())
                            return;
                        // Failures carry key and file too, which lets the view mark just that slot
                        // as failed with the server's code and message.
                        view.showUploadError(key, file, code, message);
                    }
                });
    }

    @Override
    public void loadLicence() {
        if(!isViewAttached())
            return;
        final LicenceImageView view = getView();
        view.showLoading();
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.getShopMgr(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleShopMgrResponse((GetShopMgrResultResponse) result);
                    }

                    public void handleShopMgrResponse(GetShopMgrResultResponse response) {
                        if(!isViewAttached())
                            return;
                        shop = response.getData().getShop();
                        // The licence type is taken from the shop in the same response and passed
                        // separately, so the view need not dig for it.
                        view.showLicence(response.getData(), response.getData().getShop().getBusinessLicenceType());
                        view.showContent();
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached())
                            return;
                        view.showError(message, code);
                    }
                });
    }

}
