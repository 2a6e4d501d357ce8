/*
 * Uploads a single local licence image and reports the result to the view. The result is tagged
 * with the key and path the caller passed in, so several uploads can run at once and still be told
 * apart. The request is a multipart post with the image plus token and user id fields, and both
 * callbacks do nothing if the view has detached.
 */
package com.m1248.android.mall.shop;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LicenceUploadPresenterImpl extends MvpBasePresenter<LicenceUploadView> implements LicenceUploadPresenter {

    @Override
    public void uploadImageFile(final String key, final String file) {
        if(!isViewAttached())
            return;
        final LicenceUploadView view = getView();
        ApiService apiService = view.createApiService();
        // On success the view receives the server's address next to the original path, so it can
        // swap one for the other.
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
                        // The server's error code and message are passed through unchanged.
                        view.showUploadError(key, file, code, message);
                    }
                });
    }

}
