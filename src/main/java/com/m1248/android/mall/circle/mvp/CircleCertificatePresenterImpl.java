/*
 * Drives the circle certification screen. Each method checks that a view is attached, captures it,
 * builds the API service through it, and enqueues one request with the stored access token and
 * user ID. The callback casts the response to its expected type and hands the data or error
 * message back to the captured view. Callbacks recheck attachment because they run after the
 * request completes, when the view may be gone.
 */
package com.m1248.android.mall.circle.mvp;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCircleCertificateInfoResultResponse;
import com.m1248.android.mall.api.response.GetShopMgrResultResponse;
import com.m1248.android.mall.api.response.SubmitCircleApplyResultResponse;
import com.m1248.android.mall.api.result.GetCircleCertificateInfoResult;

public class CircleCertificatePresenterImpl extends MvpBasePresenter<CircleCertificateView> implements CircleCertificatePresenter {
    @Override
    public void loadShopMgr(final boolean quiet) {
        if (!isViewAttached()) {
            return;
        }
        final CircleCertificateView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        // With quiet set, no loading indicator is shown. Quiet is also passed to showShopMgr so
        // the view can tell a background refresh from a visible load; the error path does not
        // receive it.
        if (!quiet) {
            view.showLoading();
        }
        apiService.getShopMgr(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                // The cast relies on getShopMgr's call producing a GetShopMgrResultResponse.
                handleShopMgrResponse((GetShopMgrResultResponse) response);
            }

            public void handleShopMgrResponse(GetShopMgrResultResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                view.showShopMgr(quiet, response.getData());
            }

            @Override
            public void onError(int errorCode, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showShopMgrError(message);
            }
        });
    }

    @Override
    public void submitCertificate(GetCircleCertificateInfoResult circleCertificateInfoResult, int level, int methodCode, int certificateType, String certificateName, String certificateCode) {
        if (!isViewAttached()) {
            return;
        }
        final CircleCertificateView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        // The wait dialog opened here is closed in both the success and the error callback.
        view.showWaitDialog();
        // appId falls back to 0 when no certificate info or model is present, and the request is
        // still sent with it.
        int appId=circleCertificateInfoResult==null||circleCertificateInfoResult.getModel()==null?0:circleCertificateInfoResult.getModel().getId();
        apiService.submitCircleCertificate(appId,methodCode,certificateType,certificateName,certificateCode,Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleSubmitResponse((SubmitCircleApplyResultResponse) response);
            }

            public void handleSubmitResponse(SubmitCircleApplyResultResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // Only the current member from the submit response reaches the view.
                view.showCircleMember(response.getData().getCurrentMember());
            }

            @Override
            public void onError(int errorCode, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // Submission errors appear as a toast rather than through a view method, unlike
                // the two load calls.
                Application.showToast(message);
            }
        });
    }

    @Override
    public void loadCertificateInfo(int appId, int appType) {
        if (!isViewAttached()) {
            return;
        }
        final CircleCertificateView view = getView();
        // The loading indicator is always shown here; unlike loadShopMgr, there is no quiet
        // option.
        view.showLoading();
        view.createApiService().getCircleCertificateInfo(appId, appType, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleCertificateInfoResponse((GetCircleCertificateInfoResultResponse) response);
            }

            public void handleCertificateInfoResponse(GetCircleCertificateInfoResultResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                GetCircleCertificateInfoResult result = response.getData();
                view.showCertificateInfo(result);
            }

            @Override
            public void onError(int errorCode, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showCertificateError(message);
            }
        });
    }

}
