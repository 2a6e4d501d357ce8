/*
 * Tests the wholesale entry screens, using the walk and open it inherits from SignedInWalk. Seed
 * changes go through CircleJobsTest.reseed, and rows are reached with MaterialJobsTest.clickInRow.
 * Each test acts on the list or its edit screen, confirms dialogs, and then reopens the list so
 * the assertion reflects what the server stored and not only what the adapter holds.
 * ShopWalks.clickAndReturn submits screens that close and hand control back.
 */
package com.m1248.android.mall.activity;

import static com.m1248.android.mall.activity.MaterialJobsTest.clickInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WholesaleJobsTest extends SignedInWalk {

    /**
     * Title of the seeded wholesale entry, used to find its row in most tests.
     */
    private static final String HONEY = "土蜂蜜 1kg";

    @Test
    public void stoppingStartingAndDeletingAWholesaleEntry() {
        open(WholesaleMgrListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("代理价：¥50.00"));
        // rl_opt_3 toggles supply; each toggle needs the dialog's confirm, and the row's label
        // flips between stopped and started.
        clickInRow(walk, HONEY, "rl_opt_3");
        walk.clickText("确定").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("立即供给批货"));
        clickInRow(walk, HONEY, "rl_opt_3");
        walk.clickText("确定").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().contains("不再供给批货"));
        // rl_opt_2 deletes the entry, again behind a confirm dialog.
        clickInRow(walk, HONEY, "rl_opt_2");
        walk.clickText("确定").settle(Duration.ofSeconds(1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(walk.texts().contains(HONEY));
    }

    @Test
    public void aDeletedEntryStaysGoneOnReload() throws Exception {
        CircleJobsTest.reseed(seed -> {
            // deepCopy gives an independent element; the new id and title make it a second,
            // distinct entry in the seed.
            com.google.gson.JsonObject walnut = seed.getAsJsonArray("wholesaleProducts").get(0).getAsJsonObject().deepCopy();
            walnut.addProperty("id", 12);
            walnut.addProperty("productTitle", "野生核桃 500g");
            seed.getAsJsonArray("wholesaleProducts").add(walnut);
        });
        open(WholesaleMgrListActivity.class).settle(Duration.ofSeconds(1));
        clickInRow(walk, "野生核桃 500g", "rl_opt_2");
        walk.clickText("确定").settle(Duration.ofSeconds(1));
        // The list is reopened after the delete so the check covers the server's data, not just
        // the removed row.
        open(WholesaleMgrListActivity.class).settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains(HONEY) && !walk.texts().contains("野生核桃 500g"));
    }

    @Test
    public void pickingGoodsCreatesAWholesaleEntry() throws Exception {
        CircleJobsTest.reseed(GoodsPublishJobsTest::addTwoSkuGoods);
        // tv_right opens goods picking; submitting before choosing any goods is refused with a
        // toast.
        open(WholesaleMgrListActivity.class).settle(Duration.ofSeconds(1)).click("tv_right").settle(Duration.ofSeconds(1)).click("tv_submit");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        clickInRow(walk, "香菇干 250g", "content");
        // A price of 40 is refused as above retail; the next line lowers it to 30, which the
        // screen accepts.
        walk.click("tv_submit").settle(Duration.ofSeconds(1)).type("et_price", "40").type("et_limit_buy_count", "5").click("tv_submit");
        assertEquals("批发价不能高于零售价", ShadowToast.getTextOfLatestToast());
        walk.type("et_price", "30");
        ShopWalks.clickAndReturn(walk, "tv_submit");
        assertEquals("新增批货成功", ShadowToast.getTextOfLatestToast());
        open(WholesaleMgrListActivity.class).settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("香菇干 250g"));
        walk.click("tv_right").settle(Duration.ofSeconds(1));
        clickInRow(walk, "羊毛袜", "content");
        ViewGroup rows = (ViewGroup) walk.click("tv_submit").settle(Duration.ofSeconds(1)).view("ly_multi_container");
        for (int i = 0; i < rows.getChildCount(); i += 2) { // SKU rows, with a divider between them
            // The field is tapped before its text is set, as a finger would focus it.
            AppWalk.tap(rows.getChildAt(i).findViewById(R.id.et_price));
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_price)).setText("15");
            ((EditText) rows.getChildAt(i).findViewById(R.id.et_limit_buy_count)).setText("2");
        }
        // A goods item with two SKUs gives one price row for each SKU label.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("L,红", "L,蓝")));
        ShopWalks.clickAndReturn(walk, "tv_submit");
        open(WholesaleMgrListActivity.class).settle(Duration.ofSeconds(1));
        // rl_opt_1 opens the entry's edit screen, which must list both SKUs saved before.
        clickInRow(walk, "羊毛袜", "rl_opt_1");
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("L,红", "L,蓝")));
    }

    @Test
    public void editingAnEntryRestrictsItsAreasAndPrice() {
        open(WholesaleMgrListActivity.class).settle(Duration.ofSeconds(1));
        clickInRow(walk, HONEY, "rl_opt_1");
        // Choosing the area limit without any province is refused with a toast.
        walk.click("rb_limit_area").settle(Duration.ofSeconds(1)).click("tv_submit");
        assertEquals("请选择您要限制的地区", ShadowToast.getTextOfLatestToast());
        walk.click("tv_select_all_province").settle(Duration.ofSeconds(1));
        ShopWalks.clickAndReturn(walk, "tv_submit");
        assertTrue(((RadioButton) walk.view("rb_limit_area")).isChecked());
        // A price with cents checks that 45.05 is stored and shown without rounding.
        walk.type("et_price", "45.05").click("tv_submit").settle(Duration.ofSeconds(1));
        open(WholesaleMgrListActivity.class).settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("代理价：¥45.05"));
        clickInRow(walk, HONEY, "rl_opt_1");
        // Reopening the edit screen must restore both the area limit and the price as saved.
        assertTrue(((RadioButton) walk.view("rb_limit_area")).isChecked());
        assertEquals("45.05", ((EditText) walk.view("et_price")).getText().toString());
        walk.click("tv_submit").settle(Duration.ofSeconds(1)); // saved unchanged: the cents stay
        open(WholesaleMgrListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("代理价：¥45.05"));
    }

    @Test
    public void marketingToolsOpenFireSaleAndWholesale() {
        // ly_zhipi leads to wholesale management and ly_pinpou to the fire-sale pager.
        open(MarketingToolActivityV2.class).click("ly_zhipi").settle(Duration.ofSeconds(1));
        assertEquals("WholesaleMgrListActivity", walk.current.getClass().getSimpleName());
        open(MarketingToolActivityV2.class).click("ly_pinpou");
        assertEquals("FireSaleMgrPagerActivity", walk.current.getClass().getSimpleName());
    }
}
