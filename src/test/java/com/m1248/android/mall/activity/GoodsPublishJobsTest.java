/*
 * Walks through publishing and editing goods for a signed-in shop. New goods need a cover and a
 * description, edits move goods into groups, groups are renamed and deleted, goods are added to a
 * group, freight is set as an amount or a logistics template, categories are picked level by
 * level, and SKU prices and stocks are edited. Before each test, loadShop stores the shop on
 * Application. Private helpers supply input the walk cannot drive itself: pickCover returns the
 * picker and crop results to the publish screen, writeDescription calls the rich editor's URL
 * callback, and tap climbs to a row's content view. GoodsJobsTest also calls addTwoSkuGoods and
 * tapSkuRow.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.base.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** A08: publishing and editing goods, their description, groups and the goods in a group. */
@RunWith(RobolectricTestRunner.class)
public class GoodsPublishJobsTest extends SignedInWalk {

    /** Stores the shop as the main screen's shop tab does on opening. */
    @Before
    public void loadShop() throws Exception {
        // JUnit runs a superclass's @Before methods before this one. The shop is fetched with
        // getShopMgr using the current token and user id, then set on Application.
        Application.setShop(HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class)
                .getShopMgr(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getShop());
    }

    /** Taps the cover slot, hands back a picture file as the image picker does, and crops it. */
    private void pickCover() throws Exception {
        // Keeps the publish activity, because walk.current becomes the picker once the slot is
        // tapped.
        Activity publish = walk.current;
        // The first child of rv_images is the cover slot, and its pic view opens the picker.
        AppWalk.tap(((RecyclerView) walk.view("rv_images")).getChildAt(0).findViewById(R.id.pic));
        Activity picker = walk.settle(Duration.ofMillis(500)).current;
        // Writes a 300 × 300 PNG to the publish activity's cache directory as the picture being
        // chosen.
        File picture = new File(publish.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Finishes the picker, then delivers its result to the publish screen as onActivityResult.
        // The result holds the file path as a one-element ArrayList under select_result.
        picker.finish();
        walk.settle(Duration.ofMillis(300));
        shadowOf(publish).receiveResult(picker.getIntent(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        // The publish screen then opens a crop screen. Its own result code and intent are passed
        // back the same way, which completes the cover.
        Activity crop = walk.settle(Duration.ofSeconds(1)).crop();
        shadowOf(publish).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        walk.settle(Duration.ofMillis(500));
    }

    /** Writes into the rich editor: its page reports the edited HTML back through its callback URL. */
    private void writeDescription(String html) throws Exception {
        WebView editor = (WebView) walk.view("rich_editor");
        // The HTML is URL-encoded in UTF-8 and given to the editor's WebViewClient as a
        // re-callback URL, as a navigation from the editor page would be.
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + URLEncoder.encode(html, "UTF-8"));
    }

    /** Taps the "content" view of the list row showing that text. */
    private AppWalk tap(String text) {
        // Starts at the view showing the text and climbs through its ancestors until one holds an
        // R.id.content child, which is then tapped.
        View view = AppWalk.find(walk.current.getWindow().getDecorView(), text, false);
        while (view.findViewById(R.id.content) == null) {
            view = (View) view.getParent();
        }
        AppWalk.tap(view.findViewById(R.id.content));
        return walk.settle(Duration.ofMillis(500));
    }

    @Test
    public void publishingANewGoodsItemNeedsACoverThenListsIt() throws Exception {
        // Submitting before any cover has been picked is refused with a toast.
        open(GoodsPublishActivity.class).settle(Duration.ofSeconds(1)).click("tv_submit");
        assertEquals("请添加商品轮播图片", ShadowToast.getTextOfLatestToast());
        pickCover();
        // Price 39.9, settlement price 30 and stock 60 fill the fields needed to publish.
        walk.type("et_title", "板栗 1kg").type("et_price", "39.9").type("et_settlement_price", "30").type("et_stock", "60");
        // Picks option 1 at both category levels.
        ShopWalks.pick(walk, "spinner_ctg_1", 1);
        ShopWalks.pick(walk, "spinner_ctg_2", 1);
        // Confirming the description screen with nothing written is refused with a toast.
        walk.click("ly_desc").click("tv_right");
        assertEquals("请输入描述内容", ShadowToast.getTextOfLatestToast());
        writeDescription("<p>新板栗</p>");
        // Confirming the description returns to the publish screen, where submitting adds the
        // goods.
        ShopWalks.clickAndReturn(walk, "tv_right").click("tv_submit").settle(Duration.ofSeconds(2));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        open(GoodsMgrActivity.class).settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("板栗 1kg"));
    }

    @Test
    public void editingGoodsPutsItIntoThePickedGroup() throws Exception {
        open(GoodsMgrActivity.class);
        // Opens goods 1 for editing on the publish screen.
        ActivityNavigator.openGoodsPublish(walk.current, 1, 1);
        walk.settle(Duration.ofSeconds(1));
        // A cover is picked before saving, as on new goods.
        pickCover();
        // Confirming the group picker with no group chosen is refused with a toast.
        walk.type("et_title", "野生核桃 1kg").click("ly_group").click("tv_right");
        assertEquals("请选择分组", ShadowToast.getTextOfLatestToast());
        tap("新品");
        ShopWalks.clickAndReturn(walk, "tv_right").click("tv_submit").settle(Duration.ofSeconds(2));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        open(GoodsGroupListActivity.class).settle(Duration.ofSeconds(1));
        // The group's count row opens its goods, which must include the renamed walnut.
        tap("新品").click("ly_count").settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 1kg"));
    }

    @Test
    public void renamingAGroupNeedsANameAndDeletingItDropsItFromTheList() {
        // the goods manager, filtered on the other group, stays open below the group screens
        open(GoodsMgrActivity.class).settle(Duration.ofSeconds(1)).click("tv_filter");
        // In the filter dialog, the parent of the 新品 text is the list row. performItemClick at
        // that row's position filters the manager to the group, just as a tap would.
        View row = (View) AppWalk.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "新品", true).getParent();
        android.widget.AdapterView<?> groups = (android.widget.AdapterView<?>) row.getParent();
        groups.performItemClick(row, groups.getPositionForView(row), 0);
        // Keeps the filtered manager so that its label and list can be checked after the rename.
        Activity goods = walk.settle(Duration.ofMillis(500)).current;
        // The iv_more popup's add item leads to the group screens.
        CircleJobsTest.clickInPopup(walk.click("iv_more"), "tv_add");
        walk.settle(Duration.ofSeconds(1));
        // A name of a single space is refused like an empty name.
        tap("山货").click("ly_name").type("et_text", " ").clickText("确定");
        assertEquals("请输入分组名称", ShadowToast.getTextOfLatestToast());
        walk.type("et_text", "山珍").clickText("确定").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("山珍"));
        // tv_right deletes the open group once confirmed.
        walk.click("tv_right").clickText("确定").settle(Duration.ofSeconds(1));
        assertEquals("分组已删除", ShadowToast.getTextOfLatestToast());
        open(GoodsGroupListActivity.class).settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("新品"));
        assertFalse(walk.texts().contains("山珍"));
        // the shown group moved up a place: renaming it reaches the manager, which still finds it
        tap("新品").click("ly_name").type("et_text", "新品").clickText("确定").settle(Duration.ofSeconds(1));
        // The manager's filter label still reads 新品, and its list still holds only that group's
        // goods: the honey but not the walnut.
        assertEquals("新品", ((android.widget.TextView) goods.findViewById(R.id.tv_filter)).getText().toString());
        java.util.List<String> listed = CircleJobsTest.texts(goods.getWindow().getDecorView());
        assertTrue(listed.toString(), listed.contains("土蜂蜜 1kg") && !listed.contains("野生核桃 500g"));
    }

    @Test
    public void goodsPickedForAGroupAreListedInIt() {
        open(GoodsGroupListActivity.class).settle(Duration.ofSeconds(1));
        // The group's count row lists the honey already in 新品.
        tap("新品").click("ly_count").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("土蜂蜜 1kg"));
        // Confirming the goods picker with nothing chosen is refused with a toast.
        walk.click("tv_submit").settle(Duration.ofSeconds(1)).click("tv_right");
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        tap("香菇干 250g");
        ShopWalks.clickAndReturn(walk, "tv_right").settle(Duration.ofSeconds(1)).show();
        // Adding 香菇干 250g leaves the group listing both it and the honey.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("土蜂蜜 1kg", "香菇干 250g")));
    }

    @Test
    public void freightIsAnAmountOrATemplateWhoseRulesShow() {
        open(GoodsMgrActivity.class);
        ActivityNavigator.openGoodsPublish(walk.current, 1, 1);
        // abc is not a valid amount, so submitting it shows the amount toast.
        walk.settle(Duration.ofSeconds(1)).click("ly_start_price").type("et_price", "abc").click("tv_submit");
        assertEquals("您输入的金额不合法,请重新输入", ShadowToast.getTextOfLatestToast());
        // The amount 8 is shown formatted to two decimals, as 满8.00元起送.
        ShopWalks.clickAndReturn(walk.type("et_price", "8"), "tv_submit");
        assertTrue(walk.texts().toString(), walk.texts().contains("满8.00元起送"));
        // Picking 江浙模板 and opening its details shows the province and its two prices.
        walk.click("ly_start_price").clickText("江浙模板").click("tv_detail");
        assertEquals("LogisticsTemplateDetailActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("浙江省", "8.00", "2.00")));
        walk.current.finish(); // what the back gesture's slide ends in
        // Back on the freight screen, submitting keeps the template and shows its name.
        ShopWalks.clickAndReturn(walk.settle(Duration.ofSeconds(1)), "tv_submit");
        assertTrue(walk.texts().toString(), walk.texts().contains("江浙模板"));
    }

    @Test
    public void theCategoryPickersShowTheNamesOfThePickedCategories() throws Exception {
        CircleJobsTest.reseed(seed -> {
            // Adds category 30 with one child, 3001. Option 2 at level 1 is expected to be 茶叶,
            // appended after the top-level categories already in the seed.
            CircleJobsTest.add(seed, "categories", "code", "30", "name", "茶叶", "feeRate", 5, "hasChild", 1);
            CircleJobsTest.add(seed, "categories", "code", "3001", "parentCode", "30", "name", "绿茶", "feeRate", 5, "hasChild", 0);
        });
        open(GoodsPublishActivity.class).settle(Duration.ofSeconds(1));
        ShopWalks.pick(walk, "spinner_ctg_1", 2);
        // The settle lets level 2 load the children of the picked parent before it is picked from.
        ShopWalks.pick(walk.settle(Duration.ofSeconds(1)), "spinner_ctg_2", 0);
        assertEquals("茶叶", ((android.widget.TextView) walk.view("spinner_ctg_1")).getText().toString());
        assertEquals("绿茶", ((android.widget.TextView) walk.view("spinner_ctg_2")).getText().toString());
    }

    @Test
    public void aTemplateForPartOfAProvinceNamesItsCities() throws Exception {
        // Replaces the second template's rules with a single one for city 3302, 宁波市 (start 1,
        // startPrice 800, step 1, stepPrice 200). cities is itself a JSON string inside the rule.
        CircleJobsTest.reseed(seed -> seed.getAsJsonArray("logisticsTemplates").get(1).getAsJsonObject().addProperty("deliveryDefines",
                "[{\"cities\":\"[{\\\"id\\\":3302,\\\"name\\\":\\\"宁波市\\\"}]\",\"type\":10,\"start\":1,\"startPrice\":800,\"step\":1,\"stepPrice\":200}]"));
        open(GoodsMgrActivity.class);
        ActivityNavigator.openGoodsPublish(walk.current, 1, 1);
        walk.settle(Duration.ofSeconds(1)).click("ly_start_price").clickText("江浙模板").click("tv_detail");
        // A rule covering part of a province shows that city's name.
        assertTrue(walk.texts().toString(), walk.texts().contains("宁波市"));
    }

    @Test
    public void theFirstCategoryOfEachLevelIsPickedAndTheGoodsPublished() throws Exception {
        CircleJobsTest.reseed(seed -> {
            // Empties the categories first. 饮品 and 酒水 are then the top level, 咖啡 and 茶饮 sit under
            // 50, and 挂耳咖啡 sits under 5001.
            seed.add("categories", new com.google.gson.JsonArray());
            CircleJobsTest.add(seed, "categories", "code", "50", "name", "饮品", "feeRate", 5, "hasChild", 1);
            CircleJobsTest.add(seed, "categories", "code", "60", "name", "酒水", "feeRate", 5, "hasChild", 0);
            CircleJobsTest.add(seed, "categories", "code", "5001", "parentCode", "50", "name", "咖啡", "feeRate", 5, "hasChild", 1);
            CircleJobsTest.add(seed, "categories", "code", "5002", "parentCode", "50", "name", "茶饮", "feeRate", 5, "hasChild", 0);
            CircleJobsTest.add(seed, "categories", "code", "500101", "parentCode", "5001", "name", "挂耳咖啡", "feeRate", 5, "hasChild", 0);
        });
        open(GoodsPublishActivity.class).settle(Duration.ofSeconds(1));
        pickCover();
        walk.type("et_title", "挂耳咖啡 10包").type("et_price", "39.9").type("et_settlement_price", "30").type("et_stock", "60");
        // Option 0 is picked at each level, with a settle between picks so each level loads the
        // children of the pick above: 饮品, then 咖啡, then 挂耳咖啡.
        ShopWalks.pick(walk, "spinner_ctg_1", 0);
        ShopWalks.pick(walk.settle(Duration.ofSeconds(1)), "spinner_ctg_2", 0);
        ShopWalks.pick(walk.settle(Duration.ofSeconds(1)), "spinner_ctg_3", 0);
        java.util.List<String> picked = new ArrayList<>();
        for (String spinner : new String[]{"spinner_ctg_1", "spinner_ctg_2", "spinner_ctg_3"}) {
            picked.add(((android.widget.TextView) walk.view(spinner)).getText().toString());
        }
        assertEquals(Arrays.asList("饮品", "咖啡", "挂耳咖啡"), picked);
        walk.click("ly_desc");
        // The description is written without first trying an empty one.
        writeDescription("<p>挂耳咖啡</p>");
        ShopWalks.clickAndReturn(walk, "tv_right").click("tv_submit").settle(Duration.ofSeconds(2));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoTemplatesShownOneAfterTheOtherAreEachNamedByTheirOwnCities() throws Exception {
        CircleJobsTest.reseed(seed -> {
            // Splits the template into two. The 江浙 copy loses its 宁波市 entry, and the new template
            // 3 keeps the same rule minus 杭州市, so each names only its own city.
            com.google.gson.JsonObject jiangzhe = seed.getAsJsonArray("logisticsTemplates").get(1).getAsJsonObject();
            String both = jiangzhe.get("deliveryDefines").getAsString();
            jiangzhe.addProperty("deliveryDefines", both.replace(",{\\\"id\\\":3302,\\\"name\\\":\\\"宁波市\\\"}", ""));
            CircleJobsTest.add(seed, "logisticsTemplates", "id", 3, "name", "宁波模板", "priceType", 10,
                    "deliveryDefines", both.replace("{\\\"id\\\":3301,\\\"name\\\":\\\"杭州市\\\"},", ""), "deliveryAdditions", "[]");
        });
        // as in a new process: no provinces cached from an earlier test
        org.robolectric.util.ReflectionHelpers.setStaticField(com.m1248.android.mall.area.AreaManager.class, "cachedAreas", null);
        // Both static fields of AreaManager are reset so that the area data is fetched again.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.m1248.android.mall.area.AreaManager.class, "loading", false);
        open(GoodsMgrActivity.class);
        ActivityNavigator.openGoodsPublish(walk.current, 1, 1);
        walk.settle(Duration.ofSeconds(1)).click("ly_start_price").clickText("江浙模板").click("tv_detail").settle(Duration.ofSeconds(1));
        // The first template's details name 杭州市, not the whole province.
        assertTrue(walk.texts().toString(), walk.texts().contains("杭州市") && !walk.texts().contains("浙江省"));
        walk.current.finish(); // what the back gesture's slide ends in
        // Finishing the details returns to the template picker, where 宁波模板 has its own row.
        View row = AppWalk.find(walk.settle(Duration.ofSeconds(1)).current.getWindow().getDecorView(), "宁波模板", false);
        while (row.findViewById(R.id.tv_detail) == null) { // each template's row has its own detail link
            row = (View) row.getParent();
        }
        AppWalk.tap(row.findViewById(R.id.tv_detail));
        walk.settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("宁波市") && !walk.texts().contains("浙江省"));
    }

    @Test
    public void singlePriceGoodsEditedInTheAppShowOneRowOnThePriceAndStockScreens() throws Exception {
        // Goods 6 has a single SKU (id 20) with empty specs: price 5800, settlement price 4000,
        // stock 12.
        CircleJobsTest.reseed(seed -> seed.getAsJsonArray("goods").add(new com.google.gson.JsonParser().parse("{id:6,shopId:101,"
                + "title:'山茶油 500ml',price:5800,settlementPrice:4000,stock:12,status:10,catCode:'1001',logisticsId:1,ptype:10,mainThumbnail:'',"
                + "thumbnails:'',description:'<p>茶油</p>',groupIds:[],skuList:[{id:20,specs:'',price:5800,settlementPrice:4000,stock:12}]}")));
        open(GoodsMgrActivity.class);
        ActivityNavigator.openGoodsPublish(walk.current, 6, 1);
        walk.settle(Duration.ofSeconds(1));
        pickCover();
        // Edits the price to 61 and the stock to 15 on the publish screen.
        walk.type("et_price", "61").type("et_stock", "15").click("tv_submit").settle(Duration.ofSeconds(2));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        open(GoodsMgrActivity.class);
        GoodsEditPriceActivity.startFromActivity(walk.current, 6, 1);
        // The price screen shows one row for the single SKU, with 61 formatted as 61.00.
        ViewGroup prices = (ViewGroup) walk.settle(Duration.ofSeconds(1)).view("ly_sku_container");
        assertEquals(1, prices.getChildCount());
        assertEquals("61.00", ((android.widget.TextView) prices.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());
        open(GoodsMgrActivity.class);
        GoodsEditStockActivity.startFromActivity(walk.current, 6, 1);
        // The stock screen likewise shows a single row, holding 15.
        ViewGroup stocks = (ViewGroup) walk.settle(Duration.ofSeconds(1)).view("ly_sku_container");
        assertEquals(1, stocks.getChildCount());
        assertEquals("15", ((android.widget.TextView) stocks.getChildAt(0).findViewById(R.id.tv_stock)).getText().toString());
    }

    /** Goods 5 of the shop: socks in red and blue, a SKU each. */
    static void addTwoSkuGoods(com.google.gson.JsonObject seed) {
        // Two SKUs, 9 and 10, pair size L (1:11) with red (2:21) or blue (2:22), joined by ##.
        // Each has price 2000, settlement price 1500 and stock 10.
        seed.getAsJsonArray("goods").add(new com.google.gson.JsonParser().parse("{id:5,shopId:101,"
                + "title:'羊毛袜',price:2000,settlementPrice:1500,stock:20,status:10,catCode:'1001',logisticsId:1,ptype:10,mainThumbnail:'a.png',thumbnails:'',description:'袜',"
                + "groupIds:[],specDefine:'[{specId:1,spec:\\'尺码\\',values:[{id:11,name:\\'L\\'}]},{specId:2,spec:\\'颜色\\',"
                + "values:[{id:21,name:\\'红\\'},{id:22,name:\\'蓝\\'}]}]',skuList:[{id:9,specs:'1:11##2:21',price:2000,"
                + "settlementPrice:1500,stock:10},{id:10,specs:'1:11##2:22',price:2000,settlementPrice:1500,stock:10}]}"));
    }

    /** Taps a control of the given SKU row of the price or stock screen; the rows stack, each as wide as the screen. */
    static AppWalk tapSkuRow(AppWalk walk, int row, int control) {
        // The row at the given index is taken from ly_sku_container. It must be exactly as wide as
        // the container, or the assertion fails before the tap.
        View rows = walk.view("ly_sku_container"), shown = ((ViewGroup) rows).getChildAt(row);
        assertEquals(rows.getWidth(), shown.getWidth());
        AppWalk.tap(shown.findViewById(control));
        return walk.settle(Duration.ofMillis(300));
    }

    @Test
    public void skuPricesOfEachRowAreCheckedAndSavedAfterAnOrdinarySignIn() throws Exception {
        CircleJobsTest.reseed(GoodsPublishJobsTest::addTwoSkuGoods);
        // Signs in again with a phone number and password through ShopWalks, which replaces the
        // walk.
        walk = ShopWalks.signIn("13800000001", "abc123");
        GoodsEditPriceActivity.startFromActivity(walk.current, 5, 1);
        // Price 2000 is 20.00, so a supply price of 40 exceeds the retail price and is refused. 16
        // is then accepted.
        tapSkuRow(walk.settle(Duration.ofSeconds(1)), 0, R.id.ly_supply_price).type("et_price", "40").clickText("确定");
        assertEquals("代理分销价不能大于零售价~", ShadowToast.getTextOfLatestToast());
        walk.type("et_price", "16").clickText("确定");
        // Sets the second row's retail price to 32 and saves both rows.
        tapSkuRow(walk, 1, R.id.ly_price).type("et_price", "32").clickText("确定").click("tv_submit").settle(Duration.ofSeconds(1));
        assertEquals("编辑成功~", ShadowToast.getTextOfLatestToast());
        GoodsEditPriceActivity.startFromActivity(walk.current, 5, 1);
        // Reopens the price screen to read back the saved values: 16.00 on the first row and 32.00
        // on the second.
        ViewGroup rows = (ViewGroup) walk.settle(Duration.ofSeconds(1)).view("ly_sku_container");
        assertEquals("16.00", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_supply_price)).getText().toString());
        assertEquals("32.00", ((android.widget.TextView) rows.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void multiSpecSkuPricesAreCheckedAndSaved() throws Exception {
        WalletJobsTest.signIn(GoodsPublishJobsTest::addTwoSkuGoods);
        // Unpauses Robolectric's choreographer so that frame callbacks are not held back.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        open(GoodsMgrActivity.class);
        ActivityNavigator.openGoodsPublish(walk.current, 5, 1);
        // ly_add_spec opens the spec editor, whose ly_spec_container holds one row per SKU.
        ViewGroup rows = (ViewGroup) walk.settle(Duration.ofSeconds(1)).click("ly_add_spec").settle(Duration.ofMillis(500)).view("ly_spec_container");
        // 12 is below the settlement price of 1500 (15.00), so confirming is refused with a toast.
        typeInRow(rows.getChildAt(1), R.id.et_spec_price, "12");
        walk.click("tv_right");
        assertEquals("零售价需大于供货价", ShadowToast.getTextOfLatestToast());
        // 19.9 is above the 14 typed as the settlement price, so the row passes.
        typeInRow(rows.getChildAt(1), R.id.et_spec_price, "19.9");
        typeInRow(rows.getChildAt(1), R.id.et_spec_settlement_price, "14");
        typeInRow(rows.getChildAt(1), R.id.et_spec_stock, "7");
        ShopWalks.clickAndReturn(walk, "tv_right").click("tv_submit").settle(Duration.ofSeconds(2));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        open(GoodsMgrActivity.class).settle(Duration.ofSeconds(1)).show();
        // The list shows 19.90 and a stock of 17, which matches 10 kept on the first SKU plus the
        // 7 typed here.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("¥19.90", "库存：17")));
        GoodsEditPriceActivity.startFromActivity(walk.current, 5, 1);
        View second = ((ViewGroup) walk.settle(Duration.ofSeconds(1)).view("ly_sku_container")).getChildAt(1);
        // The second SKU's supply price reads back as 14.00.
        assertEquals("14.00", ((android.widget.TextView) second.findViewById(R.id.tv_supply_price)).getText().toString());
    }

    /** Taps a field of a row as a finger does and types into it. */
    private static void typeInRow(View row, int field, String text) {
        // Tapping first focuses the field as a finger would, before the text is set.
        AppWalk.tap(row.findViewById(field));
        ((EditText) row.findViewById(field)).setText(text);
    }
}
