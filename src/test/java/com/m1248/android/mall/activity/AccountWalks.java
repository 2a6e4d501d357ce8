package com.m1248.android.mall.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.m1248.android.mall.AppWalk;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import standin.server.ApiServer;

/** The start of the sign-up, main-screen and account job tests: server, signing in, screen results. */
public abstract class AccountWalks extends ShopWalks {

    @Before
    @Override
    public void startServer() throws Exception {
        super.startServer();
        // frames run only as the walk's clock moves: a spinning progress bar cannot keep a settle busy
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static AppWalk getCode(AppWalk walk, String mobile) {
        walk.click("tv_get_code").settle(Duration.ofSeconds(1));
        return walk.type("et_code", ApiServer.lastSmsCode(mobile));
    }
}
