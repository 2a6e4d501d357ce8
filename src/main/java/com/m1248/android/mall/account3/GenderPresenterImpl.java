/*
 * Sends a new gender value for the signed-in account and keeps the cached user in step. A wait
 * dialog is shown before the request. On success the returned profile is merged into Application's
 * current user and a success toast is shown. The view then gets onProfileUpdated after the dialog
 * closes.
 */
package com.m1248.android.mall.account3;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.UpdateAccountInfoResultResponse;
import com.m1248.android.model.User;

public class GenderPresenterImpl extends MvpBasePresenter<GenderView> implements GenderPresenter {

    @Override
    public void updateGender(final int gender) {
        final GenderView genderView = getView();
        genderView.showWaitDialog();
        ApiService apiService = genderView.createApiService();
        apiService.updateAccountGender(gender, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                UpdateAccountInfoResultResponse result = (UpdateAccountInfoResultResponse) response;
                handleGenderUpdated(result);
            }

            // The cached user is saved before onProfileUpdated fires, so the view reads the new
            // value.
            public void handleGenderUpdated(UpdateAccountInfoResultResponse result) {
                User currentUser = Application.getCurrentUser();
                currentUser.update(result.getData().getProfile());
                Application.setCurrentUser(currentUser);
                Application.showToast("修改成功");
                genderView.hideWaitDialog();
                genderView.onProfileUpdated();
            }

            @Override
            public void onError(int code, String error) {
                // On failure the error text is shown as a toast and the dialog is closed, leaving
                // the cached user unchanged.
                Application.showToast(error);
                genderView.hideWaitDialog();
            }
        });
    }
}
