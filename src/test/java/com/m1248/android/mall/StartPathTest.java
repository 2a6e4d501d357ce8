package com.m1248.android.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start path as the README's start command walks it, against the default seed. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends com.m1248.android.mall.activity.ShopWalks {

    @Test
    public void signInWithASeededAccountShowsTheShopFiguresOnTheMainScreen() {
        AppWalk walk = StartApp.walkToMain(new AppWalk(System.out), "13800000001", "abc123");
        assertEquals("MainActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.screens.containsAll(java.util.Arrays.asList("SplashActivity", "WelcomeGuideActivity", "SignInActivity")));
        // today's takings of the seeded shop: the two orders paid today
        assertTrue(walk.texts().toString(), walk.texts().contains("186.00"));
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorOnTheSignInScreen() {
        AppWalk walk = StartApp.walkToMain(new AppWalk(System.out), "13800000001", "wrong1");
        assertEquals("SignInActivity", walk.current.getClass().getSimpleName());
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }
}
