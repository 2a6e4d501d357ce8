package com.m1248.android.mall.activity;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.api.response.SignUpResultClientResponse;
import com.m1248.android.mall.base.AppConstants;

import org.junit.After;
import org.junit.Before;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.server.ApiServer;

/** Shop-side walks for the job tests: the stand-in server on the default seed, sign-in, spinner picks. */
public abstract class ShopWalks {

    @Before
    public void startServer() throws Exception {
        AppWalk.startServer(AppWalk.DEFAULT_SEED);
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Signs the seeded shop owner (shop 101) in through the server, as the sign-in screen does. */
    public static void signInOwner() throws Exception {
        signIn("13800000001", "abc123", false);
    }

    /** Signs the seeded account without shop in through the server, having it create a shop first. */
    public static void signInWithNewShop() throws Exception {
        signIn("13800000002", "pass666", true);
    }

    private static void signIn(String account, String password, boolean createShop) throws Exception {
        ApiService api = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class);
        SignUpResultClientResponse result = api.signIn(account, password).execute().body();
        if (createShop) {
            api.createShop("赵明小铺", "", "赵明商贸", result.getData().getToken(), result.getData().getCurrentUser().getId()).execute();
        }
        Application.saveAccessToken(result.getData().getToken());
        Application.setCurrentUser(result.getData().getCurrentUser());
        Application.setCurrentUserResult(api.getCurrentUserInfo(Application.getAccessToken(),
                Application.getCurrentUserId()).execute().body().getData());
    }

    /** Signs in on the sign-in screen and follows the app to the screen it opens next. */
    static AppWalk signIn(String account, String password) {
        AppWalk walk = new AppWalk(System.out).launch(SignInActivity.class)
                .type("et_mobile", account).type("et_password", password).click("btn_sign_in").awaitScreen();
        if (walk.current instanceof com.m1248.android.mall.update.UpdateDialogActivity) {
            walk.clickText("暂不更新");
        }
        return walk.settle(Duration.ofSeconds(1));
    }

    /** Clicks what ends the current screen and hands its result to the screen below, as the system does. */
    static AppWalk clickAndReturn(AppWalk walk, String idName) {
        Activity screen = walk.current;
        walk.click(idName).settle(Duration.ofSeconds(1));
        if (walk.current != screen) {
            shadowOf(walk.current).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
                    shadowOf(screen).getResultIntent());
        }
        return walk.settle(Duration.ofSeconds(1));
    }

    /** Clicks the row of a list that shows that text, as a finger on the row does. */
    public static AppWalk clickRow(AppWalk walk, String text) {
        View view = AppWalk.find(walk.current.getWindow().getDecorView(), text, false);
        for (int wait = 0; view == null && wait < 50; wait++) { // the list may still be loading
            view = AppWalk.find(walk.settle(Duration.ofMillis(100)).current.getWindow().getDecorView(), text, false);
        }
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            AppWalk.tap(view);
        }
        return walk.settle(Duration.ofMillis(500));
    }

    /** Opens a MaterialSpinner's drop-down (tapping again while its list loads) and picks the shown row (none: -1, closed unpicked). */
    static void pick(AppWalk walk, String idName, int row) throws Exception {
        Field field = walk.view(idName).getClass().getDeclaredField("popup");
        field.setAccessible(true);
        for (int i = 0; i < 10 && (field.get(walk.view(idName)) == null
                || !((ListPopupWindow) field.get(walk.view(idName))).isShowing()); i++) {
            AppWalk.tap(walk.view(idName));
            walk.settle(Duration.ofMillis(300));
        }
        if (row < 0) {
            ((ListPopupWindow) field.get(walk.view(idName))).dismiss();
        } else {
            ((ListPopupWindow) field.get(walk.view(idName))).performItemClick(row);
        }
        walk.settle(Duration.ofMillis(300));
    }
}
