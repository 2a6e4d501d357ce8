/*
 * Uploads a chosen top background image for a shop template and inherits its list loading from
 * BaseListPresenterImpl. The file is posted as multipart with the token and user id, and a wait
 * dialog covers the request. The view then receives either the returned address or the error
 * message.
 */
package com.m1248.android.mall.shop;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetShopTemplateTopBgListResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.mall.api.result.GetShopTemplateTopBgListResult;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TopBgUploadPresenterImpl extends BaseListPresenterImpl<GetShopTemplateTopBgListResult,GetShopTemplateTopBgListResultResponse, TopBgUploadView> implements TopBgUploadPresenter{
    @Override
    public void uploadTopBgImage(final File file) {
        if(!isViewAttached())
            return;
        final TopBgUploadView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog("正在上传图片...");
        // The File is used as given, so it must exist and be readable when the request body is
        // written.
        apiService.commonUploadImage(RequestBody.create(MediaType.parse("image/*"), file),
                RequestBody.create(MediaType.parse("text/plain"), "50"),
                RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                RequestBody.create(MediaType.parse("text/plain"), Application.getCurrentUserId() + ""))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleUploadResponse((UploadImageResultClientResponse) result);
                    }

                    public void handleUploadResponse(UploadImageResultClientResponse response) {
                        if (!isViewAttached())
                            return;
                        // The file is marked for deletion only after a successful upload;
                        // java.io.File.deleteOnExit removes it when the JVM exits, not now, and a
                        // failed upload keeps it.
                        file.deleteOnExit();
                        view.hideWaitDialog();
                        view.showUploadSuccess(response.getData().getUrl());
                    }
                    @Override
                    public void onError(int code, String message) {
                        if (!isViewAttached())
                            return;
                        // Both outcomes close the dialog before informing the view.
                        view.hideWaitDialog();
                        view.showUploadError(message);
                    }
                });
    }
}
