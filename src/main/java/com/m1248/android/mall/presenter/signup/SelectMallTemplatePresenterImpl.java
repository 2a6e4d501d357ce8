/*
 * Applies a mall template, then checks the user's audit state to decide where the view goes.
 * applyTemplate submits the template with a null second argument and calls requestVerify on
 * success. requestVerify reloads the current user, stores it in Application, and then either
 * routes on for an approved template or hands the audit details to the list. An expired sign-in
 * sends the user to login; other errors are toasted.
 */
package com.m1248.android.mall.presenter.signup;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCurrentUserResultResponse;
import com.m1248.android.mall.api.result.GetCurrentUserResult;

public class SelectMallTemplatePresenterImpl extends MvpBasePresenter<SelectMallTemplateView> implements SelectMallTemplatePresenter {
    /**
     * Audit status of an approved template.
     */
    private static final int AUDIT_STATUS_PASSED = 20;
    /**
     * Error code of an expired sign-in.
     */
    private static final int CODE_SIGNED_OUT = 2999;

    @Override
    public void applyTemplate(int template) {
        if (!isViewAttached()) {
            return;
        }
        final SelectMallTemplateView view = getView();
        view.showWaitDialog();
        // A wait dialog covers only the submit; the follow-up check runs without one.
        view.createApiService().submitMallTemplate(template, null, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // Reached only after a successful submit, so the audit state read next already
                // reflects the applied template.
                requestVerify();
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
    public void requestVerify() {
        if (!isViewAttached()) {
            return;
        }
        final SelectMallTemplateView view = getView();
        view.createApiService().getCurrentUserInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                GetCurrentUserResult user = ((GetCurrentUserResultResponse) result).getData();
                // The view routes on the stored user's shop, so it is stored first.
                Application.setCurrentUserResult(user);
                // Both the full result and its current-user part are stored, since they are kept
                // as separate values in Application.
                Application.setCurrentUser(user.getCurrentUser());
                GetCurrentUserResult.Verify verify = user.getVerify();
                // Only a non-null verify with status 20 routes on; a null verify or any other
                // status goes to onVerifyLoaded.
                if (verify != null && verify.getBusinessTypeAuditStatus() == AUDIT_STATUS_PASSED) {
                    view.navigateAfterLoad();
                } else {
                    // When the user has no current shop, the expression yields 0 and
                    // getBusinessType is never called.
                    view.onVerifyLoaded(verify, user.getCurrentShop() != null ? user.getCurrentShop().getBusinessType() : 0);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Only code 2999 routes to login; every other code just shows the message, with no
                // view callback.
                if (code == CODE_SIGNED_OUT) {
                    view.navigateToLogin();
                } else {
                    Application.showToast(message);
                }
            }
        });
    }
}
