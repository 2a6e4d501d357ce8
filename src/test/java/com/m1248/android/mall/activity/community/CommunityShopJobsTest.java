package com.m1248.android.mall.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.groupon.GrouponActivityNotifyDetailActivity;
import com.m1248.android.mall.activity.seckill.SecKillActivityNotifyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.fragment.community.CommunityShopIndexFragmentV2;
import com.m1248.android.mall.model.community.Coupon;
import com.m1248.android.mall.model.community.Groupon;
import com.m1248.android.mall.model.community.SecKill;

import java.util.HashMap;
import java.util.List;

/** A13: the community shop's coupons, group buys and seckills. */
@RunWith(RobolectricTestRunner.class)
public class CommunityShopJobsTest extends CommunityWalk {

    @Test
    public void noticesShowTheActivitysGoodsAndDistricts() {
        List<String> groupon = open(a -> GrouponActivityNotifyDetailActivity.start(a, 1)).texts();
        assertTrue(groupon.toString(), groupon.containsAll(java.util.Arrays.asList("土蜂蜜三人团", "30件", "西湖区")));
        List<String> seckill = open(a -> SecKillActivityNotifyDetailActivity.start(a, 1)).texts();
        assertTrue(seckill.toString(), seckill.containsAll(java.util.Arrays.asList("小米秒杀", "20件", "王丽土特产")));
    }

    @Test
    public void searchAsksForAKeywordThenFindsTheMatchingCoupons() {
        open(SearchCommunityCouponSeckillPagerActivity::start).click("tv_search_coupon");
        assertEquals(((android.widget.TextView) walk.view("et_input_coupon")).getHint().toString(), ShadowToast.getTextOfLatestToast());
        walk.type("et_input_coupon", "核桃").click("tv_search_coupon").settle(java.time.Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃满50减10"));
        assertFalse(walk.texts().contains("土蜂蜜立减5元"));
    }

    @Test
    public void selectedCouponsAreSharedInOneLink() {
        open(a -> CommunityCouponBatchShareActivity.start(a, "10")).click("tv_check_all").click("btn_submit")
                .settle(java.time.Duration.ofSeconds(1)).click("tv_copy");
        assertTrue(clipboard(), clipboard().contains("coupon=11,21&"));
    }

    @Test
    public void theShopHomeListsCouponsInTheChosenSort() {
        ShadowChoreographer.setPaused(true);
        android.support.v4.app.FragmentActivity host = (android.support.v4.app.FragmentActivity) open(SearchCommunityCouponSeckillPagerActivity::start).current;
        ((android.view.ViewGroup) host.findViewById(android.R.id.content)).removeAllViews(); // the shop home stands alone
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new CommunityShopIndexFragmentV2()).commitNow();
        walk.settle(java.time.Duration.ofSeconds(1)).click("tv_sort_profit_amount").settle(java.time.Duration.ofSeconds(1)).show();
        List<String> texts = walk.texts();
        assertTrue(texts.toString(), texts.contains("野生核桃满50减10") && texts.indexOf("土蜂蜜立减5元") < texts.indexOf("野生核桃满50减10"));
    }

    private GetCommunityWechatInfoResult.Wechat wechat() throws Exception {
        return api.getCommunityWechatInfo(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getWechat();
    }

    @Test
    public void aCouponsDetailShowsItsProductAndSharesIt() throws Exception {
        Coupon coupon = api.getCouponCenter(new HashMap<>(), 1, 20, Application.getAccessToken(), Application.getCurrentUserId())
                .toBlocking().first().getData().getLoadItems().get(0);
        GetCommunityWechatInfoResult.Wechat wechat = wechat();
        open(a -> CommunityCouponDetailActivity.start(a, coupon, wechat));
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
        walk.click("btn_share").click("tv_copy");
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
    }

    @Test
    public void aSeckillsDetailShowsItsProductAndSharesIt() throws Exception {
        SecKill seckill = api.getCommunitySecKillList(0, "", 1, 20, Application.getAccessToken(), Application.getCurrentUserId())
                .toBlocking().first().getData().getLoadItems().get(0);
        GetCommunityWechatInfoResult.Wechat wechat = wechat();
        open(a -> CommunitySeckillDetailActivity.start(a, seckill, wechat));
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
        walk.click("btn_share").click("tv_copy");
        assertTrue(clipboard(), clipboard().contains("&id=" + seckill.getId() + "&"));
    }
}
