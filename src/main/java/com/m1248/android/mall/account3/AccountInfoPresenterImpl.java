/*
 * Fetches the signed-in account's details and changes its avatar, passing the results to an
 * attached AccountInfoView. loadAccountInfo makes one callback request and hands the response data
 * to showAccountInfo. uploadAvatar chains two requests with RxJava. The image file is uploaded on
 * a new thread, the URL it returns is sent as the new avatar, and the final response is handled on
 * the main thread. Both methods read the access token and user id from Application. A successful
 * avatar change rewrites Application's cached current user before the view is refreshed.
 */
package com.m1248.android.mall.account3;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetAccountInfoResultResponse;
import com.m1248.android.mall.api.response.UpdateAccountInfoResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.model.User;
import com.midatia.common.network.ApiServiceFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.File;

public class AccountInfoPresenterImpl extends MvpBasePresenter<AccountInfoView> implements AccountInfoPresenter {

    @Override
    public void loadAccountInfo() {
        // Mosby's getView() gives null once the view has detached, so each public method checks
        // attachment first and checks again in its result handler.
        if (!isViewAttached()) {
            return;
        }
        // The view is captured in a final local so the anonymous callback can reach it, and the
        // request goes through the ApiService that this view creates.
        final AccountInfoView accountInfoView = getView();
        ApiService apiService = accountInfoView.createApiService();
        apiService.getAccountInfo(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient response) {
                        // The cast relies on getAccountInfo delivering a
                        // GetAccountInfoResultResponse; any other ResultClient subtype would throw
                        // ClassCastException here.
                        GetAccountInfoResultResponse result = (GetAccountInfoResultResponse) response;
                        handleAccountInfo(result);
                    }

                    public void handleAccountInfo(GetAccountInfoResultResponse result) {
                        // Rechecked because the view may have detached while the request was in
                        // flight.
                        if (!isViewAttached()) {
                            return;
                        }
                        accountInfoView.showAccountInfo(result.getData());
                    }

                    @Override
                    public void onError(int code, String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                    }
                });
    }

    @Override
    public void uploadAvatar(File avatar) {
        if (!isViewAttached()) {
            return;
        }
        final AccountInfoView accountInfoView = getView();
        final ApiService apiService = accountInfoView.createApiService(ApiService.class);
        // Wrapping the file in just() makes the upload run inside flatMap on the thread chosen by
        // subscribeOn, off the caller's thread.
        Observable.just(avatar)
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<File, Observable<UploadImageResultClientResponse>>() {
                    @Override
                    public Observable<UploadImageResultClientResponse> call(File avatar) {
                        // The upload is multipart: the image body followed by three text parts, in
                        // this order: the literal "100", the access token and the user id.
                        return apiService.commonUploadImageRX(
                                ApiServiceFactory.toImageRequestBody(avatar),
                                ApiServiceFactory.toTextRequestBody("100"),
                                ApiServiceFactory.toTextRequestBody(Application.getAccessToken()),
                                ApiServiceFactory.toTextRequestBody(Application.getCurrentUserId())
                        );
                    }
                })
                .flatMap(new Func1<UploadImageResultClientResponse, Observable<UpdateAccountInfoResultResponse>>() {
                    @Override
                    public Observable<UpdateAccountInfoResultResponse> call(final UploadImageResultClientResponse uploadResultClientResponse) {
                        // A null or failed upload is turned into an unsuccessful
                        // UpdateAccountInfoResultResponse instead of an error. The subscriber's
                        // onNext else-branch then shows its message as a toast and still calls
                        // updateUI.
                        if (uploadResultClientResponse == null || !uploadResultClientResponse.isOk()) {
                            // Upload failed: emit a failed response carrying the upload message
                            return Observable.just("").subscribeOn(Schedulers.newThread())
                                    .map(new Func1<String, UpdateAccountInfoResultResponse>() {
                                        @Override
                                        public UpdateAccountInfoResultResponse call(String s) {
                                            UpdateAccountInfoResultResponse response = new UpdateAccountInfoResultResponse();
                                            response.setSuccess(false);
                                            response.setMessage(uploadResultClientResponse != null ? uploadResultClientResponse.getMessage() : null);
                                            return response;
                                        }
                                    });
                        }
                        // Only reached after a successful upload. The uploaded image's URL becomes
                        // the new avatar in a second request, whose response flows on to the
                        // subscriber.
                        return apiService.updateAccountAvatar(uploadResultClientResponse.getData().getUrl(), Application.getAccessToken(), Application.getCurrentUserId());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateAccountInfoResultResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(UpdateAccountInfoResultResponse updateAccountInfoResultResponse) {
                        onAvatarUpdated(updateAccountInfoResultResponse);
                    }

                    public void onAvatarUpdated(UpdateAccountInfoResultResponse updateAccountInfoResultResponse) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // On success the profile in the response is merged into the cached user,
                        // which is stored back before the UI is refreshed.
                        if (updateAccountInfoResultResponse != null && updateAccountInfoResultResponse.isOk()) {
                            User currentUser = Application.getCurrentUser();
                            currentUser.update(updateAccountInfoResultResponse.getData().getProfile());
                            Application.setCurrentUser(currentUser);
                            accountInfoView.updateUI();
                        } else {
                            // A non-null response shows its own message, such as the upload
                            // message carried over from the failure branch; a null one falls back
                            // to the tip_server_error string.
                            if (updateAccountInfoResultResponse != null) {
                                Application.showToast(updateAccountInfoResultResponse.getMessage());
                            } else {
                                Application.showToast(R.string.tip_server_error);
                            }
                            accountInfoView.updateUI();
                        }
                    }
                });
    }
}
