/*
 * Registers a new user by phone. sendSignUpCode requests a verification code, and signUp2 submits
 * phone, code and password, reporting progress and outcomes to the SignUpView. Code requests cycle
 * through six text/voice and ttl combinations tracked in codeTypeIndex. A successful registration
 * saves the returned user's token and user, sends the login broadcast and sets up the push alias.
 * If the user has IM credentials, it then logs into the NetEase IM SDK through loginIm before
 * calling onSignUpResult. imLoginTask holds the latest IM login so that a new one aborts it, and
 * configureNotifications applies notification settings after the IM login succeeds.
 */
package com.m1248.android.mall.account2;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetRegResultResponse;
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

public class SignUpPresenterImpl extends MvpBasePresenter<SignUpView> implements SignUpPresenter {

    private static final String TAG = "SignUp";
    /**
     * Rotation position for code delivery, from 0 to 5, advanced on every request and reset to 0
     * after 5.
     */
    private int codeTypeIndex;
    /**
     * Latest IM login handle, aborted when loginIm starts another.
     */
    private AbortableFuture<LoginInfo> imLoginTask;

    @Override
    public void sendSignUpCode(final String cellphone) {
        final SignUpView view = getView();
        // Uses the no-argument createApiService, unlike resetPassword's class-based call. Like
        // there, the view must be attached or this call fails on null.
        final ApiService apiService = view.createApiService();
        String type = "text"; //text-文字 voice-语音
        String ttl = "10";
        // Even indexes request text and odd ones voice. The ttl is 10 for 0–1, 20 for 2–3 and 30
        // for 4–5, so the seventh request starts again at text and 10.
        switch (codeTypeIndex) {
            case 0:
                type = "text";
                ttl = "10";
                break;
            case 1:
                type = "voice";
                ttl = "10";
                break;
            case 2:
                type = "text";
                ttl = "20";
                break;
            case 3:
                type = "voice";
                ttl = "20";
                break;
            case 4:
                type = "text";
                ttl = "30";
                break;
            case 5:
                type = "voice";
                ttl = "30";
                break;
        }
        view.showCodeSending();
        // Sends only phone, type and ttl, with no access token or user id, unlike the
        // password-reset code request.
        apiService.verifySmsReg(cellphone, type, ttl).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                GetRegResultResponse response = (GetRegResultResponse) result;
                handleCodeResponse(response);
            }

            public void handleCodeResponse(GetRegResultResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                view.onCodeSent(response.getData());
            }

            @Override
            public void onError(int errorCode, String error) {
                if (!isViewAttached()) {
                    return;
                }
                view.showCodeError(error);
            }
        });

        // Advanced as soon as the request is queued, regardless of its outcome.
        codeTypeIndex++;
        if (codeTypeIndex > 5) {
            codeTypeIndex = 0;
        }
    }

    @Override
    public void signUp2(final String cellphone, String pwd, String code) {
        final SignUpView view = getView();
        view.showWaitDialog();
        // The code is passed before pwd, the reverse of this method's parameter order.
        view.createApiService().signUp(cellphone, code, pwd).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                SignUpResultClientResponse signUpResultV2ClientResponse = (SignUpResultClientResponse) result;
                handleSignUpResponse(signUpResultV2ClientResponse);
            }

            public void handleSignUpResponse(SignUpResultClientResponse signUpResultV2ClientResponse) {
                if (!isViewAttached()) {
                    return;
                }
                SignUpResult signUpResult = signUpResultV2ClientResponse.getData();

                // Only the token on the returned user is tried, not a top-level token as in
                // sign-in. A false return shows the generic error toast and stores no user.
                if (Application.saveAccessToken(signUpResult.getCurrentUser().getToken())) {
                    Application.setCurrentUser(signUpResultV2ClientResponse.getData().getCurrentUser());
                    Application.sendLoginBroadcast();
                    Application.getApplicationInstance().setupPushAlias();
                    LogUtils.log("sign in server success.");

                    // A missing IM account id or token ends registration here. With both present,
                    // onSignUpResult waits for the IM login callback.
                    if (TextUtils.isEmpty(signUpResultV2ClientResponse.getData().getCurrentUser().getNetsea_from_accid())
                            || TextUtils.isEmpty(signUpResultV2ClientResponse.getData().getCurrentUser().getNetsea_token())) {
                        view.hideWaitDialog();
                        view.onSignUpResult(signUpResult);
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
                // The error text goes both to a toast and to the view's showSignUpError.
                Application.showToast(error);
                view.showSignUpError(error);
                view.hideWaitDialog();
            }
        });
    }

    /**
     * Same flow as the sign-in presenter's IM login, but it finishes with onSignUpResult. The
     * previous task is aborted first so only one login calls back.
     */
    private void loginIm(final SignUpView view, final String imAccount, final String token,
                         final SignUpResult signUpResult) {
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
                view.onSignUpResult(signUpResult);
            }

            @Override
            public void onFailed(int code) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onSignUpResult(signUpResult);
                // Codes 302 and 404 show the credentials toast and flag the stored user's IM token
                // as expired. Other codes only show the code. The result was already delivered
                // above, so registration still completes.
                if (code == 302 || code == 404) {
                    Application.showToast("IM帐号或密码错误");
                    User user = Application.getCurrentUser();
                    user.setExpiredNetseaToken(true);
                    Application.setCurrentUser(user);
                } else {
                    Application.showToast("IM登录失败: " + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (!isViewAttached()) {
                    return;
                }
                // An exception hides the dialog without calling onSignUpResult.
                view.hideWaitDialog();
                Application.showToast("IM无效输入");
            }
        });
    }

    /**
     * Switches IM notifications per the saved preference and applies the saved status-bar config.
     * When none exists, the ImHelper default is saved first.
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
