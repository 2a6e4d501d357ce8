package com.m1248.android.mall.activity.community;

import static org.junit.Assert.assertEquals;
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

/** A14: the community shop's settings, delivery range and places. */
@RunWith(RobolectricTestRunner.class)
public class PlaceSettingsJobsTest extends CommunityWalk {

    @Test
    public void thePromotionPlaceNeedsAnAreaThenIsSaved() throws Exception {
        open(a -> GeneralizePlaceSettingActivity.start(a, false)).type("et_address_1", "文三路口").click("tv_submit");
        assertEquals("请选择推广区域", ShadowToast.getTextOfLatestToast());
        walk.click("ly_area").settle(java.time.Duration.ofSeconds(2)).show().click("tv_done").click("tv_submit");
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        assertEquals("文三路口", api.getGeneralizePlaceSetting(Application.getAccessToken(), Application.getCurrentUserId())
                .execute().body().getData().getPromotionList().get(0).getAddressName());
    }

    @Test
    public void theShopsNameAndMobileAreEditedFromItsSettings() throws Exception {
        open(a -> CommunityShopSettingsActivity.launch(a, false)).click("ly_contact_mobile").type("et_content", "1390000").click("tv_submit");
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        walk.current.finish();
        walk.settle(java.time.Duration.ofMillis(300)).click("ly_nickname").type("et_content", "王丽山货").click("tv_submit");
        assertEquals("王丽山货", api.getShopSettingsInfo(Application.getAccessToken(), Application.getCurrentUserId())
                .execute().body().getData().getShop().getName());
    }

    @Test
    public void aDeliveryWindowMustStartAfterTheOrderCutoff() {
        GetCommunityShopConfigResult.DeliveryTime window = new GetCommunityShopConfigResult.DeliveryTime();
        window.setOrderPoint("10:00");
        window.setDeliveryStartPoint("09:00");
        window.setDeliveryEndPoint("12:00");
        open(a -> ShopDeliveryTimeRangeActivity.startForResult(a, window, 1)).click("ly_start_time").click("tv_ok");
        assertEquals("开始时间需大于几点前下单时间~", ShadowToast.getTextOfLatestToast());
        ((WheelItemView) walk.view("wheel_hour")).setSelectedIndex(11);
        walk.click("tv_ok");
        assertTrue(walk.texts().toString(), walk.texts().contains("11:00"));
        walk.click("btn_submit");
        GetCommunityShopConfigResult.DeliveryTime saved = shadowOf(walk.current).getResultIntent().getParcelableExtra("key_data");
        assertEquals("11:00", saved.getDeliveryStartPoint());
    }

    @Test
    public void deliveryPricesAreCheckedBeforeTheWindows() {
        open(a -> ShopDeliverySettingsActivity.start(a)).type("et_start_price", "20").type("et_delivery_price", "5")
                .type("et_max_price", "10").click("btn_submit");
        assertEquals("满额包邮需大于起送价~", ShadowToast.getTextOfLatestToast());
        walk.type("et_max_price", "50").click("btn_submit");
        assertEquals("请添加配送时间~", ShadowToast.getTextOfLatestToast());
    }
}
