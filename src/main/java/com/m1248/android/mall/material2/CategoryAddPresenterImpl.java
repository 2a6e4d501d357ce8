/*
 * Creates a category on the server from a name and returns the created Category to the view. A
 * wait dialog covers the request: on success it is hidden and the view gets the result, and on
 * error it is hidden and the server's message is toasted.
 */
package com.m1248.android.mall.material2;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.AddMaterialCategoryResultResponse;

public class CategoryAddPresenterImpl extends MvpBasePresenter<CategoryAddView> implements CategoryAddPresenter {
    @Override
    public void addCategory(String name) {
        // With no view attached the method returns at once, so no request is sent and no dialog is
        // shown.
        if (!isViewAttached()) return;
        final CategoryAddView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        apiService.addMaterialCategory(name, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                handleAddResponse((AddMaterialCategoryResultResponse) result);
            }

            public void handleAddResponse(AddMaterialCategoryResultResponse response){
                // Checked again because the view can detach while the request is in flight; the
                // captured view is then left untouched.
                if (!isViewAttached()) return;
                view.hideWaitDialog();
                view.onAddSuccess(response.getData().getResult());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) return;
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
