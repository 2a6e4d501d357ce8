/*
 * Uploads a local image file and reports its remote URL to an ImageUploadView. An in-memory list
 * of path-to-URL pairs lets a path that this presenter instance has already uploaded be answered
 * at once, with no request. The request carries four bodies: the file, a fixed type value, the
 * access token and the user id. A visible view gets a wait dialog; otherwise it gets an upload
 * progress indicator.
 */
package com.m1248.android.mall.goods;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.mall.model.CacheImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ImageUploadPresenterImpl extends MvpBasePresenter<ImageUploadView> implements GoodsPublishDetailView {

    /**
     * Grows by one entry for each successful upload and is never cleared here. Lookups compare
     * path strings with equals, so the same file reached through a different path string is
     * uploaded again.
     */
    private List<CacheImage> cachedImages = new ArrayList<>();

    @Override
    public void uploadImage(final String imagePath) {
        if(!isViewAttached()) return;
        final ImageUploadView view = getView();
        // an image already uploaded is served from the cache
        for(CacheImage cacheImage : cachedImages){
            if(cacheImage.getPath().equals(imagePath)){
                if(view!=null) {
                    view.showUploadedImage(cacheImage.getUrl());
                    view.hideWaitDialog();
                }
                return;
            }
        }
        if(view.isVisible()){
            view.showWaitDialog();
        }else{
            view.showUploadProgress();
        }
        ApiService apiService = view.createApiService(ApiService.class);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), new File(imagePath));
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "20");
        RequestBody accessToken = RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken());
        // The numeric user id is turned into its decimal string so it can go in a text/plain body.
        RequestBody uid = RequestBody.create(MediaType.parse("text/plain"), Application.getCurrentUserId()+"");
        apiService.commonUploadImage(requestFile, type, accessToken,uid).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient client) {
                onUploadSuccess((UploadImageResultClientResponse) client);
            }

            public void onUploadSuccess(UploadImageResultClientResponse response){
                if(!isViewAttached()) return;
                // Only successful uploads are cached, so a path whose upload failed is sent again
                // on the next call.
                cachedImages.add(new CacheImage(imagePath, response.getData().getUrl()));
                view.showUploadedImage(response.getData().getUrl());
                view.hideWaitDialog();
            }

            @Override
            public void onError(int code, String message) {
                if(!isViewAttached()) return;
                Application.showToast(message);
                view.hideWaitDialog();
            }
        });
    }
}
