/*
 * Tests the community shop's coupon, group-buy and seckill screens together with its location,
 * hours and delivery settings. It builds on CommunityWalk for the walk, the api client, open,
 * reseed and the place and result helpers. Screens are opened through lambdas that call each
 * activity's own start method, and list objects for detail screens are fetched from the API first.
 * Saved settings are checked twice: once by reading the server's config through the api and once
 * by reopening the settings screen. The private helpers pick dialog rows, wheel times, delivery
 * rows and swipes in the way a finger would.
 */
package com.m1248.android.mall.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.bake.ShopDeliverySettingsActivity;
import com.m1248.android.mall.activity.groupon.GrouponActivityNotifyDetailActivity;
import com.m1248.android.mall.activity.seckill.SecKillActivityNotifyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.fragment.community.CommunityShopIndexFragmentV2;
import com.m1248.android.mall.model.community.Coupon;
import com.m1248.android.mall.model.community.Groupon;
import com.m1248.android.mall.model.community.Option;
import com.m1248.android.mall.model.community.StoreConfig;
import com.m1248.android.mall.model.community.SecKill;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import jsc.kit.wheel.base.WheelItemView;

/** A13: the community shop's coupons, group buys and seckills. */
@RunWith(RobolectricTestRunner.class)
public class CommunityShopJobsTest extends CommunityWalk {

    @Test
    public void noticesShowTheActivitysGoodsAndDistricts() {
        // Each lambda receives the current activity and starts the notice screen for activity id
        // 1.
        List<String> groupon = open(a -> GrouponActivityNotifyDetailActivity.start(a, 1)).texts();
        assertTrue(groupon.toString(), groupon.containsAll(java.util.Arrays.asList("土蜂蜜三人团", "30件", "西湖区")));
        List<String> seckill = open(a -> SecKillActivityNotifyDetailActivity.start(a, 1)).texts();
        assertTrue(seckill.toString(), seckill.containsAll(java.util.Arrays.asList("小米秒杀", "20件", "王丽土特产")));
    }

    @Test
    public void searchAsksForAKeywordThenFindsTheMatchingCoupons() {
        open(SearchCommunityCouponSeckillPagerActivity::start).click("tv_search_coupon");
        // Searching with an empty input shows a toast with the same text as the field's hint.
        assertEquals(((android.widget.TextView) walk.view("et_input_coupon")).getHint().toString(), ShadowToast.getTextOfLatestToast());
        walk.type("et_input_coupon", "核桃").click("tv_search_coupon").settle(java.time.Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃满50减10"));
        assertFalse(walk.texts().contains("土蜂蜜立减5元"));
        // The clear icon empties the input.
        walk.click("iv_clear_input_coupon");
        assertEquals("", ((TextView) walk.view("et_input_coupon")).getText().toString());
        // After switching the search type to shop name, the same coupons are matched by shop
        // instead of by goods.
        pickInDialog(walk.click("tv_search_type"), "按店铺名称").type("et_input_coupon", "山货").click("tv_search_coupon").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("土蜂蜜立减5元"));
        assertFalse(walk.texts().contains("野生核桃满50减10"));
    }

    /** In the dialog now shown: picks the row that shows the text, as a finger on it does. */
    private static AppWalk pickInDialog(AppWalk walk, String text) {
        // Searches the latest dialog's window, not the activity, then climbs to the list row the
        // same way clickItem does in the wallet tests.
        View row = AppWalk.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, true);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // Passes 0 as the id rather than the adapter's, and settles for 300 ms so the dialog can
        // close.
        list.performItemClick(row, list.getPositionForView(row), 0);
        return walk.settle(Duration.ofMillis(300));
    }

    @Test
    public void selectedCouponsAreSharedInOneLink() {
        // Selects every coupon of batch "10" and copies the share link; the link joins their ids
        // with a comma.
        open(a -> CommunityCouponBatchShareActivity.start(a, "10")).click("tv_check_all").click("btn_submit")
                .settle(java.time.Duration.ofSeconds(1)).click("tv_copy");
        assertTrue(clipboard(), clipboard().contains("coupon=11,21&"));
    }

    @Test
    public void theShopHomeListsCouponsInTheChosenSort() {
        // Pausing the Choreographer draws frames only when the walk lets time pass.
        ShadowChoreographer.setPaused(true);
        // The search pager activity only serves as a FragmentActivity host; its own content is
        // removed on the next line.
        android.support.v4.app.FragmentActivity host = (android.support.v4.app.FragmentActivity) open(SearchCommunityCouponSeckillPagerActivity::start).current;
        ((android.view.ViewGroup) host.findViewById(android.R.id.content)).removeAllViews(); // the shop home stands alone
        // commitNow puts the fragment in place at once so the settle that follows loads its data.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new CommunityShopIndexFragmentV2()).commitNow();
        walk.settle(java.time.Duration.ofSeconds(1)).click("tv_sort_profit_amount").settle(java.time.Duration.ofSeconds(1)).show();
        List<String> texts = walk.texts();
        // Sorting by profit amount puts the honey coupon before the walnut coupon.
        assertTrue(texts.toString(), texts.contains("野生核桃满50减10") && texts.indexOf("土蜂蜜立减5元") < texts.indexOf("野生核桃满50减10"));
        AppWalk.tap(walk.view("banner").findViewById(R.id.iv_image)); // the seeded banner's page
        // The banner tap opens a screen that receives the banner's page as its key_url extra.
        assertEquals("https://example.com/activity", walk.settle(Duration.ofMillis(300)).current.getIntent().getStringExtra("key_url"));
    }

    /**
     * The detail screens take the shop's WeChat info as a start argument, so it is fetched from
     * the API first.
     */
    private GetCommunityWechatInfoResult.Wechat wechat() throws Exception {
        return api.getCommunityWechatInfo(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getWechat();
    }

    @Test
    public void aCouponsDetailShowsItsProductAndSharesIt() throws Exception {
        // First coupon from the coupon centre with no filters, page 1 of 20.
        Coupon coupon = api.getCouponCenter(new HashMap<>(), 1, 20, Application.getAccessToken(), Application.getCurrentUserId())
                .toBlocking().first().getData().getLoadItems().get(0);
        GetCommunityWechatInfoResult.Wechat wechat = wechat();
        open(a -> CommunityCouponDetailActivity.start(a, coupon, wechat));
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
        walk.click("btn_share").click("tv_copy");
        // The shared link names the coupon's product id, ended by "&".
        assertTrue(clipboard(), clipboard().contains("coupon=" + coupon.getProductId() + "&"));
    }

    @Test
    public void aGroupBuysDetailShowsItsProductAndSharesIt() throws Exception {
        Groupon groupon = api.getCommunityGrouponList(0, "", 1, 20, Application.getAccessToken(), Application.getCurrentUserId())
                .toBlocking().first().getData().getLoadItems().get(0);
        GetCommunityWechatInfoResult.Wechat wechat = wechat();
        open(a -> CommunityGrouponDetailActivity.start(a, groupon, wechat));
        assertTrue(walk.texts().toString(), walk.texts().contains("土蜂蜜三人团"));
        walk.click("btn_share").click("tv_copy");
        assertTrue(clipboard(), clipboard().endsWith("&id=" + groupon.getId()));
        View friend = walk.click("btn_share").view("tv_wechat_firend"); // the sheet of every target fits the phone
        // The row must be at least 48 dp tall, converted to pixels by multiplying by the screen
        // density.
        assertTrue(friend.getHeight() >= 48 * friend.getResources().getDisplayMetrics().density);
        AppWalk.tap(friend);
        // The tap starts an activity aimed at the WeChat package with the share text, which ends
        // with the group buy's id.
        android.content.Intent sent = org.robolectric.Shadows.shadowOf(walk.current).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertTrue(sent.getStringExtra("android.intent.extra.TEXT").endsWith("&id=" + groupon.getId()));
    }

    @Test
    public void aSeckillsDetailShowsItsProductAndSharesIt() throws Exception {
        // With the first community product's description removed, the details page has nothing to
        // show.
        reseed(seed -> seed.getAsJsonArray("communityProducts").get(0).getAsJsonObject().remove("productDescription"));
        SecKill seckill = api.getCommunitySecKillList(0, "", 1, 20, Application.getAccessToken(), Application.getCurrentUserId())
                .toBlocking().first().getData().getLoadItems().get(0);
        GetCommunityWechatInfoResult.Wechat wechat = wechat();
        open(a -> CommunitySeckillDetailActivity.start(a, seckill, wechat));
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
        pullToNextPage((ViewGroup) walk.view("drag_layout")); // to the details page: this product has no description
        // For an empty description the web view is loaded with an empty body.
        assertTrue(shadowOf((WebView) walk.view("web_view")).getLastLoadDataWithBaseURL().data.contains("<body></body>"));
        walk.click("btn_share").click("tv_copy");
        assertTrue(clipboard(), clipboard().contains("&id=" + seckill.getId() + "&"));
    }

    /**
     * Swipes up on the two-page view until its second page has come in, as a finger does (the first page's content
     * scrolls to its end first), drawing the frames as the phone does.
     */
    private void pullToNextPage(ViewGroup pages) {
        // The swipe starts at the horizontal centre, 10 px above the bottom of the view.
        int[] at = new int[2];
        pages.getLocationOnScreen(at);
        int x = at[0] + pages.getWidth() / 2;
        int y = at[1] + pages.getHeight() - 10;
        View root = pages.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // At most six swipes, stopping as soon as the first page has moved off its top of 0.
        for (int swipe = 0; swipe < 6 && pages.getChildAt(0).getTop() == 0; swipe++) {
            long t = SystemClock.uptimeMillis();
            walk.current.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                // Ten moves 20 ms apart, each 1/20 of the height higher: for a 1000 px view the
                // finger moves 50 px each step and lifts 500 px above the start at 220 ms.
                walk.current.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - i * pages.getHeight() / 20, 0));
            }
            walk.current.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - pages.getHeight() / 2, 0));
            for (int i = 0; i < 10; i++) {
                // Draws the whole window ten times, 100 ms apart, so scroll animations advance
                // through about a second of frames.
                root.draw(frame);
                walk.settle(Duration.ofMillis(100));
            }
        }
    }

    /** The seeded shop with a logo and no community settings saved yet. */
    private static void newCommunityShop(JsonObject seed) {
        // Gives the shop a logo and removes all saved community configs, so the settings screens
        // open empty.
        seed.getAsJsonArray("shops").get(0).getAsJsonObject().addProperty("logo", "http://img.m1248.com/shop/101.png");
        seed.remove("communityConfigs");
    }

    /** In the time dialog now shown: picks the hour at minute 00 and confirms. */
    private AppWalk pickTime(int hour) {
        ((WheelItemView) walk.view("wheel_hour")).setSelectedIndex(hour);
        ((WheelItemView) walk.view("wheel_minute")).setSelectedIndex(0);
        return walk.clickText("确定");
    }

    private GetCommunityShopConfigResult savedConfig() throws Exception {
        // Reads the config the server stored, independent of what the screen shows.
        return api.getCommunityShopConfig(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData();
    }

    @Test
    public void theShopLocationOfAShopWithoutAnAddressOpensEmptyAndIsShownOnceSaved() throws Exception {
        reseed(CommunityShopJobsTest::newCommunityShop);
        Activity settings = open(a -> CommunityShopSettingsActivity.launch(a, false)).current;
        walk.clickText("商城位置");
        assertEquals("ShopAddressActivity", walk.current.getClass().getSimpleName());
        // A shop with no address opens the address screen with an empty address text.
        assertEquals("", ((TextView) walk.view("tv_address")).getText().toString());
        walk.click("ly_address").settle(Duration.ofSeconds(1)).click("tv_done");
        Activity address = walk.type("et_content", "东四北大街1号").current;
        walk.click("tv_submit").settle(Duration.ofSeconds(1));
        // The address screen's result goes back to the settings screen before that screen's text
        // is read.
        handBack(settings, address);
        walk.settle(Duration.ofSeconds(1));
        // The shown address joins province, city, district and the typed detail with no
        // separators.
        assertEquals("北京市北京市东城区东四北大街1号", ((TextView) settings.findViewById(R.id.tv_contact_address)).getText().toString());
    }

    @Test
    public void theShopsHoursAreaCentreRadiusAndStartPriceAreSavedAndShownAgain() throws Exception {
        reseed(CommunityShopJobsTest::newCommunityShop);
        places();
        open(a -> CommunityShopSettingsActivity.launch(a, false)).clickText("时段营业").clickText("开始时间");
        pickTime(8).clickText("结束时间");
        Activity settings = pickTime(20).type("et_start_price", "15").clickText("所在地区").settle(Duration.ofSeconds(2)).clickText("完成").current;
        walk.clickText("详细地址");
        handBack(settings, pickPlace("路口", "tv_cancel"));
        walk.type("et_radius", "2.5").clickText("保存").settle(Duration.ofSeconds(1));
        GetCommunityShopConfigResult.Config saved = savedConfig().getConfig();
        StoreConfig store = new Gson().fromJson(saved.getStoreConfig(), StoreConfig.class);
        // The start price is stored times 100: 15 is saved as 1500, and the picked hours as
        // "08:00" and "20:00".
        assertEquals("08:00-20:00 1500", store.getOperatingStartTime() + "-" + store.getOperatingEndTime() + " " + store.getMiniSoldAmount());
        Option option = (Option) saved.getScopeConfigObj().getOptionObj();
        // The radius is stored in metres: 2.5 becomes 2500.
        assertEquals(2500, option.getRadius());
        // The centre is the picked place's longitude and latitude, compared within 0.001.
        assertEquals(116.41, option.getCenter()[0], 0.001);
        assertEquals(39.91, option.getCenter()[1], 0.001);
        List<String> texts = open(a -> CommunityShopSettingsActivity.launch(a, false)).texts();
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("08:00", "20:00", "北京市北京市东城区", "王府井路口", "2.5")));
        assertTrue(((RadioButton) walk.view("rb_open_range")).isChecked());
        // On reopening, the start price is shown with two decimals.
        assertEquals("15.00", ((TextView) walk.view("et_start_price")).getText().toString());
    }

    /** Taps the view of that id in the delivery time row at that index. */
    private AppWalk tapInRow(int row, int id) {
        // Rows are counted from 0 in the container, so row 1 is the window added second.
        AppWalk.tap(((ViewGroup) walk.view("ly_delivery_container")).getChildAt(row).findViewById(id));
        return walk.settle(Duration.ofMillis(300));
    }

    /** On the delivery window screen now shown: picks the window's hours and hands it back. */
    private void pickWindow(Activity settings, int start, int end) {
        // The range screen is kept before its pickers run so its result can be handed back to
        // settings.
        Activity range = walk.click("ly_start_time").current;
        pickTime(start).click("ly_end_time");
        pickTime(end).click("btn_submit");
        handBack(settings, range);
    }

    @Test
    public void twoDeliveryWindowsAreSavedAndShownAgain() throws Exception {
        reseed(CommunityShopJobsTest::newCommunityShop);
        places();
        Activity settings = open(ShopDeliverySettingsActivity::start).type("et_start_price", "20").type("et_delivery_price", "5")
                .clickText("所在地区").settle(Duration.ofSeconds(2)).clickText("完成").current;
        // Chooses the circular area in the range dialog before the detailed address is picked.
        pickInDialog(walk.clickText("配送范围"), "圆形区域").clickText("详细地址");
        handBack(settings, pickPlace("路口", "tv_cancel"));
        walk.type("et_radius", "3").clickText("添加时间段");
        // Row 0 gets delivery hours only; its order time is never picked.
        tapInRow(0, R.id.ly_delivery_time);
        pickWindow(settings, 8, 10);
        walk.clickText("添加时间段");
        // Row 1 gets an order time of 12:00 before its delivery hours.
        tapInRow(1, R.id.ly_order_time);
        pickTime(12);
        tapInRow(1, R.id.ly_delivery_time);
        pickWindow(settings, 14, 16);
        walk.clickText("保存").settle(Duration.ofSeconds(1));
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        List<GetCommunityShopConfigResult.DeliveryTime> windows = savedConfig().getDeliveryTimeList();
        // Both windows are saved, the second keeping its own order time.
        assertEquals(2, windows.size());
        assertEquals("12:00 14:00~16:00", windows.get(1).getOrderPoint() + " " + windows.get(1).getDeliveryStartPoint() + "~" + windows.get(1).getDeliveryEndPoint());
        List<String> texts = open(ShopDeliverySettingsActivity::start).texts();
        // The first window's unpicked order time comes back as "00:00".
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("00:00", "08:00~10:00", "12:00", "14:00~16:00")));
        // the first window deleted, the one left gets new hours
        settings = walk.current;
        // After deleting row 0, the former second window becomes row 0 and keeps its 12:00 order
        // time.
        tapInRow(0, R.id.iv_delete);
        tapInRow(0, R.id.ly_delivery_time);
        pickWindow(settings, 13, 15);
        assertTrue(walk.texts().toString(), walk.settle(Duration.ofMillis(300)).texts().contains("13:00~15:00"));
        // the free-shipping field, left empty before, comes back empty, so saving again goes through
        walk.clickText("保存").settle(Duration.ofSeconds(1));
        windows = savedConfig().getDeliveryTimeList();
        // Only one window is left, with the new hours 13:00 to 15:00.
        assertEquals(1, windows.size());
        assertEquals("12:00 13:00~15:00", windows.get(0).getOrderPoint() + " " + windows.get(0).getDeliveryStartPoint() + "~" + windows.get(0).getDeliveryEndPoint());
    }
}
