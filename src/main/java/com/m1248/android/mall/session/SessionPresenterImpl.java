/*
 * Keeps the signed-in session current. It caches two lists of order close reasons, reloads the
 * user when needed and logs that user into the NIM instant-messaging client. Reloading merges the
 * server's user into the stored one. It then logs in with the stored IM account and token, or
 * first fetches a new token when the stored one is marked expired. A successful login applies the
 * IM notification settings.
 */
package com.m1248.android.mall.session;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCloseOrderReasonResultResponse;
import com.m1248.android.mall.api.response.GetCurrentUserResultResponse;
import com.m1248.android.mall.api.response.GetNewTokenResultResponse;
import com.m1248.android.mall.api.result.GetCloseOrderReasonResult;
import com.m1248.android.mall.im.ImHelper;
import com.m1248.android.mall.im.config.preference.ImSettings;
import com.m1248.android.model.User;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class SessionPresenterImpl
    extends MvpBasePresenter<SessionView>
    implements SessionPresenter {
  /**
   * Holds the future of the latest loginIm attempt so that the next attempt can abort it.
   */
  private AbortableFuture<LoginInfo> pendingLogin;

  @Override
  public void init() {
    if (!isViewAttached()) {
      return;
    }
  }

  @Override
  public void loadCloseOrderReasons() {
    final SessionView view = getView();
    ApiService apiService = view.createApiService(ApiService.class);
    // The two requests run in parallel, so replies may arrive in either order. Each result is
    // saved under the same code it was requested with, 20 or 30.
    apiService.getOrderCloseReasons(20, Application.getAccessToken(), Application.getCurrentUserId())
        .enqueue(new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient client) {
            if (!isViewAttached()) {
              return;
            }
            GetCloseOrderReasonResultResponse reponse = (GetCloseOrderReasonResultResponse) client;
            Application.saveOrderReasons(((GetCloseOrderReasonResult) reponse.getData()).getReasons(), 20);
          }

          // A failed request saves nothing, so any reasons already stored for that code stay as
          // they were.
          @Override
          public void onError(int errorCode, String message) {

          }
        });
    apiService.getOrderCloseReasons(30, Application.getAccessToken(), Application.getCurrentUserId())
        .enqueue(new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient client) {
            if (!isViewAttached()) {
              return;
            }
            GetCloseOrderReasonResultResponse reponse = (GetCloseOrderReasonResultResponse) client;
            Application.saveOrderReasons(((GetCloseOrderReasonResult) reponse.getData()).getReasons(), 30);
          }

          @Override
          public void onError(int errorCode, String message) {

          }
        });
  }

  @Override
  public void loadCurrentUser() {
    if (!isViewAttached()) {
      return;
    }
    User currentUser = Application.getCurrentUser();
    // A cached user that is not flagged for reload is kept as is, so no request is sent and no IM
    // login happens.
    if (currentUser != null && !currentUser.isNeedReload()) {
      return;
    }
    ApiService apiService = getView().createApiService(ApiService.class);
    apiService.getCurrentUserInfo(Application.getAccessToken(), Application.getCurrentUserId())
        .enqueue(new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient client) {
            if (!isViewAttached()) {
              return;
            }
            // The whole result is stored first. The user read back next is then updated from the
            // server's user and stored again.
            Application.setCurrentUserResult(((GetCurrentUserResultResponse) client).getData());
            User currentUser = Application.getCurrentUser();
            User newUser = ((GetCurrentUserResultResponse) client).getData().getCurrentUser();
            // If either user is missing, the result stays stored but no IM login follows.
            if (currentUser != null && newUser != null) {
              currentUser.update(newUser);
              Application.setCurrentUser(currentUser);

              // An expired IM token is replaced before logging in; otherwise the stored account
              // and token are used directly.
              if (currentUser.isExpiredNetseaToken()) {
                refreshImToken();
              } else {
                loginIm(currentUser.getNetsea_from_accid(), currentUser.getNetsea_token());
              }
            }
          }

          @Override
          public void onError(int errorCode, String message) {
            if (!isViewAttached()) {
              return;
            }
          }
        });
  }

  /**
   * Asks the server for a new IM account and token. On success it stores them on the current user
   * and logs in with them.
   */
  private void refreshImToken() {
    final SessionView view = getView();
    ApiService apiService = view.createApiService(ApiService.class);
    apiService.getNewIMToken(Application.getAccessToken(), Application.getCurrentUserId())
        .enqueue(new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient client) {
            if (!isViewAttached()) {
              return;
            }
            User currentUser = Application.getCurrentUser();
            GetNewTokenResultResponse response = (GetNewTokenResultResponse) client;
            // A response without an IM account, or no current user, leaves the expired flag set
            // and skips the login.
            if (currentUser != null && response.getData().getImUserAccount() != null) {
              currentUser.setExpiredNetseaToken(false);
              currentUser.setNetsea_from_accid(response.getData().getImUserAccount().getAccid());
              currentUser.setNetsea_token(response.getData().getImUserAccount().getToken());
              Application.setCurrentUser(currentUser);
              loginIm(currentUser.getNetsea_from_accid(), currentUser.getNetsea_token());
            }
          }

          @Override
          public void onError(int errorCode, String message) {
            if (!isViewAttached()) {
              return;
            }
          }
        });
  }

  private void loginIm(final String account, String token) {
    if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
      return;
    }
    // Aborting the earlier attempt means only the latest credentials can complete a login.
    if (pendingLogin != null) {
      pendingLogin.abort();
    }
    pendingLogin = NimUIKit.doLogin(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
      @Override
      public void onSuccess(LoginInfo param) {
        if (!isViewAttached()) {
          return;
        }
        // Only a successful login records the account and turns on notifications; failures and
        // exceptions are ignored.
        ImHelper.setAccount(account);

        enableImNotification();
      }

      @Override
      public void onFailed(int code) {
        if (!isViewAttached()) {
          return;
        }
      }

      @Override
      public void onException(Throwable exception) {
        if (!isViewAttached()) {
          return;
        }
      }
    });
  }

  /**
   * Applies the saved on/off switch and status bar settings to the IM client. When no status bar
   * config is saved, the default is saved first so later reads find it.
   */
  private void enableImNotification() {
      NIMClient.toggleNotification(ImSettings.isNotificationEnabled());
      StatusBarNotificationConfig config = ImSettings.getStatusBarNotificationConfig();
      if (config == null) {
          config = ImHelper.getDefaultNotificationConfig();
          ImSettings.saveStatusBarNotificationConfig(config);
      }
      NIMClient.updateStatusBarNotificationConfig(config);
  }
}
