package com.m1248.android.mall.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.m1248.android.mall.AppWalk;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import standin.server.ApiServer;

/** The start of the sign-up, main-screen and account job tests: server, signing in, screen results. */
public abstract class AccountWalks {

    @Before
    public void startServer() throws Exception {
        AppWalk.startServer(AppWalk.DEFAULT_SEED);
        // frames run only as the walk's clock moves: a spinning progress bar cannot keep a settle busy
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        ApiServer.stop();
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
        return walk.settle(Duration.ofSeconds(1)).show();
    }

    static AppWalk getCode(AppWalk walk, String mobile) {
        walk.click("tv_get_code").settle(Duration.ofSeconds(1));
        return walk.type("et_code", ApiServer.lastSmsCode(mobile));
    }
}
