/*
 * Robolectric tests for startup routing, the MultiDex wait screen, and the business onboarding
 * screens: mall info, template choice, area operator application, brand picking and adding, and
 * shop creation against a custom area list. Tests sign in through ShopWalks helpers and drive
 * AppWalk. One test restarts the API server with an edited seed, and another clears AreaManager's
 * static state so areas load afresh. choose and find work the list dialogs and are also used from
 * ShopInfoJobsTest.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.signup.AddBrandActivity;
import com.m1248.android.mall.activity.signup.CompleteMallInfoActivity;
import com.m1248.android.mall.activity.signup.PickBrandActivity;
import com.midatia.common.base.LoadResActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** A01 start routing and the MultiDex wait; A04 business-type onboarding screens. */
@RunWith(RobolectricTestRunner.class)
public class ShopSetupJobsTest extends ShopWalks {

    @Test
    public void splashSendsASignedInOwnerToTheMainScreenAndOneWithoutShopToShopCreation() {
        // Storage is granted and the guide marked as shown, so the splash routes by account alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Application.setGuideShown(true);
        signIn("13800000001", "abc123");
        // screens lists every screen the walk passed through, so MainActivity counts even if
        // another screen follows.
        AppWalk walk = new AppWalk(System.out).launch(SplashActivity.class).awaitScreen();
        assertTrue(walk.screens.toString(), walk.screens.contains("MainActivity"));
        // Signing in the account without a shop makes the same splash go to shop creation.
        signIn("13800000002", "pass666");
        walk = new AppWalk(System.out).launch(SplashActivity.class).awaitScreen();
        assertEquals("CreateShopActivity", walk.current.getClass().getSimpleName());
    }

    @Test
    public void theMultiDexWaitScreenRunsTheInstallAndCannotBeLeftWithBack() {
        // the install runs at once; its end (finish, then System.exit of the process) is left unrun
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The screen is only created, not started or resumed.
        Activity screen = Robolectric.buildActivity(LoadResActivity.class).create().get();
        // Back is ignored: the screen does not start finishing.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertTrue(shadowOf(screen).getContentView() != null);
    }

    @Test
    public void completingMallInfoLeadsToTheTemplateGrid() throws Exception {
        signInWithNewShop();
        // Going on from the mall info screen opens the template grid.
        AppWalk walk = new AppWalk(System.out).launch(CompleteMallInfoActivity.class).click("btn_next").settle(Duration.ofSeconds(1));
        assertEquals("SelectMallTemplateActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("企业通用版", "区域-行业运营商", "连锁美妆企业版")));
    }

    @Test
    public void anAreaOperatorPicksItsDistrictsAndSubmitsForAudit() throws Exception {
        signInWithNewShop();
        // as in a new process: the area list an earlier test's server gave is not kept
        for (String field : new String[]{"cachedAreas", "app", "mCallbacks"}) {
            org.robolectric.util.ReflectionHelpers.setStaticField(com.m1248.android.mall.area.AreaManager.class, field, null);
        }
        // Both flags go back to false, so the manager loads again rather than waiting or reporting
        // an old failure.
        for (String flag : new String[]{"loading", "loadFailed"}) {
            org.robolectric.util.ReflectionHelpers.setStaticField(com.m1248.android.mall.area.AreaManager.class, flag, false);
        }
        AppWalk walk = new AppWalk(System.out).launch(com.m1248.android.mall.activity.signup.SelectMallTemplateActivity.class)
                .settle(Duration.ofSeconds(1));
        // clickRow taps the list row showing the given text.
        clickRow(walk, "区域-行业运营商");
        walk.type("et_shop_name", "西湖生活圈").type("et_contact_name", "赵明").type("et_contact_tel", "13800000002")
                .click("btn_submit");
        // Submitting without an operation type is refused with its toast.
        assertEquals("请选择运营类型~", ShadowToast.getTextOfLatestToast());
        walk.click("ly_category");
        // Chooses the operator type in the dialog, then opens the area list.
        choose(walk, "区域运营商").click("ly_area").settle(Duration.ofSeconds(1));
        // Province, then city with a settle while its districts load, then district.
        clickRow(clickRow(clickRow(walk, "浙江"), "杭州").settle(Duration.ofSeconds(1)), "西湖");
        // The right action confirms the picks and returns to the form, which then shows the
        // summary.
        clickAndReturn(walk, "tv_right");
        assertTrue(walk.texts().toString(), walk.texts().contains("浙江杭州/西湖"));
        walk.type("et_profession", "社区团购").click("btn_submit").settle(Duration.ofSeconds(1));
        // Submitting the form leads to the result screen, and its button returns to the template
        // grid.
        assertEquals("SubmitTemplateResultActivity", walk.current.getClass().getSimpleName());
        walk.click("btn_ok");
        assertEquals("SelectMallTemplateActivity", walk.current.getClass().getSimpleName());
    }

    @Test
    public void aBrandIsPickedFromTheListAndANewOneIsCreated() throws Exception {
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(PickBrandActivity.class).settle(Duration.ofSeconds(2));
        assertTrue(walk.clickText("国际").texts().contains("暂无相关品牌~")); // the seed has no 国际 brand
        // Picks a domestic brand, then opens the add-brand screen and fills its name.
        clickRow(walk.clickText("国内"), "狮峰").click("tv_right").type("et_name", "西湖龙井").click("ly_area_type");
        // Chooses the area type in the dialog. Submitting without a trademark picture is refused,
        // and the upload progress stays hidden.
        choose(walk, "国际").click("btn_submit");
        assertEquals("请先上传品牌商标~", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, walk.view("pb_image_1_status").getVisibility());
        AddBrandActivity brand = (AddBrandActivity) walk.current;
        // pickImage delivers a picture, and the crop runs. Its result is then handed back to the
        // brand screen by hand.
        Activity crop = ShopInfoJobsTest.pickImage(walk, "iv_image_1").crop();
        shadowOf(brand).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The submit returns to the brand list showing both the picked and the new brand.
        clickAndReturn(walk.settle(Duration.ofSeconds(1)), "btn_submit");
        assertEquals("PickBrandActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("狮峰", "西湖龙井")));
        walk.clickText("国际"); // the new brand shows in its list (and among the picked) and the empty note is gone
        // The new brand name shows twice: in its own tab's list and among the picked brands.
        assertEquals(2, java.util.Collections.frequency(walk.texts(), "西湖龙井"));
        assertFalse(walk.texts().toString(), walk.texts().contains("暂无相关品牌~"));
    }

    @Test
    public void shopCreationAsksForAnUntouchedAreaAndTakesTheFirstCityWithItsDistricts() throws Exception {
        // Loads the default seed and replaces its areas. The first province has two cities, and
        // the second province has one city with no districts list.
        com.google.gson.JsonObject seed = new com.google.gson.JsonParser().parse(new String(Files.readAllBytes(AppWalk.DEFAULT_SEED.toPath()), "UTF-8")).getAsJsonObject();
        seed.add("areas", new com.google.gson.JsonParser().parse("[{id:32,name:'江苏省',abbr:'江苏',cities:["
                + "{id:3201,name:'南京市',abbr:'南京',districts:[{id:320102,name:'玄武区',abbr:'玄武'},{id:320106,name:'鼓楼区',abbr:'鼓楼'}]},"
                + "{id:3205,name:'苏州市',abbr:'苏州',districts:[{id:320508,name:'姑苏区',abbr:'姑苏'}]}]},"
                + "{id:44,name:'广东省',abbr:'广东',cities:[{id:4419,name:'东莞市',abbr:'东莞'}]}]"));
        // Restarts the API server on the edited seed and points the app at its address through the
        // system property.
        standin.server.ApiServer.stop();
        System.setProperty("mall.api.base_url", standin.server.ApiServer.start(seed.toString()));
        AppWalk walk = signIn("13800000002", "pass666");
        assertEquals("CreateShopActivity", walk.current.getClass().getSimpleName());
        walk.type("et_name", "赵明小铺").type("et_company_name", "赵明商贸").click("tv_submit");
        // Submitting without a province is refused, and the province spinner's hint asks for one.
        assertEquals("请选择所在省份", ShadowToast.getTextOfLatestToast());
        assertEquals("请选择所在省份", ((android.widget.TextView) walk.view("spinner_province")).getHint().toString());
        pick(walk, "spinner_province", 0);
        // After the first province and its first city, submitting is refused for the missing
        // district.
        pick(walk.settle(Duration.ofSeconds(1)), "spinner_city", 0);
        walk.click("tv_submit");
        assertEquals("请选择所在区县", ShadowToast.getTextOfLatestToast());
        // Index 1 takes the second district of the first city.
        pick(walk.settle(Duration.ofSeconds(1)), "spinner_area", 1);
        java.util.List<String> picked = new ArrayList<>();
        for (String spinner : new String[]{"spinner_province", "spinner_city", "spinner_area"}) {
            picked.add(((android.widget.TextView) walk.view(spinner)).getText().toString());
        }
        assertEquals(Arrays.asList("江苏省", "南京市", "鼓楼区"), picked);
        // a city with no districts hides the district picker, and the shop is created without one
        pick(walk, "spinner_province", 1);
        pick(walk.settle(Duration.ofSeconds(1)), "spinner_city", 0);
        assertFalse(walk.view("spinner_area").isShown());
        // The shop is created without a district, and the walk reaches the main screen.
        walk.type("et_address", "东城大道1号").click("tv_submit").settle(Duration.ofSeconds(1));
        assertEquals("MainActivity", walk.current.getClass().getSimpleName());
    }

    /** Taps the row of the shown dialog's list that shows that item. */
    static AppWalk choose(AppWalk walk, String item) {
        // Finds the list inside the latest dialog's window. If the dialog holds no list, the cast
        // gets null and the next line fails.
        ListView list = (ListView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Taps every row whose item text matches. A missing item taps nothing, and duplicates are
        // all tapped.
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        // The short settle lets the dialog react to the tap before the walk is returned.
        return walk.settle(Duration.ofMillis(300));
    }

    /**
     * Depth-first search that returns the first ListView it meets, including the start view
     * itself. It does not search inside a ListView, and it returns null when none is found.
     */
    private static View find(View view) {
        for (int i = 0; view instanceof ViewGroup && !(view instanceof ListView) && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof ListView ? view : null;
    }
}
