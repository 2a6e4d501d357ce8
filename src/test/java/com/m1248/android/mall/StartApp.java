package com.m1248.android.mall;

import android.support.v4.view.ViewPager;

import com.m1248.android.mall.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/**
 * The README's start command: runs the app from SplashActivity against the stand-in server, as a
 * user would (permission prompt, the intro guide, sign in with the given account, the main screen),
 * and prints each screen it reaches. Arguments (system properties): seed, account, password.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void walk() throws Exception {
        AppWalk.startServer(new File(System.getProperty("seed", AppWalk.DEFAULT_SEED.getPath())));
        walkToMain(new AppWalk(System.out), System.getProperty("account", "13800000001"),
                System.getProperty("password", "abc123"));
    }

    static AppWalk walkToMain(AppWalk walk, String account, String password) {
        walk.launch(SplashActivity.class).clickText("下一步").grantRequestedPermissions();
        ViewPager pager = (ViewPager) walk.view("pager");
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            walk.settle(Duration.ofMillis(300)).show();
        }
        walk.click("tv_sign_in").type("et_mobile", account).type("et_password", password)
                .click("btn_sign_in").awaitScreen();
        if (walk.current.getClass().getSimpleName().equals("UpdateDialogActivity")) {
            walk.clickText("暂不更新");
        }
        return walk.settle(Duration.ofSeconds(2)).show();
    }
}
