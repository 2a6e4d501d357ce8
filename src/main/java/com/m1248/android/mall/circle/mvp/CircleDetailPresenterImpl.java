/*
 * Carries out the actions of a circle detail screen over the API service. Each method enqueues one
 * request with the stored access token and user ID and reports back to a view captured before the
 * call. The quit, dissolve and delete actions bracket their request with the wait dialog, while
 * the two loads show none. Dissolving takes two steps: loadDissolveCode fetches a code for the
 * view to show, and dissolveCircle sends the code the user typed. Errors become toasts.
 */
package com.m1248.android.mall.circle.mvp;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetCircelDetailResultResponse;
import com.m1248.android.mall.api.response.GetRegResultResponse;
import com.m1248.android.model.circle.Circle;

public class CircleDetailPresenterImpl extends MvpBasePresenter<CircleDetailView> implements CircleDetailPresenter {
    @Override
    public void loadCircleDetail(int circleId) {
        // getView is read before the attachment check; when detached it returns null, and the
        // check returns before that value is used.
        final CircleDetailView view = getView();
        if (!isViewAttached()) {
            return;
        }
        ApiService apiService = view.createApiService();
        apiService.getCircleDetail(circleId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleCircleDetailResponse((GetCircelDetailResultResponse) result);
            }

            public void handleCircleDetailResponse(GetCircelDetailResultResponse result) {
                // The response arrives asynchronously, so attachment is checked again before the
                // captured view is touched.
                if (!isViewAttached()) {
                    return;
                }
                // Only the community object inside the response data is shown.
                view.showCircleDetail(result.getData().getCommunity());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // A failed detail load only toasts; the view receives no error call.
                Application.showToast(message);
            }
        });
    }

    @Override
    public void quitCircle(Circle circle) {
        final CircleDetailView view = getView();
        if (!isViewAttached()) {
            return;
        }
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        // circle must be non-null, since its ID is read to build the request.
        apiService.quitCircle(circle.getId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleQuitResponse((EmptyResultClientResponse) result);
            }

            public void handleQuitResponse(EmptyResultClientResponse result) {
                if (!isViewAttached()) {
                    return;
                }
                // The dialog is hidden before the view's quit handler runs; the dissolve and
                // delete callbacks follow the same order.
                view.hideWaitDialog();
                view.onCircleQuit();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Also hidden on failure, so the dialog does not stay open.
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }

    @Override
    public void loadDissolveCode(Circle circle) {
        final CircleDetailView view = getView();
        if (!isViewAttached()) {
            return;
        }
        ApiService apiService = view.createApiService();
        apiService.getDissolveCode(circle.getId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleDissolveCodeResponse((GetRegResultResponse) result);
            }

            public void handleDissolveCodeResponse(GetRegResultResponse result) {
                if (!isViewAttached()) {
                    return;
                }
                // The code result goes to the view unchanged; dissolveCircle later takes the code
                // the user enters.
                view.showDissolveCode(result.getData());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Unlike the other error paths, the view is notified here as well as the toast
                // being shown.
                view.onDissolveCodeError();
                Application.showToast(message);
            }
        });
    }

    @Override
    public void dissolveCircle(Circle circle, String inputCode) {
        final CircleDetailView view = getView();
        if (!isViewAttached()) {
            return;
        }
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        // inputCode is sent as given, with no local check against the code loaded earlier.
        apiService.dissolveCircle(circle.getId(), inputCode, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleDissolveResponse((EmptyResultClientResponse) result);
            }

            public void handleDissolveResponse(EmptyResultClientResponse result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onCircleDissolved();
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
    public void deleteCircle(Circle circle) {
        final CircleDetailView view = getView();
        if (!isViewAttached()) {
            return;
        }
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        apiService.deleteCircle(circle.getId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleDeleteResponse((EmptyResultClientResponse) result);
            }

            public void handleDeleteResponse(EmptyResultClientResponse result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // onCircleDeleted is the only success signal, because the empty response carries
                // no data.
                view.onCircleDeleted();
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
