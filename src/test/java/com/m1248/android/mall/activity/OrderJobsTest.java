/*
 * Drives the shop's order screens under Robolectric as a signed-in user and checks what each
 * screen shows once the app has talked to the seeded server. The helpers chain together. tab turns
 * the pager and reads only the page lined up with its scroll. read collects the visible texts and
 * scrolls every list that lists finds, so rows bound only after scrolling are read too. clickRow
 * climbs from a text to its AdapterView row and taps it. Several tests reseed the server data
 * before opening a screen. Results of screens opened for a result are handed back by hand with
 * receiveResult on the waiting activity's shadow.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.base.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A09 order jobs, against the stand-in server on the default seed (shop 101 sells orders 20240001-20240005). */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends SignedInWalk {

    /**
     * Runs before every test, so the setting is in place before any activity binds the service.
     */
    @org.junit.Before
    public void keepTheImServiceBound() throws Exception {
        // as on a phone, unbinding a service does not call onServiceDisconnected (the IM SDK unbinds)
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Selects the tab; answers the texts of the page it shows (the pager keeps its neighbours too). */
    private List<String> tab(String pager, int index) {
        ViewPager pages = (ViewPager) walk.view(pager);
        // Passing false switches the page without the smooth-scroll animation, so the page is in
        // place at once and the settle only has to cover its load.
        pages.setCurrentItem(index, false);
        walk.settle(Duration.ofSeconds(2));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children laid out side by side, and only the
            // child whose left edge equals the pager's scrollX is on screen. For example, with 480
            // px pages and no page margin, index 2 gives scrollX 960 and only the child at left
            // 960 is read.
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                read(pages.getChildAt(i), texts);
            }
        }
        return texts;
    }

    /** Reads what the view shows and, as a finger does, scrolls each list in it down to its end and back to its top. */
    private void read(View view, List<String> texts) {
        // Texts on screen are read first, then each list adds what its scrolled rows show. A text
        // can be added more than once, which does not matter because callers only test contains.
        collect(view, texts);
        List<View> lists = new ArrayList<>();
        lists(view, lists);
        for (View list : lists) {
            // Half-height steps make each view overlap the last, so no row is skipped between
            // collects. The 30-step cap ends the walk even if the list keeps reporting that it can
            // scroll.
            for (int i = 0; i < 30 && list.canScrollVertically(1); i++) {
                scroll(list, list.getHeight() / 2);
                collect(list, texts);
            }
            // Scrolling back by whole heights returns the list to its top, so later taps and reads
            // find the first rows where they were; nothing is collected on the way back.
            for (int i = 0; i < 30 && list.canScrollVertically(-1); i++) {
                scroll(list, -list.getHeight());
            }
        }
    }

    private void scroll(View list, int by) {
        // An AbsListView is moved with scrollListBy, which scrolls its rows through the adapter;
        // other lists, such as a RecyclerView, take plain scrollBy.
        if (list instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) list).scrollListBy(by);
        } else {
            list.scrollBy(0, by);
        }
        // The short settle lets the list lay out and bind the rows that came into view before the
        // next collect reads them.
        walk.settle(Duration.ofMillis(100));
    }

    private static void lists(View view, List<View> lists) {
        // Hidden subtrees are skipped, so lists in gone or invisible containers are never
        // scrolled.
        if (!view.isShown()) {
            return;
        }
        // A list is recorded but not descended into; its rows are read by collect after each
        // scroll.
        if (view instanceof android.widget.AbsListView || view instanceof android.support.v7.widget.RecyclerView) {
            lists.add(view);
            return;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lists(((ViewGroup) view).getChildAt(i), lists);
        }
    }

    private static void collect(View view, List<String> texts) {
        // EditText and Button extend TextView, so typed text and button labels are read as well,
        // as long as the view is shown.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // The descent goes on through hidden groups, but the isShown check keeps their texts out.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Lets the app run until the screen shows the text (its first load), up to 10 s. */
    private List<String> await(String text) {
        // If the text never shows, the loop simply ends and the texts read are still returned, so
        // the caller's assertion fails with them as its message.
        for (int i = 0; i < 20 && !walk.texts().contains(text); i++) {
            walk.settle(Duration.ofMillis(500));
        }
        List<String> texts = new ArrayList<>();
        // Reads the current activity's whole window with its lists scrolled, which walk.texts()
        // alone does not.
        read(walk.show().current.getWindow().getDecorView(), texts);
        return texts;
    }

    private List<String> detail(String serial) {
        // The order's serial number goes in under key_intent_no; the two-second settle covers the
        // detail's first load.
        return walk.open(intent(OrderDetailActivity.class).putExtra("key_intent_no", serial)).settle(Duration.ofSeconds(2)).show().texts();
    }

    /** Taps the list row showing the text. */
    private void clickRow(View root, String text) {
        // Climbing stops at the first view whose parent is an AdapterView, which is the row
        // itself. If the text is not inside an AdapterView, the climb reaches a parent that is not
        // a View and the cast throws.
        View view = AppWalk.find(root, text, true);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) view.getParent();
        int position = list.getPositionForView(view);
        // performItemClick with the row's own position and id runs the list's OnItemClickListener
        // as a real tap would.
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        walk.settle(Duration.ofSeconds(2));
    }

    @Test
    public void theOrderListFiltersByStatusTabAndOrderType() throws Exception {
        // Reseeding comes before the list opens, so the list's first load already sees the changed
        // order.
        CircleJobsTest.reseed(seed -> { // the shop's one proxy order, completed
            seed.getAsJsonArray("orders").get(1).getAsJsonObject().addProperty("channel", 80);
            seed.getAsJsonArray("orders").get(1).getAsJsonObject().addProperty("status", 40);
        });
        open(OrderListActivity.class);
        assertTrue(walk.texts().toString(), await("红枣 1kg").containsAll(Arrays.asList("土蜂蜜 1kg", "香菇干 250g")));
        // In the tab order listed beside the tab 5 call, index 2 is 待发货.
        List<String> paid = tab("view_pager", 2);
        assertTrue(paid.toString(), paid.containsAll(Arrays.asList("野生核桃 500g", "小米 5kg")));
        assertFalse(paid.contains("土蜂蜜 1kg"));
        // Tapping the title opens a popup whose tv_proxy entry switches the list to proxy orders,
        // and the title then reads 代理订单.
        walk.click("tv_title");
        AppWalk.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(com.m1248.android.mall.R.id.tv_proxy));
        assertEquals("代理订单", ((TextView) walk.view("tv_title")).getText().toString());
        // After the switch, the same tab index reads proxy orders only, so the ordinary paid
        // walnut order is gone.
        List<String> proxy = tab("view_pager", 2); // the shop has no paid proxy orders
        assertFalse(proxy.toString(), proxy.contains("野生核桃 500g"));
        List<String> done = tab("view_pager", 5); // tabs: 全部 待付款 待发货 已发货 退款中 已完成 已关闭
        assertTrue(done.toString(), done.contains("土蜂蜜 1kg"));
        // The completed proxy order shows under 已完成 (index 5) but not under 退款中 (index 4).
        assertFalse(tab("view_pager", 4).contains("土蜂蜜 1kg"));
    }

    @Test
    public void theRightsModeListsTheOrdersUnderRefund() {
        // With key_wq set to true, the list opens in rights mode and shows only orders under
        // refund, titled 维权订单.
        walk.open(intent(OrderListActivity.class).putExtra("key_wq", true)).settle(Duration.ofSeconds(2)).show();
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("维权订单", "红枣 1kg")));
        assertFalse(walk.texts().contains("土蜂蜜 1kg"));
    }

    @Test
    public void theGrouponPanelListsTheTeamsAndATeamShowsItsMembers() {
        open(OrderListActivity.class).settle(Duration.ofSeconds(1)).click("tv_groupon").settle(Duration.ofSeconds(2)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
        // The team row is tapped through its list, which opens GrouponOrderDetailActivity with the
        // team number, order number and member name.
        clickRow(walk.current.getWindow().getDecorView(), "野生核桃 500g");
        assertEquals("GrouponOrderDetailActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.show().texts().toString(), walk.texts().containsAll(Arrays.asList("团购编号：T20240001", "订单号：20240004", "李华")));
    }

    @Test
    public void searchingOrdersNeedsAKeywordThenListsTheMatches() {
        open(OrderListActivity.class).settle(Duration.ofSeconds(1)).click("rl_search_left").settle(Duration.ofSeconds(1));
        assertEquals("SearchOrderListActivity", walk.current.getClass().getSimpleName());
        // Searching with an empty box only toasts and leaves the screen in place.
        walk.click("tv_right");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        walk.type("et_search", "蜂蜜").click("tv_right").settle(Duration.ofSeconds(2)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("土蜂蜜 1kg"));
        assertFalse(walk.texts().contains("香菇干 250g"));
        // Finishing the search screen returns to the order list. There, the groupon panel's
        // right-hand search matches teams by team number.
        walk.current.finish();
        walk.settle(Duration.ofMillis(300)).click("tv_groupon").click("rl_search_right");
        walk.type("et_search", "T20240001").click("tv_right").settle(Duration.ofSeconds(2)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
    }

    @Test
    public void cancellingAnUnpaidOrderWithAReasonClosesIt() throws Exception {
        // The same 30 goes both to the close-reason request and to saveOrderReasons. The reasons
        // are fetched with a blocking execute and stored before the detail opens.
        ApiService api = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class);
        Application.saveOrderReasons(api.getOrderCloseReasons(30, Application.getAccessToken(), Application.getCurrentUserId())
                .execute().body().getData().getReasons(), 30);
        assertTrue(detail("20240003").toString(), walk.texts().containsAll(Arrays.asList("香菇干 250g", "取消订单")));
        // The seller's action button on this unpaid order cancels it, and a dialog lists the
        // reasons, one of which is tapped.
        walk.click("tv_opt_seller");
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "缺货");
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Reopening the detail reads the order again, so the missing 取消订单 button shows the server
        // closed it.
        assertFalse(detail("20240003").contains("取消订单"));
    }

    @Test
    public void deliveringAnOrderNeedsACompanyAndANumberThenShowsItsLogistics() {
        detail("20240001");
        walk.click("tv_opt_seller").settle(Duration.ofSeconds(2)).show();
        assertEquals("DeliverGoodsActivity", walk.current.getClass().getSimpleName());
        // Submitting with no express company only toasts and stays on the delivery screen.
        walk.click("tv_submit");
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        // The delivery screen is kept so that sendWithZto can hand it the chosen company.
        Activity deliver = walk.current;
        sendWithZto(deliver);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        detail("20240001");
        // Once the order is delivered, the same seller button opens LogisticsDetailActivity
        // instead.
        walk.click("tv_opt_seller").settle(Duration.ofSeconds(2)).show();
        assertEquals("LogisticsDetailActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("中通快递", "ZT3003")));
    }

    @Test
    public void aShipFromAddressMadeWhileDeliveringIsNamedAndTheMoneyFiguresAreTheServers() throws Exception {
        // An empty shipAddresses list makes the delivery submit ask for a ship-from address. The
        // other two edits give orders 20240001 and 20240002 the figures checked below.
        CircleJobsTest.reseed(seed -> {
            seed.add("shipAddresses", new JsonArray());
            seed.getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("discountAmount", 800);
            seed.getAsJsonArray("orders").get(1).getAsJsonObject().add("orderRewardInfo", new com.google.gson.JsonParser().parse("{\"firstAgentReward\":500}"));
        });
        detail("20240002");
        List<String> rewarded = await("土蜂蜜 1kg");
        // The seeded firstAgentReward of 500 shows as ¥5.00, so the screen divides the amount by
        // 100. Only the first-level reward is listed.
        assertTrue(rewarded.toString(), rewarded.containsAll(Arrays.asList("一级代理奖励", "¥5.00")) && !rewarded.contains("二级代理奖励"));
        detail("20240001");
        List<String> ordinary = await("¥50.00");
        assertTrue(ordinary.toString(), ordinary.contains("¥50.00") && !ordinary.contains("一级代理奖励"));
        Activity deliver = walk.click("tv_opt_seller").settle(Duration.ofSeconds(2)).current;
        // Submitting with no ship-from address offers 立即完善, which opens the address form, kept as
        // form.
        Activity form = walk.click("tv_submit").clickText("立即完善").settle(Duration.ofSeconds(1)).current;
        walk.type("et_name", "王仓管").type("et_mobile", "13800000009");
        // Index 1 is 浙江省 on the province spinner; city index 1 and area index 0 then pick 宁波市 and
        // its first district.
        ShopWalks.pick(walk, "spinner_province", 1);
        assertEquals("浙江省", ((TextView) walk.view("spinner_province")).getText().toString());
        ShopWalks.pick(walk.settle(Duration.ofSeconds(1)), "spinner_city", 1);
        ShopWalks.pick(walk.settle(Duration.ofSeconds(1)), "spinner_area", 0);
        walk.type("et_address", "文三路9号").click("tv_submit").settle(Duration.ofSeconds(1));
        // The form's result is handed to the delivery screen by hand, with
        // SetDeliverAddressActivity as the screen it came from.
        shadowOf(deliver).receiveResult(new Intent(deliver, SetDeliverAddressActivity.class), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        sendWithZto(deliver);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        detail("20240001");
        walk.click("tv_opt_seller").settle(Duration.ofSeconds(2)).show();
        // The logistics text names the city chosen on the spinner together with the typed street.
        assertTrue(walk.texts().toString(), walk.texts().contains("卖家已发货，发货地：宁波市文三路9号"));
        open(com.m1248.android.mall.activity.finance.SettleAccountGoodsListActivity.class).settle(Duration.ofSeconds(2));
        // each row's takings, not 0.00
        assertTrue(walk.texts().toString(), walk.texts().contains("预收：") && !walk.texts().contains("0.00"));
        // After the delivery, the income and expense records show an entry for 零钱.
        assertTrue(open(IncomeExpensesRecordListActivity.class).settle(Duration.ofSeconds(2)).texts().contains("零钱"));
    }

    @Test
    public void agreeingToARefundNeedsTheRightPayPassword() {
        // The screen loads refund R20240005 by its key_id and shows the buyer's request and
        // reason.
        walk.open(intent(HandleRefundActivity.class).putExtra("key_id", "R20240005")).settle(Duration.ofSeconds(2)).show();
        assertTrue(walk.texts().toString(), walk.texts().containsAll(Arrays.asList("买家申请退款，待商家处理", "不想要了")));
        // A wrong password only toasts; the second try with 123456 is accepted and the status
        // changes to 商家同意退款.
        walk.clickText("同意退款").type("et_text", "111111").clickText("确定").settle(Duration.ofSeconds(1));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        walk.clickText("同意退款").type("et_text", "123456").clickText("确定").settle(Duration.ofSeconds(3)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("商家同意退款"));
    }

    @Test
    public void theOtherVersionScreensListTheOrders() {
        // key_index 2 opens the simple list on its third tab.
        walk.open(intent(OrderListSimpleActivity.class).putExtra("key_index", 2));
        assertTrue(walk.texts().toString(), await("小米 5kg").contains("订单管理"));
        // A height above zero shows the row is laid out, not only present in the view tree.
        assertTrue(AppWalk.find(walk.view("view_pager"), "小米 5kg", true).getHeight() > 0);
        open(com.m1248.android.mall.activity.community.CommunityOrderListActivity.class).settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().contains("我的采购"));
    }

    @Test
    public void eachOrderManagerTabListsItsOwnOrders() throws Exception {
        // Signs in afresh on a reseeded server. Three copies of the first order are added with
        // channels 80, 70 and 10, and the last is moved to shop 401, with shop 101 as its
        // supplier.
        WalletJobsTest.signIn(seed -> {
            JsonArray orders = seed.getAsJsonArray("orders");
            orders.add(order(orders, 8, 80, "龙井茶 250g"));
            orders.add(order(orders, 9, 70, "笋干 1kg"));
            JsonObject supplied = order(orders, 10, 10, "山核桃仁 500g");
            supplied.addProperty("shopId", 401);
            supplied.addProperty("supplyShopId", 101);
            orders.add(supplied);
        });
        open(OrderListActivityV2.class).settle(Duration.ofSeconds(2));
        // The first read is only the assertion's message; the second is the one checked.
        assertTrue(tab("view_pager", 0).toString(), tab("view_pager", 0).contains("红枣 1kg"));
        String[][] lists = {{"分店", "龙井茶 250g"}, {"拼团", "野生核桃 500g"}, {"供货订单", "笋干 1kg"}, {"分销", "山核桃仁 500g"}};
        for (String[] list : lists) {
            // Each header tab reloads the pager's lists. Reading index 0 again and finding 红枣 1kg
            // gone shows the previous list was replaced, not added to.
            walk.clickText(list[0]).settle(Duration.ofSeconds(2));
            List<String> texts = tab("view_pager", 0);
            assertTrue(list[0] + texts, texts.contains(list[1]) && !texts.contains("红枣 1kg"));
        }
    }

    /** A copy of the seed's first order under another number, channel and title. */
    private static JsonObject order(JsonArray orders, int id, int channel, String title) {
        // deepCopy keeps the edits below off the seed's first order, which the other lists still
        // show.
        JsonObject order = orders.get(0).getAsJsonObject().deepCopy();
        order.addProperty("id", id);
        // The serial is "2024000" followed by the id, so id 8 gives 20240008 and id 10 gives
        // 202400010.
        order.addProperty("serialNumber", "2024000" + id);
        order.addProperty("channel", channel);
        order.getAsJsonArray("orderProducts").get(0).getAsJsonObject().addProperty("title", title);
        return order;
    }

    @Test
    public void theShipFromAddressNeedsItsDetailThenIsSaved() throws Exception {
        // Adds 舟山市 (id 3309, no cities or districts of its own) as the last city of the second
        // area entry, so it is listed after 杭州市 and 宁波市.
        CircleJobsTest.reseed(seed -> seed.getAsJsonArray("areas").get(1).getAsJsonObject().getAsJsonArray("cities")
                .add(new com.google.gson.JsonParser().parse("{\"id\":3309,\"name\":\"舟山市\",\"abbr\":\"舟山\"}"))); // a city without districts
        open(SetDeliverAddressActivity.class).settle(Duration.ofSeconds(1)).type("et_name", "王仓管").type("et_mobile", "13800000009");
        // an unpicked spinner lists every item in order: 浙江省 after 北京市, 宁波市 after 杭州市, then 海曙区
        ShopWalks.pick(walk, "spinner_province", 1);
        ShopWalks.pick(walk.settle(Duration.ofSeconds(1)), "spinner_city", 1);
        ShopWalks.pick(walk.settle(Duration.ofSeconds(1)), "spinner_area", 0);
        // Submitting with name, phone and area but no street only toasts.
        walk.click("tv_submit");
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // 舟山市 (listed third) has no districts: picking it instead hides the district picker
        ShopWalks.pick(walk, "spinner_city", 2);
        assertEquals("舟山市", ((TextView) walk.view("spinner_city")).getText().toString());
        // After 舟山市 is picked and the form settles, the district spinner is no longer shown, and
        // the address can be saved without it.
        assertFalse(walk.settle(Duration.ofSeconds(1)).view("spinner_area").isShown());
        Activity form = walk.current;
        walk.type("et_address", "文三路9号").click("tv_submit").settle(Duration.ofSeconds(1));
        assertEquals("发货地址保存成功！", ShadowToast.getTextOfLatestToast());
        // A saved address finishes the form with RESULT_OK, the result the delivery screen
        // receives in the earlier test.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** Picks 中通快递 on the express list, hands it back to the delivery screen and sends with number ZT3003. */
    private void sendWithZto(Activity deliver) {
        // ly_select opens the express list, kept as select so that its result can be read after
        // the row is tapped.
        walk.settle(Duration.ofSeconds(1)).click("ly_select").settle(Duration.ofSeconds(1));
        Activity select = walk.current;
        clickRow(walk.current.getWindow().getDecorView(), "中通快递");
        // The express list's result code and intent reach the delivery screen by hand, with
        // SelectExpressActivity as the screen they came from.
        shadowOf(deliver).receiveResult(new Intent(deliver, SelectExpressActivity.class), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The half-second settle lets the delivery screen apply the chosen company before the
        // number is typed and submitted.
        walk.settle(Duration.ofMillis(500)).type("et_deliver_no", "ZT3003").click("tv_submit").settle(Duration.ofSeconds(1));
    }
}
