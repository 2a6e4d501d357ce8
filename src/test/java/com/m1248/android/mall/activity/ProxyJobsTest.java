/*
 * Drives a signed-in shop's agent screens: the agent data list and its sorting, invite and goods
 * share links read back from the clipboard, the private code, agent goods search, agent price
 * setting and consigned goods. Before each test the shop is fetched from the API and stored in
 * Application. The one test that signs in with a new shop calls loadShop again before opening the
 * invite screen. Several tests reseed the goods before opening a screen.
 */
package com.m1248.android.mall.activity;

import com.m1248.android.mall.AppWalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.widget.SharePosterDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProxyJobsTest extends SignedInWalk {

    /**
     * Reads the text of the primary clip's first item; if nothing was copied, the call throws and
     * the test fails there.
     */
    private static String clipboard() {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The shop the main screen stores when it loads, which these screens read. */
    @Before
    public void loadShop() throws Exception {
        // The request runs with a blocking execute on the test thread, so the shop is stored
        // before any screen opens.
        Application.setShop(HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class)
                .getShopMgr(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getShop());
    }

    /** The first agent the list shows. */
    private String firstAgent() {
        List<String> texts = walk.texts();
        // Only the two seeded agent names are looked for, and whichever comes first in screen
        // order wins. If neither is shown, the whole text list is returned, so the assertEquals
        // message shows what was on screen.
        return texts.stream().filter(t -> t.equals("孙悦") || t.equals("赵明")).findFirst().orElse(texts.toString());
    }

    @Test
    public void agentDataListsAgentsSortsThemAndOpensOne() {
        open(ProxyDataActivity.class).settle(Duration.ofSeconds(1));
        // Before any sort, 孙悦 is listed first; after 按销售额 is chosen, 赵明 leads.
        assertEquals("孙悦", firstAgent());
        // the filter row the list's header shows (the sticky copy above the list shows only once the list scrolls)
        AppWalk.tap(walk.view("list_view").findViewById(com.m1248.android.mall.R.id.rl_filter));
        walk.settle(Duration.ofMillis(300));
        ShopWalks.clickRow(walk, "按销售额");
        walk.settle(Duration.ofSeconds(1));
        assertEquals("赵明", firstAgent());
        // Tapping the agent's row opens ProxyUserInfoActivity, which shows that agent's phone
        // number.
        ShopWalks.clickRow(walk, "赵明");
        walk.settle(Duration.ofSeconds(1)).show();
        assertEquals("ProxyUserInfoActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains("13800000002"));
    }

    @Test
    public void recruitingAgentsCopiesTheInviteLink() {
        // The first invite sheet copies the link, and the link ends with the seeded shop's id,
        // 101.
        open(ProxyInviteActivity.class).settle(Duration.ofSeconds(1)).click("btn_invite").click("tv_copy");
        assertTrue(clipboard(), clipboard().endsWith("invite?shopId=101"));
        walk.click("btn_invite");
        // the invite sheet lists 短信 once
        assertEquals(1, java.util.stream.Stream.of("tv_sms", "tv_sms_2", "tv_sms_3").filter(id -> walk.view(id).isShown()).count());
        // The three-second settle covers building the poster. The latest toast is the failure
        // message, in case the dialog did not open.
        walk.click("tv_poster").settle(Duration.ofSeconds(3));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowDialog.getLatestDialog() instanceof SharePosterDialog);
        walk.click("tv_save");
        // Saving the poster toasts the place it was saved.
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("海报已保存在："));
    }

    @Test
    public void goodsCarryTheirShareLinkAndANewShopItsInviteCode() throws Exception {
        // Gives the first goods item id 7, so that EXTRA_KID 7 finds it.
        CircleJobsTest.reseed(seed -> seed.getAsJsonArray("goods").get(0).getAsJsonObject().addProperty("id", 7));
        walk.open(intent(GoodsDetailActivity.class).putExtra(GoodsDetailActivity.EXTRA_KID, 7L)).settle(Duration.ofSeconds(1))
                .click("tv_share").click("tv_copy");
        assertTrue(clipboard(), clipboard().endsWith("product?id=7"));
        // Signing in with a new shop replaces the session, so loadShop stores the new shop before
        // the invite screen reads it.
        ShopWalks.signInWithNewShop();
        loadShop();
        open(ProxyInviteActivity.class).settle(Duration.ofSeconds(1));
        // The invite screen must show 我的大优码, one whitespace and exactly six digits.
        assertTrue(walk.texts().toString(), walk.texts().stream().anyMatch(t -> t.matches("我的大优码\\s\\d{6}")));
    }

    @Test
    public void privateDistributionGeneratesAndCopiesTheCode() {
        open(PrivateAgentActivity.class).clickText("生成二维码").settle(Duration.ofSeconds(1));
        assertEquals("大优码已生成", ShadowToast.getTextOfLatestToast());
        String code = ((android.widget.TextView) walk.view("tv_code")).getText().toString();
        // The generated code is exactly six digits, and tv_copy_or_generate then copies that same
        // text.
        assertTrue(code, code.matches("\\d{6}"));
        walk.click("tv_copy_or_generate");
        assertEquals(code, clipboard());
        walk.click("tv_link").clickText("复制");
        assertEquals("已将链接复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void proxyGoodsHubListsGoodsAndSearchesThem() {
        open(ProxyMgrActivity.class).click("tv_goods").settle(Duration.ofSeconds(1)).show();
        assertEquals("ProxyGoodsPagerActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
        // the search screen hides its 搜索 word: the keyboard's search key searches
        walk.click("iv_right").type("et_input", "蜂蜜");
        ((android.widget.EditText) walk.view("et_input")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        walk.settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("土蜂蜜 1kg"));
        assertFalse(walk.texts().contains("野生核桃 500g"));
    }

    @Test
    public void settingTheAgentPriceOfOneGoodsItem() {
        open(ProxyMgrActivity.class);
        // Opens the price screen over the agent management screen, with 1 and 1 as its arguments.
        ProxySettingGoodsDetailActivity.startForResultFromActivity(walk.current, 1, 1);
        walk.settle(Duration.ofSeconds(1)).click("ly_cost_price").type("et_price", "30").clickText("确定");
        // A supply price of 30 is refused because it is above the retail price; 20 is accepted and
        // shown with two decimals, as 20.00.
        assertEquals("供货价不能大于零售价~", ShadowToast.getTextOfLatestToast());
        walk.type("et_price", "20").clickText("确定");
        assertTrue(walk.texts().toString(), walk.texts().contains("20.00"));
        walk.click("btn_submit").settle(Duration.ofSeconds(1));
        assertEquals("设置成功~", ShadowToast.getTextOfLatestToast());
        // Reopening the same goods item shows 删除 and the saved 20.00, so the price was stored.
        ProxySettingGoodsDetailActivity.startForResultFromActivity(walk.current, 1, 1);
        walk.settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("删除") && walk.texts().contains("20.00"));
    }

    @Test
    public void consignedGoodsShareTheSloganAndGetTheirProxyPriceSet() {
        open(ConsignmentListActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("高山茶叶 100g") && walk.texts().contains("¥12.00"));
        walk.click("tv_share").clickText("分享");
        MaterialJobsTest.clickInRow(walk, "高山茶叶 100g", "tv_opt");
        // A lone "." fails the amount format check and the screen stays open.
        walk.type("et_price", ".").click("tv_submit");
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals("ConsignmentSettingsActivity", walk.current.getClass().getSimpleName());
        walk.type("et_price", "90").click("tv_submit");
        // 90 passes the format check but is refused by the rule that the agent commission cannot
        // go below 0.
        assertEquals("代理佣金不能低于0", ShadowToast.getTextOfLatestToast());
        walk.type("et_price", "15");
        // clickAndReturn submits and goes back to the list, which then shows the new ¥15.00.
        ShopWalks.clickAndReturn(walk, "tv_submit").settle(Duration.ofSeconds(1)).show();
        assertTrue(walk.texts().toString(), walk.texts().contains("¥15.00"));
    }

    @Test
    public void aConsignmentIsCancelledAndGoneOnReload() throws Exception {
        // goods 4 (高山茶叶 100g) is offered to agents
        CircleJobsTest.reseed(seed -> seed.getAsJsonArray("goods").get(3).getAsJsonObject().addProperty("isPartnerProduct", true));
        // Cancelling asks for confirmation; after 确定 the row's button reads 代理设置 again.
        open(ConsignmentListActivity.class).settle(Duration.ofSeconds(1)).clickText("不给代理").clickText("确定").settle(Duration.ofSeconds(1));
        assertEquals("已取消代理", ShadowToast.getTextOfLatestToast());
        assertTrue(walk.texts().toString(), walk.texts().contains("代理设置"));
        open(ConsignmentListActivity.class).settle(Duration.ofSeconds(1));
        // Reopening the list reloads it from the server, and the cancelled goods item is gone.
        assertFalse(walk.texts().toString(), walk.texts().contains("高山茶叶 100g"));
    }

    @Test
    public void theSloganIsSharedWithTheRecruitingLink() {
        open(ConsignmentListActivity.class).settle(Duration.ofSeconds(1)).click("tv_share").type("et_content", "一起卖好茶").clickText("分享");
        // Sharing to WeChat friends starts an activity; its EXTRA_TEXT carries the typed slogan
        // followed by the invite link.
        AppWalk.tap(walk.view("tv_wechat_firend"));
        android.content.Intent sent = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String text = sent.getStringExtra(android.content.Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("一起卖好茶") && text.endsWith("invite?shopId=101"));
    }
}
