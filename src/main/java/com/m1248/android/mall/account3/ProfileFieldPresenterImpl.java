/*
 * Saves one profile field at a time (nickname, description or qq value) for the signed-in account.
 * All three methods follow the same sequence: show the wait dialog, then send the value with the
 * access token and user id. On success each one merges the returned profile into Application's
 * cached current user, saves it, shows a success toast, closes the dialog and calls
 * onProfileUpdated. On failure each one shows the error text as a toast and closes the dialog.
 */
package com.m1248.android.mall.account3;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.UpdateAccountInfoResultResponse;
import com.m1248.android.model.User;

public class ProfileFieldPresenterImpl extends MvpBasePresenter<ProfileFieldView> implements ProfileFieldPresenter {

    @Override
    public void updateNickname(final String nickname) {
        // getView() is used without an attachment check, so these methods expect to be called
        // while the view is attached.
        final ProfileFieldView profileFieldView = getView();
        profileFieldView.showWaitDialog();
        ApiService apiService = profileFieldView.createApiService();
        apiService.updateAccountNickname(nickname, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                UpdateAccountInfoResultResponse result = (UpdateAccountInfoResultResponse) response;
                handleNicknameUpdated(result);
            }

            // The cached user is updated from the response profile rather than from the nickname
            // argument, then saved back before the view is notified.
            public void handleNicknameUpdated(UpdateAccountInfoResultResponse result) {
                User currentUser = Application.getCurrentUser();
                currentUser.update(result.getData().getProfile());
                Application.setCurrentUser(currentUser);
                Application.showToast("修改成功");
                profileFieldView.hideWaitDialog();
                profileFieldView.onProfileUpdated();
            }

            // The dialog is closed on failure too, so the screen is not left blocked; the cached
            // user is untouched.
            @Override
            public void onError(int code, String error) {
                Application.showToast(error);
                profileFieldView.hideWaitDialog();
            }
        });
    }

    @Override
    public void updateDesc(String description) {
        final ProfileFieldView profileFieldView = getView();
        profileFieldView.showWaitDialog();
        ApiService apiService = profileFieldView.createApiService();
        // Same flow as updateNickname, sending the description text.
        apiService.updateAccountDesc(description, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                UpdateAccountInfoResultResponse result = (UpdateAccountInfoResultResponse) response;
                handleDescUpdated(result);
            }

            // Saving before onProfileUpdated lets the view read the new description from the
            // cached user.
            public void handleDescUpdated(UpdateAccountInfoResultResponse result) {
                User currentUser = Application.getCurrentUser();
                currentUser.update(result.getData().getProfile());
                Application.setCurrentUser(currentUser);
                Application.showToast("修改成功");
                profileFieldView.hideWaitDialog();
                profileFieldView.onProfileUpdated();
            }

            @Override
            public void onError(int code, String error) {
                Application.showToast(error);
                profileFieldView.hideWaitDialog();
            }
        });
    }

    @Override
    public void updateQq(String qq) {
        final ProfileFieldView profileFieldView = getView();
        profileFieldView.showWaitDialog();
        ApiService apiService = profileFieldView.createApiService();
        // Same flow again, sending the qq value.
        apiService.updateAccountQQ(qq, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                UpdateAccountInfoResultResponse result = (UpdateAccountInfoResultResponse) response;
                handleQqUpdated(result);
            }

            public void handleQqUpdated(UpdateAccountInfoResultResponse result) {
                User currentUser = Application.getCurrentUser();
                currentUser.update(result.getData().getProfile());
                Application.setCurrentUser(currentUser);
                Application.showToast("修改成功");
                profileFieldView.hideWaitDialog();
                profileFieldView.onProfileUpdated();
            }

            @Override
            public void onError(int code, String error) {
                Application.showToast(error);
                profileFieldView.hideWaitDialog();
            }
        });
    }
}
