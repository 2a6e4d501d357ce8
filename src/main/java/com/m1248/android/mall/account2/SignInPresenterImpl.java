/*
 * Signs a user in against the server and stores the returned token and user. When the user carries
 * IM credentials, it then logs into the NetEase IM SDK before reporting to the SignInView. signIn2
 * enqueues the server call, and its success handler saves the session, sends the login broadcast,
 * sets up the push alias, and either finishes directly or hands off to loginIm. loginIm keeps the
 * pending IM login in imLoginTask, aborting any earlier one, and applies notification settings
 * through configureNotifications on success. The wait dialog shown at the start is hidden on every
 * path that reaches an attached view.
 */
package com.m1248.android.mall.account2;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.SignUpResultClientResponse;
import com.m1248.android.mall.api.result.SignUpResult;
import com.m1248.android.mall.im.ImHelper;
import com.m1248.android.mall.im.config.preference.ImSettings;
import com.m1248.android.model.User;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.midatia.common.kit.util.LogUtils;

public class SignInPresenterImpl extends MvpBasePresenter<SignInView> implements SignInPresenter {

    private static final String TAG = "SignIn";
    /**
     * Handle of the latest IM login request, kept so that a new attempt can abort one still in
     * flight.
     */
    private AbortableFuture<LoginInfo> imLoginTask;


    @Override
    public void signIn2(final String account, String password) {
        final SignInView view = getView();

        view.showWaitDialog("正在登录...");
        final ApiService apiService = view.createApiService(ApiService.class);
        apiService.signIn(account, password).enqueue(
                new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        SignUpResultClientResponse signUpResultV2ClientResponse = (SignUpResultClientResponse) result;
                        handleSignInResponse(signUpResultV2ClientResponse);
                    }

                    public void handleSignInResponse(SignUpResultClientResponse signUpResultV2ClientResponse) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Session setup runs only when saveAccessToken returns true. Otherwise a
                        // generic sign-in error toast is shown and no user is stored.
                        if (Application.saveAccessToken(signUpResultV2ClientResponse.getData().getToken())) {
                            Application.setCurrentUser(signUpResultV2ClientResponse.getData().getCurrentUser());
                            // If the response's top-level token is empty, the returned user's own
                            // token is saved in its place.
                            if (TextUtils.isEmpty(signUpResultV2ClientResponse.getData().getToken())) {
                                Application.saveAccessToken(signUpResultV2ClientResponse.getData().getCurrentUser().getToken());
                            }
                            Application.sendLoginBroadcast();
                            Application.getApplicationInstance().setupPushAlias();
                            LogUtils.logWithTag(TAG, "sign in server success.");
                            // Without both an IM account id and an IM token, sign-in completes
                            // here with no IM login. With both, completion waits for loginIm's
                            // callback.
                            if (TextUtils.isEmpty(signUpResultV2ClientResponse.getData().getCurrentUser().getNetsea_from_accid())
                                    || TextUtils.isEmpty(signUpResultV2ClientResponse.getData().getCurrentUser().getNetsea_token())) {
                                view.hideWaitDialog();
                                view.onSignInResult(signUpResultV2ClientResponse.getData());
                            } else {
                                loginIm(view, signUpResultV2ClientResponse.getData().getCurrentUser().
                                        getNetsea_from_accid(), signUpResultV2ClientResponse.getData().
                                        getCurrentUser().getNetsea_token(), signUpResultV2ClientResponse.getData());
                            }
                        } else {
                            Application.showToast("登录异常~");
                            view.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        Application.showToast(error);
                        view.hideWaitDialog();
                    }
                });
    }

    /**
     * Starts the IM login with the given account and token and finishes sign-in from its callback.
     * signUpResult is passed through to onSignInResult unchanged.
     */
    private void loginIm(final SignInView view, final String imAccount, final String token, final SignUpResult signUpResult) {
        // Aborting the previous task keeps two overlapping logins from both calling back into the
        // view.
        if (imLoginTask != null) {
            imLoginTask.abort();
        }
        imLoginTask = NimUIKit.doLogin(new LoginInfo(imAccount, token), new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                if (!isViewAttached()) {
                    return;
                }
                LogUtil.i(TAG, "login success");
                ImHelper.setAccount(imAccount);
                configureNotifications();
                view.hideWaitDialog();
                view.onSignInResult(signUpResult);
            }

            @Override
            public void onFailed(int code) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onSignInResult(signUpResult);
                // Codes 302 and 404 mark the stored user's IM token as expired and save the user
                // back. Any other code is only shown in a toast. In both cases the sign-in result
                // was already delivered just above, so a failed IM login does not hold back the
                // sign-in.
                if (code == 302 || code == 404) {
                    User user = Application.getCurrentUser();
                    user.setExpiredNetseaToken(true);
                    Application.setCurrentUser(user);
                    Application.showToast("IM帐号或密码错误");
                } else {
                    Application.showToast("IM登录失败: " + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (!isViewAttached()) {
                    return;
                }
                // Unlike onFailed, this path hides the dialog but never calls onSignInResult, so
                // the view gets no sign-in result here.
                view.hideWaitDialog();
                Application.showToast("IM无效输入");
            }
        });
    }

    /**
     * Applies the saved IM notification switch, then the saved status-bar config. When no config
     * is saved yet, the ImHelper default is saved first so later calls find it.
     */
    private void configureNotifications() {
        // 消息通知
        NIMClient.toggleNotification(ImSettings.isNotificationEnabled());

        // 状态栏提醒
        StatusBarNotificationConfig statusBarNotificationConfig = ImSettings.getStatusBarNotificationConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = ImHelper.getDefaultNotificationConfig();
            ImSettings.saveStatusBarNotificationConfig(statusBarNotificationConfig);
        }
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }
}
