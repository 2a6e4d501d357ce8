/*
 * Runs shop registration in two steps. loadRegCode requests a code for the current user and shows
 * either the code or an error. submitBusinessLicence first uploads, one at a time, any of url1 to
 * url3 that names a local file, calling itself again after each upload with that entry replaced by
 * the server's address. Once none of them is a local file, it serializes all fields into a
 * BusinessLicence JSON string and submits it with the code. The wait dialog is closed only when
 * the submit finishes or a step fails.
 */
package com.m1248.android.mall.shop;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetRegResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.mall.model.BusinessLicence;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegPresenterImpl extends MvpBasePresenter<RegView> implements RegPresenter {

    @Override
    public void loadRegCode() {
        if(!isViewAttached())
            return;
        final RegView view = getView();
        ApiService apiService = view.createApiService();
        // Unlike the submit path, this uses the view's own code-loading indicator rather than the
        // wait dialog.
        view.showRegCodeLoading();
        apiService.shopCredentialsSmsGet(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleRegCodeResponse((GetRegResultResponse) result);
                    }

                    public void handleRegCodeResponse(GetRegResultResponse response) {
                        if(!isViewAttached()) return;
                        view.showRegCode(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached())
                            return;
                        // The error message is handed to the view; no toast is shown here.
                        view.showError(message);
                    }
                });
    }

    @Override
    public void submitBusinessLicence(final String businessLicenceType, final String businessLicenceNumber, final String url0, String url1, String url2, String url3, final String regCode) {
        if(!isViewAttached())
            return;
        final RegView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        // A picture picked on the phone (licence, ID front, ID back) is uploaded first, as
        // LicenceImagePresenterImpl uploads, and its returned address is submitted in its place.
        final String[] urls = {url1, url2, url3};
        // url0 is never uploaded here and is submitted as passed.
        for (int i = 0; i < urls.length; i++) {
            // A remote address is not an existing file, so only picked local images start an
            // upload. For entries that are local, remote, local, the first call uploads entry 0,
            // the second call uploads entry 2, and the third call submits.
            if (new File(urls[i]).isFile()) {
                final int index = i;
                apiService.commonUploadImage(RequestBody.create(MediaType.parse("image/*"), new File(urls[i])),
                        RequestBody.create(MediaType.parse("text/plain"), "50"),
                        RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                        RequestBody.create(MediaType.parse("text/plain"), Application.getCurrentUserId() + ""))
                        .enqueue(new BaseCallbackClient() {
                            @Override
                            public void onSuccess(ResultClient result) {
                                // The recursive call builds a fresh array from these entries, so
                                // entries already replaced by remote addresses are skipped on the
                                // next pass.
                                urls[index] = ((UploadImageResultClientResponse) result).getData().getUrl();
                                // The recursive call runs the attached-view check again and shows
                                // the wait dialog again before the next upload or the submit.
                                submitBusinessLicence(businessLicenceType, businessLicenceNumber, url0, urls[0], urls[1], urls[2], regCode);
                            }

                            @Override
                            public void onError(int code, String message) {
                                if(!isViewAttached())
                                    return;
                                view.hideWaitDialog();
                                Application.showToast(message);
                            }
                        });
                // Returning here stops the loop, so each call has at most one upload in flight and
                // the final submit waits for the whole chain.
                return;
            }
        }
        // All four addresses, the type and the number go out as one JSON string.
        String t = new Gson().toJson(new BusinessLicence(businessLicenceType, businessLicenceNumber, url0, url1, url2,url3));
        apiService.shopSubmitAuth(20, t, regCode, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleSubmitResponse((EmptyResultClientResponse) result);
                    }
                    public void handleSubmitResponse(EmptyResultClientResponse response) {
                        if(!isViewAttached())
                            return;
                        view.onAuthSubmitted();
                        view.hideWaitDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        if(!isViewAttached())
                            return;
                        view.hideWaitDialog();
                        Application.showToast(message);
                    }
                });
    }
}
