/*
 * Backs a screen with two independent server calls. One loads the shop's brand list and hands it
 * to onBrandsLoaded. The other uploads a local image as a multipart request and reports the
 * resulting URL. Neither call shows a wait dialog. A failed brand load only raises a toast. Each
 * upload echoes the caller's key and path in both callbacks, so several uploads can be in flight
 * at once.
 */
package com.m1248.android.mall.presenter.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetShopBrandListResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BeautyShopCommunityPresenterImpl extends MvpBasePresenter<BeautyShopCommunityView> implements BeautyShopCommunityPresenter {

    @Override
    public void loadData() {
        if (!isViewAttached()) {
            return;
        }
        final BeautyShopCommunityView view = getView();
        view.createApiService().getShopBrandList(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // The brands list from the response data is passed straight to the view.
                view.onBrandsLoaded(((GetShopBrandListResultResponse) result).getData().getBrands());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // A failed load gives the view no callback; the toast is the only sign of it.
                Application.showToast(message);
            }
        });
    }

    @Override
    public void uploadImage(final String key, final String path) {
        if (!isViewAttached()) {
            return;
        }
        final BeautyShopCommunityView view = getView();
        // The local file goes as an image part with the target "90", the access token and the user id.
        view.createApiService().commonUploadImage(RequestBody.create(MediaType.parse("image/*"), new File(path)),
                RequestBody.create(MediaType.parse("text/plain"), "90"),
                RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                RequestBody.create(MediaType.parse("text/plain"), Application.getCurrentUserId() + "")).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // On success the view gets the key, the original local path and the URL read from
                // the upload response.
                view.onUploadSuccess(key, path, ((UploadImageResultClientResponse) result).getData().getUrl());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // The key and path let the view match the failure to the image it belongs to.
                view.onUploadFailed(key, path, code, message);
            }
        });
    }
}
