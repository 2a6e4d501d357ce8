/*
 * Fetches the current user's material categories and passes the list to the view. No wait dialog
 * is shown, and failures are dropped without any message to the user.
 */
package com.m1248.android.mall.material2;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetMaterialCategoryResultResponse;

public class MaterialCategoryPresenterImpl extends MvpBasePresenter<MaterialCategoryView> implements MaterialCategoryPresenter {
    @Override
    public void loadCategories() {
        if (!isViewAttached()) return;
        final MaterialCategoryView view = getView();
        ApiService apiService = view.createApiService();
        // The access token and current user id from Application authenticate the request.
        apiService.getMaterialCategory(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleCategoryResponse((GetMaterialCategoryResultResponse) result);
            }

            public void handleCategoryResponse(GetMaterialCategoryResultResponse response) {
                if (!isViewAttached()) return;
                // Only runs while a view is attached, since the callback can arrive after the view
                // is gone.
                view.showCategories(response.getData().getCategoryList());
            }

            @Override
            public void onError(int code, String message) {
                // On failure the view gets no call at all, so it keeps whatever categories it
                // already shows.
                if (!isViewAttached()) return;
            }
        });
    }
}
