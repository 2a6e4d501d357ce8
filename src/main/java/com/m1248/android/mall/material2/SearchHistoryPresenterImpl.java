/*
 * Fetches and clears the signed-in user's material search history for an attached
 * SearchHistoryView. Each method takes the view once, builds an API service from it, and enqueues
 * a request carrying the application's access token and current user id. The callbacks re-check
 * that the view is still attached before touching it, because the response can arrive after the
 * view has detached.
 */
package com.m1248.android.mall.material2;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetSearchMaterialHistoryResultResponse;

public class SearchHistoryPresenterImpl extends MvpBasePresenter<SearchHistoryView>
        implements ProductMaterialPresenter {
    /**
     * Requests the user's search history and hands the keyword list from the response data to the
     * view.
     */
    @Override
    public void startPulling() {
        if (!isViewAttached()) return;
        // The view is captured in a final local so the anonymous callback can still reach it after
        // this method returns.
        final SearchHistoryView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.getSearchMaterialHistory(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        handleResponse((GetSearchMaterialHistoryResultResponse) r);
                    }

                    public void handleResponse(GetSearchMaterialHistoryResultResponse r) {
                        if (!isViewAttached()) return;
                        view.showSearchHistory(r.getData().getSearchKeywordList());
                    }

                    @Override
                    public void onError(int code, String e) {
                        if (!isViewAttached()) return;
                    }
                });
    }

    /**
     * Asks the server to delete all of the user's search history. On success the view is told the
     * history was cleared; on failure the server's error text is shown as a toast.
     */
    @Override
    public void stopPulling() {
        if (!isViewAttached()) return;
        final SearchHistoryView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.deleteAllSearchMaterialHistory(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        handleResponse((EmptyResultClientResponse) r);
                    }

                    public void handleResponse(EmptyResultClientResponse r) {
                        if (!isViewAttached()) return;
                        view.onHistoryCleared();
                    }

                    @Override
                    public void onError(int code, String e) {
                        if (!isViewAttached()) return;
                        Application.showToast(e);
                    }
                });
    }
}
