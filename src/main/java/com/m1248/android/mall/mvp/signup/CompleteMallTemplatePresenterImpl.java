/*
 * Sends the three requests of the mall-template sign-up step: submitting a chosen template with
 * its details, cancelling the application, and reloading the current user. Each shows a wait
 * dialog, hides it on either outcome while the view is attached, toasts a server error, and on
 * success calls one view callback. refreshCurrentUser also stores the fresh user result and its
 * current user in Application before the view is told.
 */
package com.m1248.android.mall.mvp.signup;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCurrentUserResultResponse;
import com.m1248.android.mall.model.TemplateInfo;

public class CompleteMallTemplatePresenterImpl extends MvpBasePresenter<CompleteMallTemplateView> implements CompleteMallTemplatePresenter {

    @Override
    public void submitTemplate(int template, TemplateInfo info) {
        if (!isViewAttached()) {
            return;
        }
        final CompleteMallTemplateView view = getView();
        view.showWaitDialog();
        // The template details travel as one JSON string built by Gson from info; template goes as
        // the plain number.
        view.createApiService().submitMallTemplate(template, new Gson().toJson(info), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // onSubmitSucceeded runs only after the server accepts the template; a failure
                // leaves the view on this step with just a toast.
                view.onSubmitSucceeded();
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
    public void cancelApplication() {
        if (!isViewAttached()) {
            return;
        }
        final CompleteMallTemplateView view = getView();
        view.showWaitDialog();
        view.createApiService().cancelMallTemplateApply(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // After a cancel only onCancelSucceeded is called; the stored user is not
                // refreshed here, which is what refreshCurrentUser is for.
                view.onCancelSucceeded();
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
    public void refreshCurrentUser() {
        if (!isViewAttached()) {
            return;
        }
        final CompleteMallTemplateView view = getView();
        view.showWaitDialog();
        view.createApiService().getCurrentUserInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // The view routes on the stored user's shop, so it is stored first.
                Application.setCurrentUserResult(((GetCurrentUserResultResponse) result).getData());
                // The current user inside the result is stored separately as well, so readers of
                // either stored value see the same refreshed data.
                Application.setCurrentUser(((GetCurrentUserResultResponse) result).getData().getCurrentUser());
                view.onVerifyFinished();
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
}
