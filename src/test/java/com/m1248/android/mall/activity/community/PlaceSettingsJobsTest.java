/*
 * Drives the community shop's settings, delivery range and place screens under Robolectric as the
 * shop owner that CommunityWalk signs in before each test on a freshly started server. Each test
 * opens one screen through that screen's own start method, types and clicks by view id, and then
 * checks the latest toast, the Intent the screen hands back, or what the server returns
 * afterwards. Tests that search for places call places() first, so the place search answers from
 * four fixed places and the device sits at 30.28, 120.13. handBack passes a finished screen's
 * result to its opener, because Robolectric does not deliver it on its own.
 */
package com.m1248.android.mall.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.bake.ShopDeliverySettingsActivity;
import com.m1248.android.mall.activity.bake.ShopDeliveryTimeRangeActivity;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import jsc.kit.wheel.base.WheelItemView;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.services.core.PoiItem;
import com.m1248.android.mall.activity.bake.SetPolygonPlaceActivity;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.mall.model.community.ListPath;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** A14: the community shop's settings, delivery range and places. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSettingsJobsTest extends CommunityWalk {

    @Test
    public void thePromotionPlaceNeedsAnAreaThenIsSaved() throws Exception {
        // Submitting with only the address typed must be refused, because no promotion area has
        // been chosen yet.
        open(a -> GeneralizePlaceSettingActivity.start(a, false)).type("et_address_1", "文三路口").click("tv_submit");
        assertEquals("请选择推广区域", ShadowToast.getTextOfLatestToast());
        // The area wheel needs the two-second settle to load. tv_done accepts whatever it shows,
        // and that is enough for the second submit to save.
        walk.click("ly_area").settle(java.time.Duration.ofSeconds(2)).show().click("tv_done").click("tv_submit");
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        // Reading the setting back from the server proves the save reached it, not just that a
        // toast appeared.
        assertEquals("文三路口", api.getGeneralizePlaceSetting(Application.getAccessToken(), Application.getCurrentUserId())
                .execute().body().getData().getPromotionList().get(0).getAddressName());
    }

    @Test
    public void theShopsNameAndMobileAreEditedFromItsSettings() throws Exception {
        // A seven-digit number is refused by the length check, so nothing is saved.
        open(a -> CommunityShopSettingsActivity.launch(a, false)).click("ly_contact_mobile").type("et_content", "1390000").click("tv_submit");
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // Finishing the edit screen returns to the settings screen. The short settle lets that
        // screen resume before the nickname row is clicked.
        walk.current.finish();
        walk.settle(java.time.Duration.ofMillis(300)).click("ly_nickname").type("et_content", "王丽山货").click("tv_submit");
        // The new name is checked on the server, so the edit screen must have saved it before
        // closing.
        assertEquals("王丽山货", api.getShopSettingsInfo(Application.getAccessToken(), Application.getCurrentUserId())
                .execute().body().getData().getShop().getName());
    }

    @Test
    public void aDeliveryWindowMustStartAfterTheOrderCutoff() {
        // The order cutoff is 10:00 and the start is 09:00, so the window as given breaks the rule
        // that a delivery must start after the cutoff.
        GetCommunityShopConfigResult.DeliveryTime window = new GetCommunityShopConfigResult.DeliveryTime();
        window.setOrderPoint("10:00");
        window.setDeliveryStartPoint("09:00");
        window.setDeliveryEndPoint("12:00");
        // Confirming the start-time wheel without moving it is refused, since 09:00 is not after
        // 10:00.
        open(a -> ShopDeliveryTimeRangeActivity.startForResult(a, window, 1)).click("ly_start_time").click("tv_ok");
        assertEquals("开始时间需大于几点前下单时间~", ShadowToast.getTextOfLatestToast());
        ((WheelItemView) walk.view("wheel_hour")).setSelectedIndex(11);
        // Index 11 on the hour wheel shows 11:00, which is after the 10:00 cutoff, so this confirm
        // is accepted and the row shows it.
        walk.click("tv_ok");
        assertTrue(walk.texts().toString(), walk.texts().contains("11:00"));
        walk.click("btn_submit");
        // The edited window comes back as a parcelable under key_data in the screen's result
        // Intent, not through the server.
        GetCommunityShopConfigResult.DeliveryTime saved = shadowOf(walk.current).getResultIntent().getParcelableExtra("key_data");
        assertEquals("11:00", saved.getDeliveryStartPoint());
    }

    @Test
    public void deliveryPricesAreCheckedBeforeTheWindows() {
        // A start price of 20 with a free-delivery threshold of 10 fails, because the threshold
        // must be above the start price.
        open(a -> ShopDeliverySettingsActivity.start(a)).type("et_start_price", "20").type("et_delivery_price", "5")
                .type("et_max_price", "10").click("btn_submit");
        assertEquals("满额包邮需大于起送价~", ShadowToast.getTextOfLatestToast());
        // Raising the threshold to 50 gets past every price check. The next refusal is the missing
        // delivery time, which shows that prices are checked first.
        walk.type("et_max_price", "50").click("btn_submit");
        assertEquals("请添加配送时间~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCircularRangeAroundAnAddressFoundInTheShopsCityIsSaved() throws Exception {
        places();
        GetCommunityShopConfigResult.Config circle = new GetCommunityShopConfigResult.Config();
        // The scope config is saved to the server before the screen opens, so the settings screen
        // loads it.
        circle.setScopeConfig("{\"shapeType\":20}");
        api.saveCommunityShopConfig(new com.google.gson.Gson().toJson(circle), Application.getAccessToken(), Application.getCurrentUserId()).execute();
        Activity settings = open(a -> ShopDeliverySettingsActivity.start(a)).type("et_start_price", "20").type("et_delivery_price", "5")
                .type("et_max_price", "50").click("ly_area").settle(Duration.ofSeconds(2)).click("tv_done").current;
        walk.click("ly_address");
        // pickPlace searches for 路口, picks the first result and leaves the picker with tv_cancel.
        // The picker's answer is then handed back to the settings screen.
        handBack(settings, pickPlace("路口", "tv_cancel"));
        // Of the four fixed places, only the 北京市 one has this snippet. The address search
        // therefore stayed inside the city chosen on the area wheel instead of returning the
        // nearby Hangzhou places.
        assertTrue(walk.texts().toString(), walk.texts().contains("王府井大街"));
        // Keeps the time-range screen so that its result can later be handed back to the settings
        // screen.
        Activity range = walk.type("et_radius", "3").click("tv_add_time_config").click("ly_delivery_time").current;
        walk.click("ly_start_time");
        ((WheelItemView) walk.view("wheel_hour")).setSelectedIndex(8);
        walk.click("tv_ok").click("ly_end_time");
        ((WheelItemView) walk.view("wheel_hour")).setSelectedIndex(10);
        walk.click("tv_ok").click("btn_submit");
        // The range screen's result has to reach the settings screen before the final submit,
        // otherwise the check for a missing delivery time would refuse it.
        handBack(settings, range);
        walk.click("btn_submit").settle(Duration.ofSeconds(1));
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        BaseOption saved = api.getCommunityShopConfig(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData()
                .getConfig().getScopeConfigObj().getOptionObj();
        // The radius typed as 3 is stored as 3000: the typed value times 1000.
        assertEquals(3000, saved.getRadius());
        // The supply range takes its name from the title of the place that was picked, not from
        // its snippet.
        assertEquals("王府井路口", saved.getSupplyRangeInfo().getName());
    }

    @Test
    public void aDeliveryPointFoundNearTheShopIsAddedToTheMap() throws Exception {
        places();
        // Granting the requested permissions lets the screen read the simulated location, which
        // the nearby search depends on.
        Activity points = open(a -> PlaceSettingActivity.start(a, new GetCommunityShopConfigResult.Config(), 1)).grantRequestedPermissions().current;
        walk.clickText("添加配送点");
        walk.type("et_search", "路口").settle(Duration.ofSeconds(1)).show();
        // The device is at 30.28, 120.13. 学院路口 is only 0.01 away in each coordinate, while 留下路口 is
        // 0.03 and 0.07 away, so only the first two count as near.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("文三路口", "学院路口")));
        assertFalse(walk.texts().contains("留下路口"));
        Activity search = walk.current;
        ((ListView) walk.view("list_view")).performItemClick(null, 1, 1);
        handBack(points, search);
        // The picked place is returned as a PoiItem under key_data.
        assertEquals("学院路口", shadowOf(search).getResultIntent().<PoiItem>getParcelableExtra("key_data").getTitle());
        // After the hand-back the search screen has closed, leaving the delivery-point screen in
        // front.
        assertEquals(points, walk.settle(Duration.ofMillis(300)).current);
    }

    @Test
    public void placesNearTheLocationAreAddedAndFarOnesRefused() throws Exception {
        places();
        BaseOption.Marker location = new BaseOption.Marker();
        location.setIsLocation(true);
        // The position is given as longitude first, then latitude, and it matches the simulated
        // device location.
        location.setPosition(Arrays.asList("120.13", "30.28"));
        location.setInfo(new BaseOption.Marker.Info());
        location.getInfo().setName("文三路口");
        GetCommunityShopConfigResult.Config config = new GetCommunityShopConfigResult.Config();
        config.setScopeConfig("{\"shapeType\":20}");
        config.getScopeConfigObj().getOptionObj().setMarkerList(new ArrayList<>(Arrays.asList(location)));
        config.update();
        Activity picker = open(a -> SetMarkerPlaceActivity.start(a, config, 1)).type("et_input", "路口").settle(Duration.ofSeconds(1)).current;
        ((ListView) walk.view("list_view")).performItemClick(null, 2, 2);
        walk.click("tv_add_place");
        assertEquals("该位置超出范围~", ShadowToast.getTextOfLatestToast());
        ((ListView) walk.view("list_view")).performItemClick(null, 1, 1);
        // 学院路口 is close enough to be added. tv_cancel then leaves the picker, and its result
        // carries the added places.
        walk.click("tv_add_place").click("tv_cancel");
        // The count shows only the place added here, because the far place was refused.
        assertTrue(walk.texts().toString(), walk.texts().contains("已选(1)"));
        ArrayList<BaseOption.Marker> added = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("key_data");
        assertEquals("学院路口", added.get(0).getInfo().getName());
    }

    @Test
    public void aCustomRangeNeedsAPointPressedOnTheMap() {
        GetCommunityShopConfigResult.Config config = new GetCommunityShopConfigResult.Config();
        config.getScopeConfigObj().getOptionObj().setCityname("杭州市");
        config.update();
        // Saving before any node exists is refused. The screen is centred on 120.13, 30.28 in
        // Hangzhou.
        Activity polygon = open(a -> SetPolygonPlaceActivity.startForResult(a, new double[]{120.13, 30.28}, config, 1)).clickText("保存").current;
        assertEquals("请长按地图添加区域节点~", ShadowToast.getTextOfLatestToast());
        View map = walk.view("map_view");
        long down = SystemClock.uptimeMillis();
        // A long press is made by holding a down event at the map's centre through a one-second
        // settle, and then sending the up event with the same down time.
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        walk.settle(Duration.ofSeconds(1));
        map.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        // 新增 turns the pressed point into a node, and 保存 returns the path.
        walk.settle(Duration.ofMillis(300)).clickText("新增").clickText("保存");
        ArrayList<ListPath> path = shadowOf(polygon).getResultIntent().getParcelableArrayListExtra("key_data");
        // The first node lies at the map centre, so it should match the centre coordinates to
        // within 0.01.
        assertEquals(120.13, path.get(0).getPath()[0], 0.01);
        assertEquals(30.28, path.get(0).getPath()[1], 0.01);
    }
}
