/*
 * Exercises the goods screens of a signed-in shop: taking goods off sale from the list, from the
 * detail screen and in bulk, adding a goods group, searching, and editing SKU stock and price.
 * Tests use the walk held by SignedInWalk, moving it with open(...) or with ActivityNavigator and
 * startFromActivity on the current activity. titles and option read the pager's ListViews
 * directly: titles collects the row titles of one page, and option taps an action in a row's
 * option popup. photoShows polls until the price or stock screen has loaded the goods photo. The
 * stock-and-price test uploads that photo first so that the seeded goods can point at it.
 */
package com.m1248.android.mall.activity;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.base.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest extends SignedInWalk {

    /** The rows of the goods list on the given pager page (0 on sale, 1 sold out, 2 in the warehouse). */
    private List<String> titles(int page) {
        // The pager's child at index page is read as that page. Only rows the ListView has laid
        // out are counted, so titles outside its visible area are not collected.
        ListView list = (ListView) ((android.view.ViewGroup) walk.view("view_pager")).getChildAt(page).findViewById(com.m1248.android.mall.R.id.list_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(com.m1248.android.mall.R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    /** Taps an action of the option popup of the row showing that title on the given page. */
    private void option(int page, String title, String action) {
        ListView list = (ListView) ((android.view.ViewGroup) walk.view("view_pager")).getChildAt(page).findViewById(com.m1248.android.mall.R.id.list_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Every row whose title matches gets its option icon tapped. With duplicate titles,
            // each tap opens a popup and only the latest one is used below.
            if (title.contentEquals(((TextView) row.findViewById(com.m1248.android.mall.R.id.tv_title)).getText())) {
                AppWalk.tap(row.findViewById(com.m1248.android.mall.R.id.iv_option));
            }
        }
        walk.settle(Duration.ofMillis(500));
        // Robolectric remembers the most recently shown PopupWindow, which is the one opened by
        // the tap above.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int id : new int[]{com.m1248.android.mall.R.id.tv_sold_out, com.m1248.android.mall.R.id.tv_putaway,
                com.m1248.android.mall.R.id.tv_delete, com.m1248.android.mall.R.id.tv_share, com.m1248.android.mall.R.id.tv_edit}) {
            TextView button = (TextView) popup.findViewById(id);
            // Only a visible item whose text equals action is tapped. An action hidden for the
            // goods' current state taps nothing, and the test's later assertions then fail.
            if (button.getVisibility() == View.VISIBLE && action.contentEquals(button.getText())) {
                AppWalk.tap(button);
            }
        }
        walk.settle(Duration.ofMillis(500));
    }

    @Test
    public void takingGoodsOffSaleMovesItToTheWarehouseTab() {
        open(GoodsMgrActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(titles(0).toString(), titles(0).contains("野生核桃 500g"));
        // Picks 下架 (take off sale) in the popup, and the confirm dialog below sends the change.
        option(0, "野生核桃 500g", "下架");
        walk.clickText("确定").settle(Duration.ofSeconds(1));
        assertFalse(titles(0).contains("野生核桃 500g"));
        ((android.support.v4.view.ViewPager) walk.view("view_pager")).setCurrentItem(2);
        // After the pager moves to page 2, the warehouse tab, the goods taken off sale must appear
        // there.
        walk.settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
    }

    @Test
    public void addingAGoodsGroupNeedsANameThenListsTheGroup() {
        open(GoodsGroupListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("山货"));
        walk.click("tv_right");
        // tv_right opens the add screen, which is checked by its simple class name.
        assertEquals("GoodsGroupAddActivity", walk.current.getClass().getSimpleName());
        // Submitting with an empty name is refused with a toast before any request is made.
        walk.click("tv_submit");
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        walk.type("et_name", "干货").click("tv_submit").settle(Duration.ofSeconds(1));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Reopens the group list so that it reloads and shows the new group.
        open(GoodsGroupListActivity.class).settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("干货"));
    }

    @Test
    public void searchingGoodsListsOnlyTheMatches() {
        // Searching with an empty box is refused with a toast. The query 核桃 then lists the walnut
        // but not the honey.
        open(SearchGoodsListActivity.class).click("tv_right");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        walk.type("et_search", "核桃").click("tv_right").settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
        assertFalse(walk.texts().contains("土蜂蜜 1kg"));
    }

    /** Waits (up to 10 s) for the goods photo of the price or stock screen to load from the server. */
    private AppWalk photoShows() {
        // Waits one second, then polls up to 20 times at 500 ms (about 11 s in all) until the
        // ImageView holds a BitmapDrawable. If it never does, the assertion message shows whatever
        // drawable is there.
        ImageView photo = (ImageView) walk.settle(Duration.ofSeconds(1)).view("iv_image");
        for (int i = 0; i < 20 && !(photo.getDrawable() instanceof BitmapDrawable); i++) {
            walk.settle(Duration.ofMillis(500));
        }
        assertTrue(String.valueOf(photo.getDrawable()), photo.getDrawable() instanceof BitmapDrawable);
        return walk;
    }

    @Test
    public void editingTheStockAndPriceOfEachSkuOfAGoodsWithALargePhotoSavesThem() throws Exception {
        CircleJobsTest.reseed(seed -> { // goods 5's photo is the first picture uploaded to the server
            GoodsPublishJobsTest.addTwoSkuGoods(seed);
            com.google.gson.JsonArray goods = seed.getAsJsonArray("goods");
            goods.get(goods.size() - 1).getAsJsonObject().addProperty("mainThumbnail", "{server}files/1.png");
        });
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 800 × 800 PNG at quality 100 is uploaded after the reseed but before any screen
        // opens. That makes it the server's first upload, the files/1.png that goods 5's thumbnail
        // names above.
        Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class).commonUploadImage(RequestBody.create(null, png.toByteArray()),
                RequestBody.create(null, "90"), RequestBody.create(null, Application.getAccessToken()), RequestBody.create(null, "")).execute();
        open(GoodsMgrActivity.class);
        // Opens the stock screen of goods 5 on top of the manager activity.
        GoodsEditStockActivity.startFromActivity(walk.current, 5, 1);
        GoodsPublishJobsTest.tapSkuRow(photoShows(), 0, com.m1248.android.mall.R.id.ly_stock)
                .type("et_stock", "12345678").clickText("确定");
        assertEquals("库存不能大于999999~", ShadowToast.getTextOfLatestToast());
        walk.type("et_stock", "55").clickText("确定");
        GoodsPublishJobsTest.tapSkuRow(walk, 1, com.m1248.android.mall.R.id.ly_stock).type("et_stock", "6").clickText("确定")
                .click("tv_submit").settle(Duration.ofSeconds(1));
        assertEquals("编辑成功~", ShadowToast.getTextOfLatestToast());
        open(GoodsMgrActivity.class).settle(Duration.ofSeconds(1)).show();
        // The list shows a goods' stock as the sum of its SKUs: 55 on the first plus 6 on the
        // second gives 61.
        assertTrue(walk.texts().toString(), walk.texts().contains("库存：61"));
        // Clears the recorded toasts so that the next assertion can pass only on a toast from the
        // price edit.
        ShadowToast.reset();
        GoodsEditPriceActivity.startFromActivity(walk.current, 5, 1);
        // Changes only the second SKU's price, to 25, and saves.
        GoodsPublishJobsTest.tapSkuRow(photoShows(), 1, com.m1248.android.mall.R.id.ly_price).type("et_price", "25").clickText("确定")
                .click("tv_submit").settle(Duration.ofSeconds(1));
        assertEquals("编辑成功~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsDetailShowsTheItemAndTakesItOffSale() {
        open(GoodsMgrActivity.class);
        // Opens the detail screen of goods 1 on top of the manager activity.
        ActivityNavigator.openGoodsDetail(walk.current, 1, 1);
        walk.settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
        // Once the goods is off sale, the detail screen offers 上架 (put on sale) in place of 下架.
        walk.click("tv_sold_out").clickText("确定").settle(Duration.ofSeconds(1)).show();
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertTrue(walk.texts().contains("上架"));
        assertFalse(walk.texts().contains("下架"));
    }

    @Test
    public void batchSoldOutNeedsASelectionThenTakesTheSelectedGoodsOffSale() {
        open(GoodsMgrActivity.class);
        ActivityNavigator.openGoodsBatchMgrList(walk.current, 1, -1, "全部");
        // Taking goods off sale with nothing selected is refused with a toast.
        walk.settle(Duration.ofSeconds(1)).click("tv_soldout");
        assertEquals("请选择您要下架的商品", ShadowToast.getTextOfLatestToast());
        // Selecting all and confirming takes every listed goods off sale, so page 0 of the manager
        // is left with no rows.
        walk.click("tv_select_all").click("tv_soldout").clickText("确定").settle(Duration.ofSeconds(1));
        open(GoodsMgrActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(titles(0).toString(), titles(0).isEmpty());
    }
}
