/*
 * Drives the fire-sale management screens under Robolectric. Each test seeds the server through
 * WalletJobsTest.signIn, then opens a screen as an AppWalk and checks toasts, listed texts or data
 * read back through ApiService. onSale appends two fire sales for shop 101, one for each of goods
 * ids 1 and 2, and most tests use it as it is or after adjusting its two entries. Helpers in
 * CircleJobsTest, MaterialJobsTest and ShopWalks do the paging, popups and row taps. After each
 * action that reaches the server the walk is settled, and the server is stopped after every test.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.firesale.FireSaleBatchMgrActivity;
import com.m1248.android.mall.activity.firesale.FireSaleCircleListActivity;
import com.m1248.android.mall.activity.firesale.FireSaleMgrPagerActivity;
import com.m1248.android.mall.activity.firesale.FireSaleSetPriceActivity;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.fragment.firesale.FireSaleListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.server.ApiServer;

/** A12 fire-sale jobs, against the stand-in server (shop 101 sells 野生核桃 500g and 土蜂蜜 1kg). */
@RunWith(RobolectricTestRunner.class)
public class FireSaleJobsTest {

    /**
     * By default, Robolectric's shadow application also calls onServiceDisconnected when a service
     * is unbound. Turning that off means bound connections see no disconnect in the middle of a
     * test.
     */
    @org.junit.Before
    public void noDisconnectOnUnbind() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    @After
    public void stopServer() {
        // Runs after every test, so no server outlives the test that started it.
        ApiServer.stop();
    }

    /** Both goods are on fire sale. */
    private static void onSale(JsonObject seed) {
        // Titles are indexed by goods id minus one: sale 1 is the walnuts and sale 2 is the honey.
        String[] titles = {"野生核桃 500g", "土蜂蜜 1kg"};
        for (int i = 1; i <= 2; i++) {
            // Each sale gets a single SKU whose skuId equals the sale's id, with supplyPrice 2000
            // and a minimum quantity of 1.
            JsonArray skus = new com.google.gson.JsonParser().parse("[{\"skuId\":" + i + ",\"supplyPrice\":2000,\"limitQuantityMin\":1}]").getAsJsonArray();
            // Status 10, soldCount 0, 10 units grouped and 60 grouping minutes are shared by both
            // entries. Only the id, productId, title and the skuId inside skuList differ.
            CircleJobsTest.add(seed, "fireSales", "id", i, "productId", i, "shopId", 101, "status", 10, "title", titles[i - 1], "mainThumbnail", "",
                    "price", 2000, "soldCount", 0, "groupedSoldCount", 10, "groupingMinutes", 60, "skuList", skus);
        }
    }

    @Test
    public void fireSalesAreSearchedAndOneIsRemovedFromItsOptions() throws Exception {
        WalletJobsTest.signIn(FireSaleJobsTest::onSale);
        // Typing 核桃 into the search box filters the list. The one-second settle gives the search
        // request time to return.
        AppWalk walk = new AppWalk(System.out).launch(FireSaleMgrPagerActivity.class).type("et_input", "核桃").settle(Duration.ofSeconds(1));
        // key_status 0 selects the all-status page. The walnut title matches the query and the
        // honey title does not, so only the walnut is listed.
        List<String> all = CircleJobsTest.page(walk, FireSaleListFragment.class, "key_status", 0);
        assertTrue(all.toString(), all.contains("野生核桃 500g") && !all.contains("土蜂蜜 1kg"));
        // Starts at the view showing the title and climbs through its ancestors until one contains
        // an option icon, which is that sale's row.
        View row = AppWalk.find(walk.current.getWindow().getDecorView(), "野生核桃 500g", false);
        while (row.findViewById(R.id.iv_option) == null) {
            row = (View) row.getParent();
        }
        AppWalk.tap(row.findViewById(R.id.iv_option));
        // The popup's delete item, followed by the confirm dialog, asks the server to remove the
        // sale. Only the walnut sale is removed, so the toast and the missing title both come from
        // it.
        CircleJobsTest.clickInPopup(walk, "tv_delete");
        walk.clickText("确定").settle(Duration.ofSeconds(1));
        assertEquals("移除成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(walk.texts().toString(), !walk.texts().contains("野生核桃 500g"));
    }

    @Test
    public void groupedAndNotGroupedTabsSplitTheFireSales() throws Exception {
        WalletJobsTest.signIn(seed -> {
            onSale(seed);
            JsonArray sales = seed.getAsJsonArray("fireSales");
            for (int i = 0; i < 2; i++) {
                // sales.size() - 2 + i picks the two entries onSale has just appended.
                // teamCountSucc is 1 - i, so the walnut (i = 0) has one successful team and the
                // honey (i = 1) has none.
                sales.get(sales.size() - 2 + i).getAsJsonObject().addProperty("teamCount", 1);
                sales.get(sales.size() - 2 + i).getAsJsonObject().addProperty("teamCountSucc", 1 - i);
            }
        });
        AppWalk walk = new AppWalk(System.out).launch(FireSaleMgrPagerActivity.class).settle(Duration.ofSeconds(1));
        ((android.support.design.widget.TabLayout) walk.view("tab_layout")).getTabAt(1).select();
        walk.settle(Duration.ofSeconds(1));
        // Tab 1 lists the sale that has a successful team (the walnut) and tab 2 lists the one
        // without (the honey). Each tab's fragment is found by its key_status argument.
        List<String> grouped = CircleJobsTest.page(walk, FireSaleListFragment.class, "key_status", 1);
        assertTrue(grouped.toString(), grouped.contains("野生核桃 500g") && !grouped.contains("土蜂蜜 1kg"));
        ((android.support.design.widget.TabLayout) walk.view("tab_layout")).getTabAt(2).select();
        walk.settle(Duration.ofSeconds(1));
        List<String> notGrouped = CircleJobsTest.page(walk, FireSaleListFragment.class, "key_status", 2);
        assertTrue(notGrouped.toString(), notGrouped.contains("土蜂蜜 1kg") && !notGrouped.contains("野生核桃 500g"));
    }

    @Test
    public void theFireSaleListShowsTheStockOfEachGoodsOnSale() throws Exception {
        WalletJobsTest.signIn(seed -> {
            onSale(seed);
            // Gives the first SKU of seed goods index 1 a stock of 25. The list must then show
            // both stock labels, 80 and 25, one for each goods on sale.
            seed.getAsJsonArray("goods").get(1).getAsJsonObject().getAsJsonArray("skuList").get(0).getAsJsonObject().addProperty("stock", 25);
        });
        AppWalk walk = new AppWalk(System.out).launch(FireSaleMgrPagerActivity.class).settle(Duration.ofSeconds(1));
        List<String> all = CircleJobsTest.page(walk, FireSaleListFragment.class, "key_status", 0);
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("库存：80", "库存：25")));
    }

    @Test
    public void allFireSalesAreRemovedAtOnce() throws Exception {
        WalletJobsTest.signIn(FireSaleJobsTest::onSale);
        AppWalk walk = new AppWalk(System.out).launch(FireSaleBatchMgrActivity.class).settle(Duration.ofSeconds(1));
        // Checking all and submitting removes every listed sale in one request once it is
        // confirmed. The empty-list text then replaces the rows.
        walk.click("tv_check_all").click("btn_submit").clickText("确定").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("暂无拼购商品~") && !walk.texts().contains("土蜂蜜 1kg"));
    }

    @Test
    public void aFireSaleIsCreatedWithPriceGroupSizeAndTime() throws Exception {
        // twoSkuWalnut seeds product 1 with two SKUs, and key_pid 1 opens the price screen for
        // that product.
        WalletJobsTest.signIn(CircleJobsTest::twoSkuWalnut);
        AppWalk walk = WalletJobsTest.open(CircleJobsTest.intent(FireSaleSetPriceActivity.class).putExtra("key_pid", 1L));
        // 999 is more than the product's total stock, so the dialog refuses it with a toast and
        // stays open. That lets the next line type 10 into the same field.
        walk.click("ly_grouped_sold_count").type("et_num", "999").clickText("确定");
        assertEquals("拼购量不能大于总库存量~", ShadowToast.getTextOfLatestToast());
        // The grouping time is 30 minutes. Below, the first SKU gets supply price 20 and batch
        // size 2, and fillSecondSku gives the second SKU 21 and 3.
        walk.type("et_num", "10").clickText("确定").click("ly_grouping_minutes").type("et_minute", "30").clickText("确定");
        walk.click("ly_supply_price").type("et_price", "20").clickText("确定").click("ly_batch_size").type("et_num", "2").clickText("确定");
        CircleJobsTest.fillSecondSku(walk, "21", "3");
        walk.click("btn_submit").settle(Duration.ofSeconds(1));
        assertEquals("发布成功~", ShadowToast.getTextOfLatestToast());
        // stored with both SKUs, from the lower typed supply price, 20 yuan
        com.m1248.android.mall.api.result.GetFireSaleDetailResult.EditModel model = HttpUtils.createApi(AppConstants.getApiBaseUrl(),
                ApiService.class).getFireSaleDetail(1L, Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getModel();
        // Prices come back in cents, so the typed 20 is read as 20 × 100 = 2000.
        assertEquals(2000, model.getPrice());
        assertEquals(2, model.getSkuList().size());
        // Reopens the manager, opens the new sale's row and then its edit screen, where the stock
        // label must read 35.
        walk = new AppWalk(System.out).launch(FireSaleMgrPagerActivity.class).settle(Duration.ofSeconds(1));
        CircleJobsTest.clickRow(walk, walk.current.getWindow().getDecorView(), "野生核桃 500g");
        walk.awaitScreen().settle(Duration.ofSeconds(1)).click("tv_opt_edit").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("库存：35"));
    }

    @Test
    public void aFireSaleIsAddedForAPickedGoodsItem() throws Exception {
        // The seed is left as it is. The goods picker below relies on 香菇干 250g already being in
        // the default seed.
        WalletJobsTest.signIn(seed -> { });
        AppWalk walk = new AppWalk(System.out).launch(FireSaleMgrPagerActivity.class).clickText("添加").awaitScreen().settle(Duration.ofSeconds(1));
        MaterialJobsTest.clickInRow(walk, "香菇干 250g", "content");
        // Confirming the picked goods leads to FireSaleSetPriceActivity, as the next assertion
        // checks.
        ShopWalks.clickAndReturn(walk, "tv_right");
        assertEquals(FireSaleSetPriceActivity.class, walk.current.getClass());
        walk.click("ly_grouped_sold_count").type("et_num", "10").clickText("确定").click("ly_grouping_minutes").type("et_minute", "30").clickText("确定");
        walk.click("ly_supply_price").type("et_price", "20").clickText("确定").click("ly_batch_size").type("et_num", "2").clickText("确定");
        ShopWalks.clickAndReturn(walk, "btn_submit");
        assertEquals("发布成功~", ShadowToast.getTextOfLatestToast());
        // After publishing, the walk is back on a screen that lists the new sale's goods.
        assertTrue(walk.texts().toString(), walk.texts().contains("香菇干 250g"));
    }

    @Test
    public void theCirclesCarryingTheProductAreListed() throws Exception {
        // The only circle product is product 1 in community 2, with audit status 20. The list must
        // show 西湖茶圈 and not 山货联盟, so 西湖茶圈 is the community this entry points at.
        WalletJobsTest.signIn(seed -> CircleJobsTest.add(seed, "circleProducts", "id", 1, "communityId", 2, "productId", 1, "shopId", 101,
                "type", 0, "status", 10, "auditStatus", 20, "productTitle", "野生核桃 500g", "skuList", new JsonArray()));
        AppWalk walk = WalletJobsTest.open(CircleJobsTest.intent(FireSaleCircleListActivity.class).putExtra("key_pid", 1L));
        assertTrue(walk.texts().toString(), walk.texts().contains("西湖茶圈") && !walk.texts().contains("山货联盟"));
    }
}
