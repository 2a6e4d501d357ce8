/*
 * Robolectric tests for shop creation by an account without a shop and for the shop management
 * hub: its shop details, renaming, saving the QR code, and previewing the shop page. Each test
 * signs in through ShopWalks helpers and drives an AppWalk, checking toasts, shown texts and the
 * current screen class.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.m1248.android.mall.AppWalk;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A04 shop creation, A05 shop management: the jobs as a shop owner runs them. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends ShopWalks {

    @Test
    public void anAccountWithoutShopCreatesOneAndReachesTheMainScreen() throws Exception {
        // This account has no shop, so sign-in lands on the shop creation screen.
        AppWalk walk = signIn("13800000002", "pass666");
        assertEquals("CreateShopActivity", walk.current.getClass().getSimpleName());
        // Submitting the empty form is refused with the name toast.
        walk.click("tv_submit");
        assertEquals("请输入商城名称", ShadowToast.getTextOfLatestToast());
        walk.type("et_name", "赵明小铺").type("et_company_name", "赵明商贸");
        // pick chooses entries by index on the province, city and district spinners.
        pick(walk, "spinner_province", 1);
        pick(walk, "spinner_city", 1);
        pick(walk, "spinner_area", 0);
        // awaitScreen waits until creation has finished and the main screen is up.
        walk.type("et_address", "文一路1号").click("tv_submit").awaitScreen();
        assertEquals("MainActivity", walk.current.getClass().getSimpleName());
        // Opens the shop hub from the main screen to check the new shop's name shows.
        ActivityNavigator.openShopMgr(walk.current);
        assertTrue(walk.settle(Duration.ofSeconds(1)).texts().toString(), walk.texts().contains("赵明小铺"));
    }

    @Test
    public void theShopHubShowsTheShopAndItsVerifyStatus() throws Exception {
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(ShopMgrActivity.class).settle(Duration.ofSeconds(1));
        // The hub shows the seeded shop's texts and its unverified status.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("王丽土特产", "山里的好东西", "未认证")));
    }

    @Test
    public void renamingTheShopShowsTheNewNameInShopInfo() throws Exception {
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(ShopMgrActivity.class).settle(Duration.ofSeconds(1))
                .click("ly_shop_settings").settle(Duration.ofSeconds(1)).click("ly_nickname");
        // A single space is refused like an empty name.
        walk.type("et_content", " ").click("tv_submit");
        assertEquals("请输入商城名称", ShadowToast.getTextOfLatestToast());
        clickAndReturn(walk.type("et_content", "王丽山货"), "tv_submit");
        assertEquals("ShopInfoActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains("王丽山货"));
    }

    @Test
    public void theShopQrCodeIsSavedToPictures() throws Exception {
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(ShopMgrActivity.class).settle(Duration.ofSeconds(1))
                .click("tv_qrcode").click("tv_submit").settle(Duration.ofSeconds(2));
        assertEquals("ShopQRCodeActivity", walk.current.getClass().getSimpleName());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("二维码已保存至："));
        // the long-press that saves it too lands on the code picture the user sees
        Rect press = new Rect(), picture = new Rect();
        // The view that takes the long-press must cover the visible code picture, so a press on
        // the picture reaches it.
        assertTrue(walk.view("iv_code").getGlobalVisibleRect(press) && walk.view("iv_code_2").getGlobalVisibleRect(picture) && press.contains(picture));
        // Clears the earlier toast, so the next one can only come from the long-press.
        ShadowToast.reset();
        assertTrue(walk.view("iv_code").performLongClick());
        walk.settle(Duration.ofSeconds(1));
        // The path after the prefix must name a file with content, since it was saved before and
        // is kept.
        String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
        // saved before: the picture is kept
        assertTrue(toast, toast.startsWith("二维码已保存至：") && new java.io.File(toast.substring("二维码已保存至：".length())).length() > 0);
    }

    @Test
    public void previewOpensTheShopPage() throws Exception {
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(ShopMgrActivity.class).settle(Duration.ofSeconds(1))
                .click("tv_preview").settle(Duration.ofSeconds(1));
        // Preview opens the shop page in the simple web view screen.
        assertEquals("SimpleWebViewActivity", walk.current.getClass().getSimpleName());
    }
}
