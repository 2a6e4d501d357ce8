/*
 * Gives screen tests a signed-in shop owner. Before each test the server starts on the default
 * seed, and the owner's token, user and user info are written into Application by direct API
 * calls, the same steps ShopWalks.signIn takes. After each test the server is stopped; subclasses
 * open screens on the shared walk field.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.api.response.SignUpResultClientResponse;
import com.m1248.android.mall.base.AppConstants;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;

/** Signs the seeded shop owner in through the stand-in server, then opens a screen as the app's navigator does. */
public abstract class SignedInWalk {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh walk.
     */
    protected AppWalk walk = new AppWalk(System.out);

    @Before
    public void signIn() throws Exception {
        // The server must run before the API client is used, so it starts first.
        AppWalk.startServer(AppWalk.DEFAULT_SEED);
        ApiService api = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class);
        SignUpResultClientResponse result = api.signIn("13800000001", "abc123").execute().body();
        Application.saveAccessToken(result.getData().getToken());
        Application.setCurrentUser(result.getData().getCurrentUser());
        // getCurrentUserInfo reads the token and user id just saved, so it must follow the two
        // setters above.
        Application.setCurrentUserResult(api.getCurrentUserInfo(Application.getAccessToken(),
                Application.getCurrentUserId()).execute().body().getData());
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    protected AppWalk open(Class<? extends Activity> screen) {
        // Launching on the shared walk lets later calls on the walk field read this same screen.
        return walk.launch(screen);
    }

    protected Intent intent(Class<? extends Activity> screen) {
        // Builds an Intent against the Robolectric application, for tests that add extras before
        // opening the screen.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }
}
