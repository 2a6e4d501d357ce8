/*
 * Creates a brand on the server and uploads images for it. createBrand derives optional province
 * and city ids from the brand type and shows a wait dialog. On reply it either passes the created
 * brand result to onBrandCreated or toasts the server message. upload sends one local file as a
 * multipart request and returns its URL or error with the caller's key and path.
 */
package com.m1248.android.mall.presenter.signup;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.CreateBrandResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.m1248.android.model.address.Address;

public class CreateBrandPresenterImpl extends MvpBasePresenter<CreateBrandView> implements CreateBrandPresenter {

    @Override
    public void createBrand(String name, String imageUrl, int type, Address province, Address city) {
        if (!isViewAttached()) {
            return;
        }
        final CreateBrandView view = getView();
        // Only a regional brand (type 10) carries an area; null leaves the fields out.
        Integer provinceId = type == 10 && province != null ? province.getId() : null;
        // Each id is checked on its own: type 10 with a province but a null city sends the
        // province id and a null cityId, while type 20 sends both as null whatever was picked.
        Integer cityId = type == 10 && city != null ? city.getId() : null;
        view.showWaitDialog();
        // name, imageUrl and type are forwarded as given, without checks here.
        view.createApiService().createBrand(name, imageUrl, type, provinceId, cityId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // The dialog is hidden before the result is handed on, and the same holds on the
                // error path.
                view.hideWaitDialog();
                view.onBrandCreated(((CreateBrandResultResponse) result).getData());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }

    @Override
    public void upload(final String key, final String path) {
        if (!isViewAttached()) {
            return;
        }
        final CreateBrandView view = getView();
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
                // The view callback here is onImageUploaded, which receives the key, the local
                // path and the server URL.
                view.onImageUploaded(key, path, ((UploadImageResultClientResponse) result).getData().getUrl());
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
