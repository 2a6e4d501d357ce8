/*
 * Tests the circle screens against ApiServer on the default seed. Before each test the app is
 * signed in with the seed unchanged, and after each test the server is stopped; reseed instead
 * restarts it on a seed changed by a lambda. The static helpers add seed rows, tap a row, a popup
 * item or a tier control, and gather the visible texts of a view tree or of one pager fragment.
 * Tests open a screen through AppWalk or WalletJobsTest.open, act, let walk time pass with settle,
 * and then assert on texts, toasts, dialogs or the class of the current screen.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.CircleSaveProductSuccessDialog;
import com.m1248.android.mall.fragment.circle.CircleListFragment2;
import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.fragment.circle.CircleApplyListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.ApiServer;

/** A11 circle jobs, against the stand-in server on the default seed (shop 101 hosts 西湖茶圈; 山货联盟 is another shop's). */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    /**
     * Runs before each test; tests that need other data call reseed, which signs in once more on
     * the changed seed.
     */
    @Before
    public void signIn() throws Exception {
        // The empty consumer leaves the default seed as it is.
        WalletJobsTest.signIn(seed -> { });
        // as on a phone (and as AppWalk.launch sets): unbinding calls no onServiceDisconnected
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Restarts the server on the default seed changed by the edit, signed in again. */
    static void reseed(java.util.function.Consumer<JsonObject> edit) throws Exception {
        // The running server is stopped first so that signIn can start one on the edited seed; the
        // @After stop then ends that one.
        ApiServer.stop();
        WalletJobsTest.signIn(edit);
    }

    /** Adds a row of the given fields (name, value, name, value ...) to a seed list. */
    static void add(JsonObject seed, String list, Object... fields) {
        // Fields are read in name/value pairs: add(seed, "circles", "id", 3, "title", "茶油联盟") adds
        // {"id":3,"title":"茶油联盟"}. An odd count runs past the array end on the last value.
        JsonObject row = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            // Gson.toJsonTree keeps each value's JSON type, so 3 stays a number, false a boolean,
            // and a JsonArray such as skuList an array.
            row.add((String) fields[i], new com.google.gson.Gson().toJsonTree(fields[i + 1]));
        }
        // The list must already be in the seed; getAsJsonArray gives null for an absent key, and
        // the add then throws.
        seed.getAsJsonArray(list).add(row);
    }

    /** The visible texts under a view (one page of a pager, say). */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only the view's own visibility is checked, not its parents', and empty TextViews are
        // left out; each text comes before the texts of the view's children, in depth-first order.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        // The type test in the loop condition means views that are not groups run no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @After
    public void stopServer() {
        ApiServer.stop();
    }

    /** Taps the row (or its part) showing the text: the nearest view up from it that takes clicks. */
    static View clickRow(AppWalk walk, View root, String text) {
        // Looks under the given root first, then retries up to 25 times on the current window,
        // letting 200 ms pass each time, so rows that load late get up to 5 s of walk time.
        View view = AppWalk.find(root, text, false);
        for (int i = 0; view == null && i < 25; i++) {
            view = AppWalk.find(walk.settle(Duration.ofMillis(200)).current.getWindow().getDecorView(), text, false);
        }
        // Climbs from the text to the nearest view with a click listener. If the text is never
        // found, view is null here and the call throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // After the tap, half a second passes so a screen or dialog the row opens can appear
        // before the caller goes on.
        AppWalk.tap(view);
        walk.settle(Duration.ofMillis(500));
        return view;
    }

    /** Taps the view of that id name in the popup window last shown. */
    static void clickInPopup(AppWalk walk, String idName) {
        // the popup is laid out on the next frame, as a finger waits for it to show
        walk.settle(Duration.ofMillis(300));
        // Robolectric's latest popup window is used, and the id is resolved from its name through
        // getIdentifier, so callers pass names such as "tv_delete".
        View content = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppWalk.tap(content.findViewById(walk.current.getResources().getIdentifier(idName, "id", walk.current.getPackageName())));
        walk.settle(Duration.ofMillis(500));
    }

    /** The texts of the first page fragment of that class whose argument has the value. */
    static List<String> page(AppWalk walk, Class<?> type, String arg, int value) {
        // Returns the first fragment of that class whose int argument matches. When none matches
        // the list is empty, so a contains check fails and a not-contains check passes.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) walk.current).getSupportFragmentManager().getFragments()) {
            // getArguments() is read without a null check, so a fragment of that class with no
            // arguments would throw here.
            if (type.isInstance(f) && f.getArguments().getInt(arg) == value) {
                return texts(f.getView());
            }
        }
        return new ArrayList<>();
    }

    /** 野生核桃 500g sold as two SKUs, stock 30 and 5. */
    static void twoSkuWalnut(JsonObject seed) {
        // The first goods row gets a total stock of 35, the sum of its two SKU stocks, 30 + 5; a
        // later test expects 库存：35.
        JsonObject walnut = seed.getAsJsonArray("goods").get(0).getAsJsonObject();
        walnut.addProperty("stock", 35);
        // The second SKU is a deep copy, so changing the stock of one row does not change the
        // other; it takes id 5 to set it apart.
        JsonObject second = walnut.getAsJsonArray("skuList").get(0).getAsJsonObject().deepCopy();
        walnut.getAsJsonArray("skuList").get(0).getAsJsonObject().addProperty("stock", 30);
        second.addProperty("id", 5);
        second.addProperty("stock", 5);
        walnut.getAsJsonArray("skuList").add(second);
    }

    /** Types the supply price and batch size of the second SKU row, as a finger does. */
    static void fillSecondSku(AppWalk walk, String price, String batch) {
        // Row index 1 is the second SKU row; each value is typed into its dialog and confirmed
        // with 确定.
        GoodsPublishJobsTest.tapSkuRow(walk, 1, R.id.ly_supply_price).type("et_price", price).clickText("确定");
        GoodsPublishJobsTest.tapSkuRow(walk, 1, R.id.ly_batch_size).type("et_num", batch).clickText("确定");
    }

    /** Taps a control of the given ladder tier of the first SKU row. */
    static AppWalk tapTier(AppWalk walk, int tier, int control) {
        // The first SKU row's ly_ext holds one child per added tier, in the order they were added,
        // so tier 0 is the first one added.
        ViewGroup tiers = ((ViewGroup) walk.view("ly_sku_container")).getChildAt(0).findViewById(R.id.ly_ext);
        AppWalk.tap(tiers.getChildAt(tier).findViewById(control));
        return walk.settle(Duration.ofMillis(300));
    }

    /**
     * Builds an explicit intent on the Robolectric application; tests add the screen's extras to
     * it.
     */
    static android.content.Intent intent(Class<?> screen) {
        return new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void theMarketListsTheCircles() throws Exception {
        // The market lists circles of both shops, the one shop 101 hosts and another shop's.
        AppWalk walk = new AppWalk(System.out).launch(CircleMarketActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("山货联盟", "西湖茶圈")));
    }

    @Test
    public void myCirclesListTheOneIHost() throws Exception {
        // Only the hosted circle appears in my circles; the other shop's circle must not.
        AppWalk walk = new AppWalk(System.out).launch(CircleMeListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("西湖茶圈"));
        assertTrue(walk.texts().toString(), !walk.texts().contains("山货联盟"));
    }

    @Test
    public void theBusinessOverviewCountsJoinedCirclesAndSupplyTotals() throws Exception {
        // The 1 in 已加入1个商圈 is the single membership, and 700.00 is 520.00 + 180.00 from the
        // comment below.
        AppWalk walk = new AppWalk(System.out).launch(CircleMgrActivity.class).settle(Duration.ofSeconds(1));
        // one membership, supplied 520.00 by distribution and 180.00 by wholesale
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("已加入1个商圈", "供货总额：700.00")));
    }

    @Test
    public void searchShowsTheMatchingCirclesAndKeepsTheKeywordAsAChip() throws Exception {
        // Tapping tv_cancel with a keyword typed opens the result screen. A fresh input screen
        // then shows 山货 again as a kept keyword.
        AppWalk walk = new AppWalk(System.out).launch(CircleSearchInputActivity.class).type("et_input", "山货")
                .click("tv_cancel").awaitScreen().settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("山货联盟") && !walk.texts().contains("西湖茶圈"));
        walk = new AppWalk(System.out).launch(CircleSearchInputActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("山货"));
    }

    @Test
    public void theSuggestedCirclesAreTheOnesIMayJoin() throws Exception {
        AppWalk walk = new AppWalk(System.out).launch(CircleSuggestJoinListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("山货联盟") && !walk.texts().contains("西湖茶圈"));
    }

    @Test
    public void aMemberReadsTheProtocolAndQuitsTheCircle() throws Exception {
        // Adds a membership of shop 101 in circle 1, with an audit time, so the detail screen
        // shows 退圈 for this shop.
        reseed(seed -> add(seed, "circleMembers", "id", 9, "communityId", 1, "shopId", 101, "roles", 2, "hoster", false,
                "status", 10, "auditStatus", 20, "auditTime", "2026-01-01 10:00:00"));
        AppWalk walk = WalletJobsTest.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                CircleDetailActivity.class).putExtra("key_id", 1));
        WebView protocol = (WebView) walk.view("web_view");
        // The protocol reaches the WebView through loadDataWithBaseURL, and the shadow keeps the
        // last data it was given.
        assertTrue(shadowOf(protocol).getLastLoadDataWithBaseURL().data.contains("入圈即同意按约定供货"));
        walk.clickText("退圈").click("tv_positive").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("申请入圈") && !walk.texts().contains("退圈"));
    }

    @Test
    public void aRequirementLongerThanThreeLinesShowsItsToggle() throws Exception {
        // Five lines of requirements, two more than the three that fit before the toggle.
        reseed(seed -> seed.getAsJsonArray("circles").get(0).getAsJsonObject()
                .addProperty("conditionDesc", "需营业执照\n需食品经营许可证\n需近三月流水\n需实体门店\n需缴纳保证金"));
        // The screen is only created here, so the loop can wait for the detail text before start,
        // resume and visible lay it out.
        org.robolectric.android.controller.ActivityController<CircleDetailActivity> screen =
                org.robolectric.Robolectric.buildActivity(CircleDetailActivity.class, intent(CircleDetailActivity.class).putExtra("key_id", 1)).create();
        // the detail arrives before the screen is first laid out
        for (int i = 0; i < 100 && ((TextView) screen.get().findViewById(R.id.tv_require)).length() == 0; i++) {
            // Up to 100 rounds of a 50 ms real sleep and a main-looper idle, 5 s at most, until
            // tv_require holds text.
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        AppWalk walk = new AppWalk(System.out);
        // The screen was built outside AppWalk, so it is handed to the walk as its current screen.
        walk.current = screen.start().resume().visible().get();
        assertEquals(View.VISIBLE, walk.settle(Duration.ofMillis(500)).view("open").getVisibility());
        walk.click("open");
        // After open is tapped, Integer.MAX_VALUE max lines means the requirement text is no
        // longer cut short.
        assertEquals(Integer.MAX_VALUE, ((TextView) walk.view("tv_require")).getMaxLines());
    }

    @Test
    public void theHostDissolvesTheCircleWithTheSmsCode() throws Exception {
        // Circle 2 is hosted by the signed-in shop, so its detail offers 解散该圈.
        AppWalk walk = WalletJobsTest.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                CircleDetailActivity.class).putExtra("key_id", 2));
        // The code must be requested and a second let pass before ApiServer has a last SMS code
        // for the host's mobile.
        walk.clickText("解散该圈").click("tv_get_code").settle(Duration.ofSeconds(1));
        walk.type("et_code", ApiServer.lastSmsCode("13800000001")).click("tv_positive").settle(Duration.ofSeconds(1));
        // The detail screen finishes itself once the circle is dissolved, and the market no longer
        // lists it.
        assertTrue(walk.current.isFinishing());
        walk = new AppWalk(System.out).launch(CircleMarketActivity.class).settle(Duration.ofSeconds(1));
        assertFalse(walk.texts().toString(), walk.texts().contains("西湖茶圈"));
    }

    @Test
    public void myApplicationsAreSortedIntoTabsByStatus() throws Exception {
        // Adds circle 3, hosted by shop 201, and two memberships of shop 101: one in circle 1 with
        // auditStatus 10 and one in circle 3 with auditStatus 30.
        reseed(seed -> {
            add(seed, "circles", "id", 3, "title", "茶油联盟", "subTitle", "", "hostShopId", 201, "status", 10, "createTime", "2026-01-01 10:00:00");
            add(seed, "circleMembers", "id", 9, "communityId", 1, "shopId", 101, "roles", 2, "hoster", false, "status", 10, "auditStatus", 10);
            add(seed, "circleMembers", "id", 10, "communityId", 3, "shopId", 101, "roles", 1, "hoster", false, "status", 10, "auditStatus", 30);
        });
        AppWalk walk = new AppWalk(System.out).launch(CircleApplyListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("山货联盟", "茶油联盟", "审核中", "审核失败")));
        ((android.support.v4.view.ViewPager) walk.view("view_pager")).setCurrentItem(2);
        // The pager switched to its third tab; a second passes so that tab's fragment can load its
        // list.
        walk.settle(Duration.ofSeconds(1));
        List<String> failed = new ArrayList<>();
        // Picks the tab fragment whose key_status argument is 30, the same value given as
        // auditStatus of the membership in circle 3.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) walk.current).getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleApplyListFragment && f.getArguments().getInt("key_status") == 30) {
                failed = texts(f.getView());
            }
        }
        assertTrue(failed.toString(), failed.contains("茶油联盟") && !failed.contains("山货联盟"));
    }

    @Test
    public void anUnverifiedShopCannotApplyToJoin() throws Exception {
        // On the default seed the shop is not verified, so submitting the reason gives only a
        // toast.
        AppWalk walk = WalletJobsTest.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                CircleApplyingForCertificateActivity.class).putExtra("key_cid", 1));
        walk.type("et_reason", "本地茶商").click("btn_submit");
        assertEquals("您的商城还未认证通过~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVerifiedShopAppliesToJoinAndSeesTheResult() throws Exception {
        // Both changes are made to the first shop of the seed.
        reseed(seed -> {
            // a verified shop has its licence
            seed.getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("verify").addProperty("status", 200);
            // The licence is stored as a JSON string, not as a nested object.
            seed.getAsJsonArray("shops").get(0).getAsJsonObject().addProperty("businessLicence", "{\"companyName\":\"王丽商贸有限公司\"}");
        });
        AppWalk walk = WalletJobsTest.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                CircleApplyingForCertificateActivity.class).putExtra("key_cid", 1));
        walk.type("et_reason", "本地茶商").click("btn_submit").awaitScreen().settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("提交成功", "我知道了")));
    }

    /** Shop 101 also supplies 山货联盟 (nationwide) and has 野生核桃 in 西湖茶圈, its supply failed the audit. */
    private static void supplier(JsonObject seed) {
        // Shop 101 joins circle 1 with roles 1 and gets a product row in circle 2 with auditStatus
        // 30.
        add(seed, "circleMembers", "id", 9, "communityId", 1, "shopId", 101, "roles", 1, "hoster", false, "status", 10, "auditStatus", 20);
        add(seed, "circleProducts", "id", 1, "communityId", 2, "productId", 1, "shopId", 101, "type", 0, "status", 10, "auditStatus", 30,
                "productTitle", "野生核桃 500g", "productThumbnail", "", "soldCount", 0, "skuList", new JsonArray());
    }

    @Test
    public void myMarketSplitsCirclesByAreaAndSupply() throws Exception {
        // Each page is read from the fragment whose key_supplier_type argument is 1 or -1, and
        // tv_national switches between the two.
        reseed(CircleJobsTest::supplier);
        AppWalk walk = new AppWalk(System.out).launch(CircleOfMinePagerActivity.class).settle(Duration.ofSeconds(1));
        List<String> supplied = page(walk, CircleListFragment2.class, "key_supplier_type", 1);
        assertTrue(supplied.toString(), supplied.contains("西湖茶圈") && !supplied.contains("山货联盟"));
        walk.click("tv_national").settle(Duration.ofSeconds(1));
        List<String> all = page(walk, CircleListFragment2.class, "key_supplier_type", -1);
        assertTrue(all.toString(), all.contains("山货联盟") && !all.contains("西湖茶圈"));
    }

    @Test
    public void theMarketSupplyMenuOpensTheCirclesToDistributeTo() throws Exception {
        // tv_distribute opens the pick screen at once; awaitScreen waits for it before the class
        // is checked.
        AppWalk walk = new AppWalk(System.out).launch(MarketSupplyActivity.class).click("tv_distribute").awaitScreen().settle(Duration.ofSeconds(1));
        assertEquals(CirclePickSupplyPagerActivity.class, walk.current.getClass());
        assertTrue(walk.texts().toString(), walk.texts().contains("西湖茶圈"));
    }

    @Test
    public void aCircleMustBePickedBeforeSupplyingIt() throws Exception {
        // frames as on a phone: a turned screen is drawn before it takes the focus
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // This test turns the paused frames off again, so the turned screen is laid out the way it
        // is on a phone.
        AppWalk walk = WalletJobsTest.open(intent(CirclePickSupplyPagerActivity.class).putExtra("key_mode", 1));
        // Submitting with no circle picked gives a toast and leaves the screen open.
        walk.click("btn_submit");
        assertEquals("请选择要供货的圈子~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the phone turns: the screen is made again from its saved state, its lists with it
        org.robolectric.android.controller.ActivityController<?> screen =
                org.robolectric.util.ReflectionHelpers.getField(shadowOf(walk.current), "controller");
        // The controller is read before recreate replaces the activity object; screen.get() then
        // returns the new instance for the walk.
        walk.current.recreate();
        walk.settle(Duration.ofMillis(300));
        walk.current = screen.get();
        // Picking 西湖茶圈 on the re-created screen shows its list came back from the saved state.
        clickRow(walk, walk.settle(Duration.ofSeconds(1)).current.getWindow().getDecorView(), "西湖茶圈");
        walk.click("btn_submit").awaitScreen().settle(Duration.ofSeconds(1));
        assertEquals(CircleSupplyActivity.class, walk.current.getClass());
        // 520.00 is the distribution supply total also counted in the business overview.
        assertTrue(walk.texts().toString(), walk.texts().contains("520.00"));
    }

    @Test
    public void aFailedSupplyIsRemovedAndTheCircleDataShown() throws Exception {
        reseed(CircleJobsTest::supplier);
        // The fourth tab is chosen without the animation, so its list is shown after a single
        // settle.
        AppWalk walk = WalletJobsTest.open(intent(CircleSupplyActivity.class).putExtra("key_cid", 2).putExtra("key_mid", 1));
        ((android.support.v4.view.ViewPager) walk.view("view_pager")).setCurrentItem(3, false);
        View row = AppWalk.find(walk.settle(Duration.ofSeconds(1)).current.getWindow().getDecorView(), "野生核桃 500g", false);
        // Climbs from the title to the row that holds the iv_option menu button.
        while (row.findViewById(R.id.iv_option) == null) {
            row = (View) row.getParent();
        }
        AppWalk.tap(row.findViewById(R.id.iv_option));
        // tv_delete is in the popup the option button opens, and 确定 then confirms the removal in a
        // dialog.
        clickInPopup(walk, "tv_delete");
        walk.clickText("确定").settle(Duration.ofSeconds(1));
        assertEquals("移除成功~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // ly_data opens the circle's data screen, which shows the totals 520.00 and 180.00.
        walk.click("ly_data").awaitScreen().settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("520.00", "180.00")));
    }

    @Test
    public void goodsStoppedFromTheirMenuAreListedAsStopped() throws Exception {
        // The product in circle 2 is given auditStatus 20, so it is listed on the second tab.
        reseed(seed -> add(seed, "circleProducts", "id", 1, "communityId", 2, "productId", 1, "shopId", 101, "type", 0, "status", 10,
                "auditStatus", 20, "productTitle", "野生核桃 500g", "productThumbnail", "", "soldCount", 0, "skuList", new JsonArray()));
        AppWalk walk = WalletJobsTest.open(intent(CircleSupplyActivity.class).putExtra("key_cid", 2).putExtra("key_mid", 1));
        ((android.support.v4.view.ViewPager) walk.view("view_pager")).setCurrentItem(1, false);
        // The list loads after the tab change, so the settle comes before the title is looked up.
        View row = AppWalk.find(walk.settle(Duration.ofSeconds(1)).current.getWindow().getDecorView(), "野生核桃 500g", false);
        while (row.findViewById(R.id.iv_option) == null) {
            row = (View) row.getParent();
        }
        AppWalk.tap(row.findViewById(R.id.iv_option));
        clickInPopup(walk, "tv_stop_supply");
        walk.clickText("确定").settle(Duration.ofSeconds(1));
        Class<?> supply = com.m1248.android.mall.fragment.circle.CircleSupplyFragment.class;
        // Once stopped, the product leaves the page whose key_status is 10 and is listed on the
        // page whose key_status is 99.
        assertFalse(page(walk, supply, "key_status", 10).contains("野生核桃 500g"));
        assertTrue(page(walk, supply, "key_status", 99).toString(), page(walk, supply, "key_status", 99).contains("野生核桃 500g"));
    }

    @Test
    public void aSupplierGoesFromTheCircleToItsSupplyAndMall() throws Exception {
        reseed(seed -> add(seed, "circleMembers", "id", 9, "communityId", 1, "shopId", 101, "roles", 1, "hoster", false,
                "status", 10, "auditStatus", 20, "auditTime", "2026-01-01 10:00:00"));
        // A membership with roles 1 in circle 1 gives the detail screen its 去供货 and 进入商城 buttons.
        AppWalk walk = WalletJobsTest.open(intent(CircleDetailActivity.class).putExtra("key_id", 1));
        walk.clickText("去供货").awaitScreen();
        assertEquals(CircleSupplyActivity.class, walk.current.getClass());
        // The supply screen is closed so the walk returns to the detail screen for the next tap.
        walk.current.finish();
        walk.settle(Duration.ofMillis(300)).clickText("进入商城").awaitScreen();
        // The mall screen gets its address through the key_url extra, which ends with the circle
        // id.
        assertTrue(walk.current.getIntent().getStringExtra("key_url"), walk.current.getIntent().getStringExtra("key_url").endsWith("mall?id=1"));
    }

    @Test
    public void goodsToSupplyAreFilteredByKeywordAndDate() throws Exception {
        // The filter dialog is held before the date step, so its own tv_ok can be tapped after the
        // walk's tv_ok click.
        AppWalk walk = WalletJobsTest.open(intent(CirclePickSupplyGoodsActivity.class).putExtra("key_cid", 2));
        walk.click("tv_filter").type("et_input", "核桃");
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        walk.click("tv_end").click("tv_ok");
        AppWalk.tap(filter.findViewById(R.id.tv_ok));
        walk.settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g") && !walk.texts().contains("土蜂蜜 1kg"));
        // After tv_end and tv_ok the end date is today, printed in ISO form after 截止：.
        assertTrue(walk.texts().toString(), walk.texts().contains("截止：" + java.time.LocalDate.now()));
        // Picking the walnut row and submitting moves on to setting its supply price.
        clickRow(walk, walk.current.getWindow().getDecorView(), "野生核桃 500g");
        walk.click("btn_submit").awaitScreen().settle(Duration.ofSeconds(1));
        assertEquals(CircleSetSupplyPriceActivity.class, walk.current.getClass());
    }

    @Test
    public void theSupplyPriceMustLeaveRoomForTheFees() throws Exception {
        // key_pid is passed as a long, 1L, not as an int.
        AppWalk walk = WalletJobsTest.open(intent(CircleSetSupplyPriceActivity.class).putExtra("key_pid", 1L).putExtra("key_cid", 2));
        // 28 is over the limit in the comment below: 29.00 × (1 − 0.05 − 0.02) = 29.00 × 0.93 =
        // 26.97.
        walk.click("ly_supply_price").type("et_price", "28").clickText("确定");
        // retail 29.00 less 5 % + 2 % fees
        assertEquals("供货价要小于26.97元", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // 20 is below 26.97, so the price is taken and the submit can save it.
        walk.type("et_price", "20").clickText("确定").click("btn_submit").settle(Duration.ofSeconds(1));
        // The success dialog is checked by its type; the message adds the texts and the button to
        // help read a failure.
        assertTrue(walk.texts().toString() + walk.view("btn_submit"), org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof CircleSaveProductSuccessDialog);
        walk = new AppWalk(System.out).open(intent(CircleSupplyActivity.class).putExtra("key_cid", 2).putExtra("key_mid", 1));
        // A freshly opened supply screen lists the product on the page whose key_audit_status is
        // 20.
        assertTrue(walk.settle(Duration.ofSeconds(1)).texts().toString(), page(walk, com.m1248.android.mall.fragment.circle.CircleSupplyFragment.class,
                "key_audit_status", 20).contains("野生核桃 500g"));
    }

    @Test
    public void aWholesalePriceSavedIsListedOnTheBatchTabWithTheGoodsStock() throws Exception {
        // With two SKUs the screen has a second row, which fillSecondSku fills.
        reseed(CircleJobsTest::twoSkuWalnut);
        // distributed first; its dialog's 确定 goes on to the wholesale price on the same screen
        AppWalk walk = WalletJobsTest.open(intent(CircleSetSupplyPriceActivity.class).putExtra("key_pid", 1L).putExtra("key_cid", 2));
        // The first submit saves the distribution price; the 确定 in the dialog that follows goes on
        // to the wholesale price.
        walk.click("ly_supply_price").type("et_price", "20").clickText("确定").click("btn_submit").settle(Duration.ofSeconds(1));
        walk.clickText("确定").settle(Duration.ofSeconds(1));
        // The first SKU row gets price 20 and batch 10; the second gets 21 and 3.
        walk.click("ly_supply_price").type("et_price", "20").clickText("确定").click("ly_batch_size").type("et_num", "10").clickText("确定");
        fillSecondSku(walk, "21", "3");
        // two ladder tiers on the first SKU; the first is deleted again, the second kept
        walk.clickText("添加价格").clickText("添加价格");
        // Tier 0 gets 19.5 for 15 and tier 1 gets 18.5 for 25. Deleting tier 0 leaves only 18.5
        // for 25, which is why 18.50 and 25 show below but 19.50 does not.
        tapTier(walk, 0, R.id.ly_supply_price_ext).type("et_price", "19.5").clickText("确定");
        tapTier(walk, 0, R.id.ly_batch_size_ext).type("et_num", "15").clickText("确定");
        tapTier(walk, 1, R.id.ly_supply_price_ext).type("et_price", "18.5").clickText("确定");
        tapTier(walk, 1, R.id.ly_batch_size_ext).type("et_num", "25").clickText("确定");
        tapTier(walk, 0, R.id.iv_delete_ext);
        walk.click("btn_submit").settle(Duration.ofSeconds(1));
        // already distributed: no offer of the other type, the screen closes
        assertEquals("发布成功~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(walk.current.isFinishing());
        walk = WalletJobsTest.open(intent(CircleSupplyActivity.class).putExtra("key_cid", 2).putExtra("key_mid", 1));
        walk.click("tv_batch").settle(Duration.ofSeconds(1));
        // The wholesale list shows the first SKU's 20.00 and the stock of 35, the sum of both
        // SKUs.
        List<String> selling = page(walk, com.m1248.android.mall.fragment.circle.CircleSupplyFragment.class, "key_status", 10);
        assertTrue(selling.toString(), selling.containsAll(Arrays.asList("野生核桃 500g", "20.00", "库存：35")));
        // key_type 1 with key_display true reopens the saved wholesale price to be read.
        walk = WalletJobsTest.open(intent(CircleSetSupplyPriceActivity.class).putExtra("key_pid", 1L).putExtra("key_cid", 2)
                .putExtra("key_type", 1).putExtra("key_display", true));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("18.50", "25")) && !walk.texts().contains("19.50"));
    }

    @Test
    public void aSuppliedProductIsSyncedToAnotherCircle() throws Exception {
        reseed(seed -> {
            supplier(seed);
            // Adds circle 3, hosted by shop 201 and with nationwided false, and a membership of
            // shop 101 in it with roles 1, so it can be offered as a target.
            add(seed, "circles", "id", 3, "title", "茶油联盟", "subTitle", "", "hostShopId", 201, "status", 10, "nationwided", false);
            add(seed, "circleMembers", "id", 10, "communityId", 3, "shopId", 101, "roles", 1, "hoster", false, "status", 10, "auditStatus", 20);
        });
        AppWalk walk = WalletJobsTest.open(intent(CirclePickSyncListActivity.class).putExtra("key_id", 1).putExtra("key_pid", 1L));
        assertTrue(walk.texts().toString(), walk.texts().contains("茶油联盟") && !walk.texts().contains("山货联盟"));
        walk.click("tv_check_all").click("btn_submit");
        // Tapping tv_check_all picks the single listed circle, hence the count of 1 in the toast.
        assertEquals("成功同步1个圈子~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        walk = WalletJobsTest.open(intent(CirclePickSyncListActivity.class).putExtra("key_id", 1).putExtra("key_pid", 1L));
        // Reopening the list no longer offers the circle just synced.
        assertFalse(walk.texts().toString(), walk.texts().contains("茶油联盟"));
    }

    @Test
    public void distributedGoodsShowTheirPriceAndStockUntilStoppedAndMyCirclesShowMyRole() throws Exception {
        // The SKU's supplyPrice is in hundredths: 2300 shows as 23.00.
        JsonArray skus = new JsonArray();
        JsonObject sku = new JsonObject();
        sku.addProperty("skuId", 1);
        sku.addProperty("supplyPrice", 2300);
        skus.add(sku);
        reseed(seed -> {
            add(seed, "circleProducts", "id", 1, "communityId", 2, "productId", 1, "shopId", 101, "type", 0, "status", 10, "auditStatus", 20,
                    "productTitle", "野生核桃 500g", "productThumbnail", "", "soldCount", 0, "skuList", skus);
            // Circle 3 is hosted by shop 101 with status 99; my circles must not list it, though
            // the hoster membership names shop 101.
            add(seed, "circles", "id", 3, "title", "茶油联盟", "subTitle", "", "hostShopId", 101, "status", 99, "createTime", "2026-01-01 10:00:00");
            add(seed, "circleMembers", "id", 9, "communityId", 3, "shopId", 101, "roles", 3, "hoster", true, "status", 10, "auditStatus", 20);
        });
        AppWalk walk = WalletJobsTest.open(intent(CircleSupplyActivity.class).putExtra("key_cid", 2).putExtra("key_mid", 1));
        List<String> selling = page(walk, com.m1248.android.mall.fragment.circle.CircleSupplyFragment.class, "key_status", 10);
        assertTrue(selling.toString(), selling.containsAll(Arrays.asList("23.00", "库存：80")));
        walk = WalletJobsTest.open(intent(CircleSetSupplyPriceActivity.class).putExtra("key_pid", 1L).putExtra("key_cid", 2).putExtra("key_cpid", 1).putExtra("key_display", true));
        // The product is stopped from its display screen, and the supply screen opened after it
        // must list it as stopped.
        walk.click("tv_opt_stop_supply").clickText("确定").settle(Duration.ofSeconds(1));
        walk = WalletJobsTest.open(intent(CircleSupplyActivity.class).putExtra("key_cid", 2).putExtra("key_mid", 1));
        ((android.support.v4.view.ViewPager) walk.view("view_pager")).setCurrentItem(2);
        // The stopped product appears on the page whose key_status is 99.
        List<String> stopped = page(walk.settle(Duration.ofSeconds(1)), com.m1248.android.mall.fragment.circle.CircleSupplyFragment.class, "key_status", 99);
        assertTrue(stopped.toString(), stopped.contains("野生核桃 500g"));
        walk = new AppWalk(System.out).launch(CircleMeListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("西湖茶圈", "我是发起人")) && !walk.texts().contains("茶油联盟"));
    }

    @Test
    public void theOldScreensListMyCirclesAndSearchTheMarket() throws Exception {
        // Each of the older entry and my-market screens must show its heading text and the hosted
        // circle.
        assertTrue(new AppWalk(System.out).launch(CircleEntryActivity.class).settle(Duration.ofSeconds(1)).texts().containsAll(Arrays.asList("大优圈", "西湖茶圈")));
        assertTrue(new AppWalk(System.out).launch(CircleOfMineActivity.class).settle(Duration.ofSeconds(1)).texts().containsAll(Arrays.asList("我的市场", "西湖茶圈")));
        AppWalk walk = new AppWalk(System.out).launch(com.m1248.android.mall.activity.cirle.DistributionMarketActivity.class);
        // A search for 山货 on the market screen lists only 山货联盟.
        walk.type("et_search", "山货").click("btn_search").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("山货联盟") && !walk.texts().contains("西湖茶圈"));
    }
}
