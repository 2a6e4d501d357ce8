/*
 * Checks the settings screen, the about screen and the app's web pages. The settings tests cover
 * the version check, the cache size and its clearing, and signing out, and about sends a market
 * rating intent. The web page opens its address with isFromApp=1 added and registers its script
 * bridges, and its share menu asks the page for share data. A page with no address is refused, and
 * the web fragment opens the publishing screen for an app link.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.fragment.SimpleWebViewFragment;
import com.m1248.android.mall.javascript.AppJsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/** A21: settings (version check and the update prompt, cache, sign out) and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends SignedInWalk {

    @Test
    public void theVersionCheckPromptsTheNewerVersion() {
        open(SettingsActivity.class).click("ly_version").settle(Duration.ofSeconds(1));
        assertEquals("UpdateDialogActivity", walk.current.getClass().getSimpleName());
        // the prompt's dialog shows the offered version: its title is there to click
        walk.clickText("发现新版本:2.0.0").clickText("暂不更新");
        // Declining the update closes the prompt and returns to SettingsActivity.
        assertEquals("SettingsActivity", walk.current.getClass().getSimpleName());
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // 300 × 1024 zero bytes is 307200 bytes, which the screen shows as 300K; after clearing it
        // shows 0K and the file is gone.
        Files.write(cached.toPath(), new byte[300 * 1024]);
        open(SettingsActivity.class).settle(Duration.ofSeconds(1));
        assertEquals("300K", ((TextView) walk.view("tv_cache_size")).getText().toString());
        walk.click("ly_cache_size").clickText("确定").settle(Duration.ofSeconds(1));
        assertEquals("0K", ((TextView) walk.view("tv_cache_size")).getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void signingOutEndsTheSession() {
        open(SettingsActivity.class).click("tv_logout").clickText("确定");
        assertFalse(Application.isLoggedIn());
        // Signing out clears the login and finishes the settings screen.
        assertTrue(walk.current.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndRatesTheAppInTheMarket() {
        open(SettingsActivity.class).click("ly_about");
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("关于我们", "版本 1.0")));
        AppWalk.tap(walk.view("tv_evaluate"));
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The rating intent opens the market page for the app's own package name.
        assertEquals("market://details?id=com.m1248.android.mall", market.getDataString());
        walk.settle(Duration.ofMillis(100));
    }
    @Test
    public void aWebPageLoadsWithTheAppBridgesAndItsMenuAsksThePageToShare() {
        String url = AppConstants.getApiBaseUrl() + "h5/consignment";
        walk.open(intent(SimpleWebViewActivity.class).putExtra("key_title", "寄售").putExtra("key_url", url));
        // The app's WebView wrapper exposes the platform WebView through getView; its shadow
        // records the loaded URLs and the script interfaces.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) walk.view("webview")).getView();
        // The address is loaded with ?isFromApp=1 added and the bridge registered as mobile1248.
        assertEquals(url + "?isFromApp=1", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getJavascriptInterface("mobile1248") instanceof AppJsBridge);
        walk.click("iv_right");
        AppWalk.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share));
        // The share entry calls the page's share function through a javascript: URL, and the page
        // answers through androidBridge.
        assertEquals("javascript:window.yzlAppContainer.getCurrentPageShareInfo()", shadowOf(page).getLastLoadedUrl());
        // the page answers through its bridge: the share dialog opens and copies the link
        ((SimpleWebViewActivity.WebJsBridge) shadowOf(page).getJavascriptInterface("androidBridge"))
                .showShare("{\"title\":\"寄售\",\"link\":\"" + url + "\",\"desc\":\"代销好货\"}");
        // The short settle lets the share dialog open before its copy button is tapped.
        walk.settle(Duration.ofMillis(300)).click("tv_copy");
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWebPageWithoutAddressIsRefused() {
        walk.open(intent(SimpleWebViewActivity.class).putExtra("key_title", "寄售"));
        // Without key_url, the screen toasts and finishes at once.
        assertEquals("参数不合法", ShadowToast.getTextOfLatestToast());
        assertTrue(walk.current.isFinishing());
    }

    @Test
    public void theWebFragmentOpensTheGoodsItsPageLinksTo() {
        open(MainActivity.class).settle(Duration.ofSeconds(1));
        String url = AppConstants.getApiBaseUrl() + "h5/agent";
        ((FragmentActivity) walk.current).getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, SimpleWebViewFragment.newInstance("代理", url)).commitNow();
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) walk.view("webview")).getView();
        assertEquals(url + "?isFromApp=1", shadowOf(page).getLastLoadedUrl());
        // shouldOverrideUrlLoading returns true for the mobileYzl product update link, so the app
        // handles it instead of the page. The settle lets GoodsPublishActivity become current.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mobileYzl://product/update?productId=1"));
        walk.settle(Duration.ofSeconds(1));
        assertEquals("GoodsPublishActivity", walk.current.getClass().getSimpleName());
    }
}
