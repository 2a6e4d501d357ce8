/*
 * Drives the authorization screen in two asynchronous steps: loadAuthCode asks the server for a
 * code and hands it to the attached view, and submitLicence sends licence details together with a
 * code. Both read the access token and user id from Application, build the ApiService through the
 * view, and surround the request with the view's wait dialog. Each callback re-checks that the
 * view is still attached before touching it, because the response can arrive after the screen is
 * gone.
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
import com.m1248.android.mall.model.BusinessLicence;

public class AuthPresenterImpl extends MvpBasePresenter<AuthView> implements AuthPresenter {
    @Override
    public void loadAuthCode() {
        // Returns silently when no view is attached, because the view supplies both the ApiService
        // and the dialogs.
        if (!isViewAttached())
            return;
        final AuthView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        apiService.getAuthCode(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleAuthCodeResponse((GetRegResultResponse) result);
                    }

                    public void handleAuthCodeResponse(GetRegResultResponse response) {
                        if (!isViewAttached()) return;
                        // The dialog opened before the request is closed on both the success path
                        // and the error path.
                        view.hideWaitDialog();
                        view.showAuthCode(response.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (!isViewAttached())
                            return;
                        view.hideWaitDialog();
                        // Errors go both to the view, so it can show a failed state, and to a
                        // toast.
                        view.showAuthCodeError(message);
                        Application.showToast(message);
                    }
                });
    }

    @Override
    public void submitLicence(String code, BusinessLicence businessLicence) {
        if (!isViewAttached())
            return;
        final AuthView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        // The licence object is sent as a single JSON string field built by Gson, not as separate
        // form fields.
        String t = new Gson().toJson(businessLicence);
        apiService.submitAuth(t, code, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        handleSubmitResponse((EmptyResultClientResponse) result);
                    }

                    public void handleSubmitResponse(EmptyResultClientResponse response) {
                        if (!isViewAttached())
                            return;
                        view.hideWaitDialog();
                        view.onSubmitted();
                    }
                    @Override
                    public void onError(int code, String message) {
                        if (!isViewAttached())
                            return;
                        view.hideWaitDialog();
                        Application.showToast(message);
                    }
                });
    }
}
