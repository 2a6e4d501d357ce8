/*
 * Walks shop decoration and template service screens against the API server: choosing and
 * configuring system templates in ShopTemplateListActivityV2, setting ads, backgrounds and links,
 * the older template grid and group buy picker, paying the template service and settlements, and
 * applying for an invoice. Screens that end with a result are passed down by returning and
 * clickAndReturn, which hand each finished activity's result to the one beneath as the system
 * would. clickInRow, tapShownTemplate and list find targets in the view tree. Tests that need a
 * paid order set the static ApiServer.payOrdersPaid and reset it in finally, so it never leaks
 * into later tests.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.tmall.ultraviewpager.UltraViewPager;

import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.template.TemplateServicePayActivity;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.model.GroupBuy;
import com.m1248.android.mall.model.SettlementPayInfo;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.server.ApiServer;

/** A06 shop decoration: the system templates and their settings; A07 buying the template service, its invoice, settlements. */
@RunWith(RobolectricTestRunner.class)
public class TemplateJobsTest extends ShopWalks {

    @Test
    public void usingASystemTemplateMarksItInUse() throws Exception {
        // The owner's token and user must be in Application before ShopMgrActivity loads the shop.
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(ShopMgrActivity.class).settle(Duration.ofSeconds(1))
                .click("ly_template").settle(Duration.ofSeconds(1));
        assertEquals("ShopTemplateListActivityV2", walk.current.getClass().getSimpleName());
        ((UltraViewPager) walk.view("view_pager")).setCurrentItem(1);
        walk.settle(Duration.ofMillis(500));
        // Page 1 of the pager must show the template named 清新.
        assertTrue(walk.texts().toString(), walk.texts().contains("清新"));
        // tapShownTemplate opens the template's screen and tv_submit ends it; passing its result
        // back lets the list mark the template 正在使用.
        clickAndReturn(tapShownTemplate(walk), "tv_submit");
        assertEquals("ShopTemplateListActivityV2", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains("正在使用"));
    }

    @Test
    public void aConfiguredTemplateIsAppliedWithItsSettings() throws Exception {
        // Page 1 opens a template not in use, whose screen offers 使用该模板.
        AppWalk walk = openTemplate(1, null);
        assertTrue(walk.texts().toString(), walk.texts().contains("使用该模板"));
        // The style list ends itself on btn_use in the 大图列表 row; returning delivers that choice
        // back to the settings screen.
        returning(walk.click("ly_goods_list_style"), () -> clickInRow(walk, "大图列表", "btn_use"));
        clickAndReturn(walk, "tv_submit");
        // tv_use applies the template together with the chosen style, so both 正在使用中 and 大图列表 show
        // afterwards.
        walk.click("tv_use").settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("正在使用中") && walk.texts().contains("大图列表"));
    }

    @Test
    public void choosingTheGoodsListStyleOfTheTemplateInUseSavesIt() throws Exception {
        AppWalk walk = openTemplate(0, null);
        // On the template in use, a style choice is saved at once, hence the toast without a
        // separate submit.
        returning(walk.click("ly_goods_list_style"), () -> clickInRow(walk, "双列小图", "btn_use"));
        assertEquals("已更新模板设置", ShadowToast.getTextOfLatestToast());
        assertTrue(walk.texts().toString(), walk.texts().contains("双列小图"));
    }

    @Test
    public void choosingNoAdClearsTheCarousel() throws Exception {
        // Saving one component with a single picture makes the settings show 轮播 before the change.
        AppWalk walk = openTemplate(0, "[{\"style\":10,\"list\":[{\"imageUrl\":\"https://example.com/a.png\",\"title\":\"核桃\"}]}]");
        assertTrue(walk.texts().toString(), walk.texts().contains("轮播"));
        // rl_ad_none ends the ad screen; once its result is passed back the settings save and show
        // 无广告.
        returning(walk.click("ly_set_ad"), () -> walk.click("rl_ad_none"));
        assertEquals("已更新模板设置", ShadowToast.getTextOfLatestToast());
        assertTrue(walk.texts().toString(), walk.texts().contains("无广告"));
    }

    @Test
    public void aHeaderBackgroundFromTheListIsSavedToTheTemplateInUse() throws Exception {
        // Saving an empty component list first leaves the template with no ads; ly_bg opens the
        // background list.
        AppWalk walk = openTemplate(0, "[]").click("ly_bg").settle(Duration.ofSeconds(1));
        // Child 1 of the first RecyclerView is the second background row, whose address the server
        // must then hold as the header background.
        returning(walk, () -> AppWalk.tap(list(walk.current.getWindow().getDecorView()).getChildAt(1)));
        assertEquals("已更新模板设置", ShadowToast.getTextOfLatestToast());
        assertEquals("https://example.com/bg/2.png", api().getCurrentTemplate(Application.getAccessToken(),
                Application.getCurrentUserId()).execute().body().getData().getCurrentTemplate().getBgTop());
    }

    @Test
    public void aPictureFromTheLibraryIsCroppedUploadedAndBecomesTheHeaderBackground() throws Exception {
        // tv_submit and then tv_library open the picture picker from the background screen.
        AppWalk walk = openTemplate(0, null).click("ly_bg").settle(Duration.ofSeconds(1)).click("tv_submit").click("tv_library");
        File picture = new File(walk.current.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 640×300 PNG in the cache directory gives the pick result a real file to crop.
            Bitmap.createBitmap(640, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity list = walk.current;
        // The picker's answer is delivered by hand to the list screen with a PICK intent, as if
        // the gallery had returned the file's Uri.
        shadowOf(list).receiveResult(new Intent(Intent.ACTION_PICK).setType("image/*"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Activity crop = walk.settle(Duration.ofSeconds(1)).crop();
        // The crop screen's result goes to the list screen, which uploads the crop and saves it as
        // the background.
        returning(walk, () -> shadowOf(list).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent()));
        assertEquals("已更新模板设置", ShadowToast.getTextOfLatestToast());
        // The uploaded picture's address contains /files/, which tells it apart from the preset
        // backgrounds.
        assertTrue(api().getCurrentTemplate(Application.getAccessToken(), Application.getCurrentUserId()).execute().body()
                .getData().getCurrentTemplate().getBgTop().contains("/files/"));
    }

    @Test
    public void aCarouselAdGetsACustomLinkOnceTheLinkIsAWebAddress() throws Exception {
        AppWalk walk = openTemplate(0, "[{\"style\":10,\"list\":[{\"imageUrl\":\"https://example.com/a.png\",\"title\":\"核桃\"}]}]")
                .click("ly_set_ad").click("rl_ad_banner").settle(Duration.ofSeconds(1));
        // A link without a web scheme is refused with a toast while the dialog stays open for
        // another try.
        walk.click("tv_add_link").click("tv_link").type("et_name", "春季上新").type("et_link", "shop/new").clickText("确定");
        assertEquals("请输入正确的广告链接", ShadowToast.getTextOfLatestToast());
        // A full https address typed into the same dialog is accepted, and the ad shows the name
        // 春季上新.
        walk.type("et_link", "https://example.com/new").clickText("确定");
        assertTrue(walk.texts().toString(), walk.texts().contains("春季上新"));
        // tv_right ends the ad editor; with its result passed back, the settings save and show 轮播
        // again.
        returning(walk, () -> walk.click("tv_right"));
        assertTrue(walk.texts().toString(), walk.texts().contains("轮播"));
        assertEquals("已更新模板设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTwoImageAdLinksToGoodsAGroupBuyAndASeckill() throws Exception {
        // Two pictures in one component, opened through ly_ad_two_column, give the ad a left and a
        // right slot to link.
        AppWalk walk = openTemplate(0, "[{\"style\":30,\"list\":[{\"imageUrl\":\"https://example.com/l.png\",\"title\":\"左\"},"
                + "{\"imageUrl\":\"https://example.com/r.png\",\"title\":\"右\"}]}]")
                .click("ly_set_ad").click("ly_ad_two_column").settle(Duration.ofSeconds(1));
        walk.click("tv_link_left").click("tv_goods").settle(Duration.ofSeconds(1));
        // In the goods picker the row's content view picks the goods and tv_right confirms;
        // returning carries the pick back to the ad screen.
        returning(walk, () -> clickInRow(walk, "野生核桃 500g", "content").click("tv_right"));
        assertTrue(walk.texts().toString(), walk.texts().contains("野生核桃 500g"));
        walk.click("tv_link_right").click("tv_groupbuy").settle(Duration.ofSeconds(1));
        // The group buy pick is returned on the row tap alone, without tv_right, unlike the goods
        // and seckill pickers.
        returning(walk, () -> clickInRow(walk, "核桃拼团", "content"));
        assertTrue(walk.texts().toString(), walk.texts().contains("核桃拼团"));
        walk.click("tv_link_right").click("tv_seckill").settle(Duration.ofSeconds(1));
        returning(walk, () -> clickInRow(walk, "核桃秒杀", "content").click("tv_right"));
        assertTrue(walk.texts().toString(), walk.texts().contains("核桃秒杀"));
        // The last tv_right saves the two-image ad, which the settings then show as 两列小图.
        returning(walk, () -> walk.click("tv_right"));
        assertTrue(walk.texts().toString(), walk.texts().contains("两列小图"));
    }

    @Test
    public void theOldTemplateGridAndInfoScreensApplyATemplateWithANewBackground() throws Exception {
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(ShopTemplateListActivity.class).settle(Duration.ofSeconds(1));
        // Child 1 of the older grid's RecyclerView is the second template; tapping it opens its
        // screen, and tv_submit applies it.
        AppWalk.tap(list(walk.current.getWindow().getDecorView()).getChildAt(1));
        clickAndReturn(walk.settle(Duration.ofSeconds(1)), "tv_submit");
        // After the result comes back, tv_using in that grid row must be visible.
        assertEquals(View.VISIBLE, list(walk.current.getWindow().getDecorView()).getChildAt(1).findViewById(R.id.tv_using).getVisibility());
        // The info screen gets the shop and the first system template from the server as extras.
        walk.open(new Intent(walk.current, ShopTemplateInfoActivity.class).putExtra("key_shop", Application.getShop()).putExtra("key_data",
                api().getSystemTemplateListCall(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getSystemTemplates().get(0)));
        // tv_right opens the background list; tapping its first row ends it, and the result
        // reaching the info screen brings the 背景已更换 toast.
        returning(walk.click("tv_right").settle(Duration.ofSeconds(1)), () -> AppWalk.tap(list(walk.current.getWindow().getDecorView()).getChildAt(0)));
        assertEquals("背景已更换", ShadowToast.getTextOfLatestToast());
        // tv_submit applies the template with that background, so the server's current template
        // then holds the first background's address.
        walk.click("tv_submit").settle(Duration.ofSeconds(1));
        assertEquals("模板使用成功", ShadowToast.getTextOfLatestToast());
        assertEquals("https://example.com/bg/1.png", api().getCurrentTemplate(Application.getAccessToken(),
                Application.getCurrentUserId()).execute().body().getData().getCurrentTemplate().getBgTop());
    }

    @Test
    public void theOldGroupBuyPickerAsksForAChoiceAndReturnsIt() throws Exception {
        signInOwner();
        AppWalk walk = new AppWalk(System.out).launch(CustomBannerLinkActivity.class);
        assertTrue(walk.texts().toString(), walk.texts().contains("自定义链接"));
        // Confirming with nothing picked keeps the picker open; the activity is kept to read its
        // result later.
        Activity picker = walk.launch(SelectGroupBuyListActivity.class).settle(Duration.ofSeconds(1)).click("tv_right").current;
        assertEquals("请选择拼团", ShadowToast.getTextOfLatestToast());
        // Picking 核桃拼团 and confirming must finish the picker with the group buy of id 1 under
        // key_data.
        clickInRow(walk, "核桃拼团", "content").click("tv_right");
        assertTrue(picker.isFinishing());
        assertEquals(1L, ((GroupBuy) shadowOf(picker).getResultIntent().getParcelableExtra("key_data")).getId());
    }

    @Test
    public void theTemplateServiceIsPaidFromTheWalletOnceTheAgreementIsAccepted() throws Exception {
        signInOwner();
        // btn_pay leads on to buying; btn_buy before cb_link is checked is refused with the
        // agreement toast.
        AppWalk walk = new AppWalk(System.out).launch(TemplateServicePayActivity.class).settle(Duration.ofSeconds(1))
                .click("btn_pay").settle(Duration.ofSeconds(1)).click("btn_buy");
        assertEquals("请先阅读并同意《星辰店铺产品服务协议》~", ShadowToast.getTextOfLatestToast());
        ((CheckBox) walk.view("cb_link")).setChecked(true);
        // tv_youfu picks the wallet and 123456 is typed as the pay password before 确定.
        walk.click("btn_buy").settle(Duration.ofSeconds(1)).click("tv_youfu").type("et_pwd", "123456").clickText("确定").settle(Duration.ofSeconds(1));
        // a payment to the platform answers unpaid: the server's message shows and nothing is bought
        assertEquals("支付失败，订单未支付", ShadowToast.getTextOfLatestToast());
        // useStatus reads back as 10, unchanged by the unpaid order.
        assertEquals(10, api().getCurrentUserInfo(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getShop().getUseStatus());
        // While the static flag is set the server answers payments as paid; finally clears it even
        // when a step throws.
        ApiServer.payOrdersPaid = true;
        try {
            walk.click("btn_buy").settle(Duration.ofSeconds(1)).click("tv_youfu").type("et_pwd", "123456").clickText("确定").settle(Duration.ofSeconds(1));
        } finally {
            ApiServer.payOrdersPaid = false;
        }
        assertEquals("购买成功~", ShadowToast.getTextOfLatestToast());
        // Answering 需要 to the invoice question opens CreateInvoiceActivity.
        walk.clickText("需要").settle(Duration.ofSeconds(1));
        assertEquals("CreateInvoiceActivity", walk.current.getClass().getSimpleName());
    }

    @Test
    public void anInvoiceOfThePaidServiceGoesToAValidMailbox() throws Exception {
        signInOwner();
        // The order is created and paid through the API, so the invoice screen can open straight
        // on its number.
        String order = api().tryOrBuyTemplateService(true, Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData().getPayOrderNumber();
        ApiServer.payOrdersPaid = true;
        try {
            api().payWithPassword(order, 10, "123456", Application.getAccessToken(), Application.getCurrentUserId()).execute();
        } finally {
            ApiServer.payOrdersPaid = false;
        }
        AppWalk walk = new AppWalk(System.out).open(new Intent(RuntimeEnvironment.getApplication(), CreateInvoiceActivity.class).putExtra("key_order_no", order));
        walk.type("et_name", "赵明").click("btn_submit").settle(Duration.ofSeconds(1));
        // After the name is submitted, an address with nothing after @ fails the mail check with a
        // toast.
        walk.type("et_email", "zhaoming@").click("btn_submit");
        assertEquals("请输入正确的邮箱地址~", ShadowToast.getTextOfLatestToast());
        // A full address submits the invoice and must finish the screen.
        returning(walk.type("et_email", "zhaoming@example.com"), () -> walk.click("btn_submit"));
        assertEquals("提交成功~", ShadowToast.getTextOfLatestToast());
        assertTrue(walk.current.isFinishing());
        // A second application for the same order is refused by the server with 该订单已申请发票.
        walk.open(new Intent(RuntimeEnvironment.getApplication(), CreateInvoiceActivity.class).putExtra("key_order_no", order));
        walk.type("et_name", "赵明").click("btn_submit").settle(Duration.ofSeconds(1)).type("et_email", "zhaoming@example.com").click("btn_submit").settle(Duration.ofSeconds(1));
        assertEquals("该订单已申请发票", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSettlementIsPaidFromTheBalanceAndTheResultShown() throws Exception {
        signInOwner();
        SettlementPayInfo info = new SettlementPayInfo();
        info.setType(SettlementPayInfo.TYPE_COMMON);
        info.setPayOrderNumbers(new String[]{"S20240001"});
        // The info names one order of the common type; the screen must load it as 平台结算款 for 30.00.
        AppWalk walk = new AppWalk(System.out).open(new Intent(RuntimeEnvironment.getApplication(), SettlementPayActivity.class)
                .putExtra(SettlementPayActivity.KEY_SETTLEMENT_INFO, info)).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("平台结算款") && walk.texts().contains("30.00"));
        walk.click("tv_pay_balance");
        // split("") gives single digits, each tapped on the pay keypad; 123455 is one digit off
        // and fails.
        for (String digit : "123455".split("")) {
            walk.clickText(digit);
        }
        walk.settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().contains("支付密码错误"));
        // tv_repay reopens the pay step after a failure.
        walk.click("tv_repay").click("tv_pay_balance");
        for (String digit : "123456".split("")) {
            walk.clickText(digit);
        }
        walk.settle(Duration.ofSeconds(1));
        // a payment to the platform answers unpaid unless the test has it paid
        assertTrue(walk.texts().toString(), walk.texts().contains("支付失败，订单未支付"));
        ApiServer.payOrdersPaid = true;
        try {
            walk.click("tv_repay").click("tv_pay_balance");
            for (String digit : "123456".split("")) {
                walk.clickText(digit);
            }
            walk.settle(Duration.ofSeconds(1));
        } finally {
            ApiServer.payOrdersPaid = false;
        }
        assertTrue(walk.texts().toString(), walk.texts().contains("您已成功支付：30.00元！"));
    }

    @Test
    public void theSettlementOffersTheShopsCreditCompletesAFreeOrderAndHandsWechatItsPayRequest() throws Exception {
        // The shop's credit is set to 5000, shown as 可用50.00, so the amount is kept in hundredths;
        // the second order has fees of 0.
        CircleJobsTest.reseed(seed -> {
            seed.getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonObject("statistics").addProperty("credit", 5000);
            CircleJobsTest.add(seed, "payOrders", "id", 2, "orderNumber", "S20240002", "shopId", 101, "title", "平台结算款",
                    "targetUserName", "平台", "totalFee", 0, "payFee", 0, "status", 10, "createTime", "2024-01-02 10:00:00");
        });
        AppWalk walk = settlement("S20240001");
        assertTrue(walk.texts().toString(), walk.texts().contains("额度支付（可用50.00）"));
        // The WeChat button leaves the screen in place with its dialog showing.
        walk.click("tv_pay_wechat").settle(Duration.ofSeconds(1));
        // WeChat (absent here) is handed the pay request: the screen waits for its answer
        assertEquals("SettlementPayActivity", walk.current.getClass().getSimpleName());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // nothing to pay: the order is complete without a pay method
        assertTrue(settlement("S20240002").texts().contains("您已成功支付：0.00元！"));
    }

    private static AppWalk settlement(String payOrderNumber) {
        SettlementPayInfo info = new SettlementPayInfo();
        info.setType(SettlementPayInfo.TYPE_COMMON);
        info.setPayOrderNumbers(new String[]{payOrderNumber});
        // Opens SettlementPayActivity for one order of the common type and settles for a second,
        // like the test above builds by hand.
        return new AppWalk(System.out).open(new Intent(RuntimeEnvironment.getApplication(), SettlementPayActivity.class)
                .putExtra(SettlementPayActivity.KEY_SETTLEMENT_INFO, info)).settle(Duration.ofSeconds(1));
    }

    private static ApiService api() {
        // A new client each call, built on the configured base URL, so it reaches the server the
        // test started.
        return HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class);
    }

    /** Signs in, gives the shop's template those ad components (none: as seeded) and opens the settings of the system template on that page of the list. */
    private static AppWalk openTemplate(int page, String components) throws Exception {
        signInOwner();
        // null leaves the template as seeded; otherwise the JSON is saved as its components before
        // the list opens, so the settings load it.
        if (components != null) {
            api().saveShopTemplate("classic", "", 10, components, Application.getAccessToken(), Application.getCurrentUserId()).execute();
        }
        AppWalk walk = new AppWalk(System.out).launch(ShopTemplateListActivityV2.class).settle(Duration.ofSeconds(1));
        ((UltraViewPager) walk.view("view_pager")).setCurrentItem(page);
        // After the pager moves to the page, tapping the picture in the middle opens that
        // template's settings.
        return tapShownTemplate(walk.settle(Duration.ofMillis(500))).settle(Duration.ofSeconds(1));
    }

    /** Taps the picture of the template page in the middle of the pager, as a finger does (立即使用 shows only on the one in use). */
    private static AppWalk tapShownTemplate(AppWalk walk) {
        // Half the display width is the pager's middle; only the page shown there straddles it,
        // even when neighbouring pages are laid out too.
        AppWalk.tap(shownPicture(walk.current.getWindow().getDecorView(), walk.current.getResources().getDisplayMetrics().widthPixels / 2));
        return walk.settle(Duration.ofMillis(300));
    }

    private static View shownPicture(View view, int centerX) {
        android.graphics.Rect shown = new android.graphics.Rect();
        // A match needs id iv_image, a visible rectangle and strict straddling: with a middle of
        // 360, a picture from 40 to 680 matches, one from 700 to 1340 does not.
        if (view.getId() == R.id.iv_image && view.getGlobalVisibleRect(shown) && shown.left < centerX && shown.right > centerX) {
            return view;
        }
        // Depth first with children in order; the first match wins and null is returned when none
        // matches.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownPicture(((ViewGroup) view).getChildAt(i), centerX);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Does what ends the current screen and hands its result down to each screen that ends on it, resuming the one left, as the system does. */
    static AppWalk returning(AppWalk walk, Runnable action) {
        // The screen in front before the action; each round of the loop moves it one level down.
        Activity screen = walk.current;
        action.run();
        walk.settle(Duration.ofSeconds(1));
        // Runs while the front screen has changed and the old one is finishing, so a chain of
        // screens each ending on the next passes every result down; if the action ends nothing, no
        // result is delivered.
        while (walk.current != screen && screen.isFinishing()) {
            Activity below = walk.current;
            // The finished screen's starting intent is how Robolectric finds the request, so the
            // screen below sees the request code it started that screen with.
            shadowOf(below).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            if (!below.isFinishing()) {
                // A screen that stays is resumed as it would be on coming back to front; one that
                // also finished on the result is not, and passes its own result in the next round.
                InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
            }
            walk.settle(Duration.ofSeconds(1));
            screen = below;
        }
        return walk;
    }

    /** Clicks the view with that id in the row (the nearest enclosing view holding one) of the text shown. */
    static AppWalk clickInRow(AppWalk walk, String text, String idName) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text containing the string, ignoring case, and the first
        // view found is taken.
        walk.current.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        int id = walk.current.getResources().getIdentifier(idName, "id", walk.current.getPackageName());
        View row = found.get(0);
        // Climbs from the text to the nearest ancestor holding the id; get(0) throws when the text
        // is not shown.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        AppWalk.tap(row.findViewById(id));
        return walk.settle(Duration.ofMillis(500));
    }

    private static RecyclerView list(View view) {
        // Depth first, stopping at the first RecyclerView; a RecyclerView's own children are never
        // searched.
        for (int i = 0; !(view instanceof RecyclerView) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof RecyclerView ? (RecyclerView) view : null;
    }
}
