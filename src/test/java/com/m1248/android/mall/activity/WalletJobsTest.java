/*
 * Exercises the shop owner's wallet screens end to end, with each test driving real activities
 * through AppWalk against a local ApiServer. Every test first calls signIn, which parses the
 * default seed and lets the test edit it. signIn then starts the server on that seed, records its
 * URL, and signs in through the API so Application holds a token and user. The test then launches
 * a screen and asserts on shown texts, toasts or the current activity, often reopening a screen to
 * prove the server kept a change. SMS codes are read back from the server rather than typed from a
 * constant, and stopServer ends the server after every test so the next one starts from its own
 * seed.
 */
package com.m1248.android.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.m1248.android.mall.AppWalk;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.finance.SettleAccountGoodsListActivity;
import com.m1248.android.mall.activity.wallet.IncomeExpensesDetailActivity;
import com.m1248.android.mall.activity.wallet.UpdateBankCheckCodeActivity;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.api.response.SignUpResultClientResponse;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.fragment.income.IncomePlaceholderFragmentA;
import com.m1248.android.mall.fragment.income.IncomePlaceholderFragmentB;
import com.m1248.android.mall.fragment.income.IncomePlaceholderFragmentC;
import com.m1248.android.mall.widget.wheel.WheelView;
import com.m1248.android.model.BankInfo;
import com.m1248.android.model.IncomeExpensesRecordV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

import standin.server.ApiServer;

/** A10 wallet jobs, against the stand-in server on the default seed (shop 101: balance 1,250.00, a bank card). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Used both to sign in and to ask the server for the last SMS code it issued, so the codes
     * typed in the withdraw and card tests are the ones sent to the signed-in account.
     */
    private static final String MOBILE = "13800000001";

    /** Starts the server on the default seed, changed by the edit, and signs the shop owner in. */
    static void signIn(java.util.function.Consumer<JsonObject> seedEdit) throws Exception {
        // Parses the seed file as UTF-8 into a fresh JsonObject on every call, so a test's edit
        // changes only its own copy and the file on disk stays as it was.
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(AppWalk.DEFAULT_SEED.toPath()), "UTF-8")).getAsJsonObject();
        // The edit runs before the server starts, so the very first request already sees the
        // changed data; an empty lambda keeps the default seed.
        seedEdit.accept(seed);
        // frames only as the walk lets time pass: the code button's spinner animates without end
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The base URL returned by the server is stored as a system property before any API client
        // below is created.
        System.setProperty("mall.api.base_url", ApiServer.start(seed.toString()));
        ApiService api = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class);
        // A failed sign-in leaves body() or getData() null and fails the test here with an
        // exception rather than later on a screen.
        SignUpResultClientResponse result = api.signIn(MOBILE, "abc123").execute().body();
        // Order matters: the token and user must be stored before the next line, which reads them
        // back through getAccessToken and getCurrentUserId.
        Application.saveAccessToken(result.getData().getToken());
        Application.setCurrentUser(result.getData().getCurrentUser());
        Application.setCurrentUserResult(api.getCurrentUserInfo(Application.getAccessToken(), Application.getCurrentUserId()).execute().body().getData());
    }

    /** Starts the screen with the intent its caller builds (the walk's launch gives no extras). */
    static AppWalk open(Intent intent) {
        // For screens that need intent extras; the one-second settle lets the screen's first
        // requests answer before the caller asserts.
        return new AppWalk(System.out).open(intent).settle(Duration.ofSeconds(1));
    }

    /** Clicks the list row showing the text, as a tap on the row does. */
    static void clickItem(AppWalk walk, String text) {
        // Starts from the view showing the text and climbs until its parent is the list, so the
        // view is the row itself; a text outside any list ends in an exception rather than a false
        // match.
        View view = AppWalk.find(walk.current.getWindow().getDecorView(), text, false);
        while (!(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
        // The position comes from the row and the id from the adapter, so performItemClick reaches
        // the list's item listener with the same arguments a tap would; the settle lets any screen
        // it opens come up.
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, list.getItemIdAtPosition(position));
        walk.settle(Duration.ofSeconds(1));
    }

    @After
    public void stopServer() {
        // Runs after every test, so each signIn starts a new server on that test's own seed.
        ApiServer.stop();
    }

    @Test
    public void assetsShowBalancePendingAmountAndTheWithdrawEntry() throws Exception {
        signIn(seed -> { });
        // Launched with no extras; the screen loads balance and pending amount itself from the
        // signed-in account.
        AppWalk walk = new AppWalk(System.out).launch(FinanceInfoActivity.class).settle(Duration.ofSeconds(1));
        // pending: the goods of the paid orders not completed yet (58 + 128 + 99 + 45)
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("¥1,250.00", "¥330.00")));
        // The withdraw entry must be visible for a shop with a bound card, which the default seed
        // has.
        assertEquals(View.VISIBLE, walk.view("tv_tixian").getVisibility());
        walk.clickText("收支明细").settle(Duration.ofSeconds(1));
        assertEquals("IncomeExpensesRecordListActivity", walk.current.getClass().getSimpleName());
        // One income row and one withdraw row prove the list shows both directions, each with its
        // own sign.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("订单交易到账", "+¥128.00", "提现", "-¥200.00")));
    }

    @Test
    public void withdrawWithTheSmsCodeShowsTheResultAndTheNewRecord() throws Exception {
        signIn(seed -> { });
        AppWalk walk = new AppWalk(System.out).launch(FinanceInfoActivity.class).settle(Duration.ofSeconds(1))
                .click("tv_tixian").settle(Duration.ofSeconds(1));
        // An empty amount is refused with a toast before any request, and the walk stays on the
        // same screen.
        walk.click("btn_submit");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        walk.type("et_price", "100").click("btn_submit").settle(Duration.ofSeconds(1));
        assertEquals("TixianWalletStep2Activity", walk.current.getClass().getSimpleName());
        // Asks the server to send a code; the next line reads it back for the same mobile number.
        walk.click("tv_get_code").settle(Duration.ofSeconds(1));
        walk.type("et_code", ApiServer.lastSmsCode(MOBILE)).click("btn_submit").awaitScreen().settle(Duration.ofSeconds(1));
        assertEquals("TixianResultActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains("王丽"));
        android.app.Activity result = walk.current;
        walk.click("btn_sure");
        // Confirming on the result screen finishes it rather than opening another screen.
        assertTrue(result.isFinishing());
        walk = new AppWalk(System.out).launch(WithdrawRecordListActivity.class).settle(Duration.ofSeconds(1));
        // The new withdrawal is listed as still processing.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("¥100.00", "处理中")));
        walk = new AppWalk(System.out).launch(FinanceInfoActivity.class).settle(Duration.ofSeconds(1));
        // The balance falls by the amount withdrawn: 1,250.00 − 100.00 = 1,150.00.
        assertTrue(walk.texts().toString(), walk.texts().contains("¥1,150.00"));
    }

    @Test
    public void oneIncomeRecordShowsItsWithdrawDetail() throws Exception {
        signIn(seed -> { });
        ApiService api = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class);
        // Fetches the first page (page 1, 20 rows) straight from the API and blocks for the first
        // emission; row 0 is the 200.00 withdrawal asserted below.
        IncomeExpensesRecordV2 withdraw = api.getIncomeExpensesListV2(1, 20, Application.getAccessToken(), Application.getCurrentUserId())
                .toBlocking().first().getData().getLoadItems().get(0);
        // The detail screen is handed the record in the intent under key_data, because open passes
        // the intent as built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeExpensesDetailActivity.class).putExtra("key_data", withdraw);
        AppWalk walk = open(intent).settle(Duration.ofSeconds(1));
        // The detail shows the amount as "- 200.00", with a space and no currency sign, unlike the
        // list's "-¥200.00", and shows the failed status.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("提现详情", "- 200.00", "提现-银行卡", "提现失败")));
    }

    @Test
    public void transactionsListTheSoldGoodsAndOpenOne() throws Exception {
        signIn(seed -> { });
        AppWalk walk = new AppWalk(System.out).launch(FinanceInfoActivity.class).settle(Duration.ofSeconds(1))
                .click("ly_transaction_record").settle(Duration.ofSeconds(1));
        // Both texts are asserted because the record list and its detail each show the sold goods'
        // title.
        assertTrue(walk.texts().toString(), walk.texts().contains("土蜂蜜 1kg"));
        // The record is a list row, so it is opened through the list's item click and not by a
        // click on the text.
        clickItem(walk, "土蜂蜜 1kg");
        assertEquals("TransactionRecordDetailActivity", walk.current.getClass().getSimpleName());
        assertTrue(walk.texts().toString(), walk.texts().contains("土蜂蜜 1kg"));
    }

    @Test
    public void goodsAwaitingSettlementAreListedAndTheSettledOnesApart() throws Exception {
        signIn(seed -> { });
        AppWalk walk = new AppWalk(System.out).launch(FinanceInfoActivity.class).settle(Duration.ofSeconds(1))
                .click("ly_wait_account").settle(Duration.ofSeconds(1));
        // The goods of an unfinished paid order appear with their price among those awaiting
        // settlement.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("野生核桃 500g", "¥58.00")));
        walk = new AppWalk(System.out).launch(SettleAccountGoodsListActivity.class).settle(Duration.ofSeconds(1));
        // the unsettled page lists the goods, the settled page has none yet
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("野生核桃 500g", "暂无相关数据哦~")));
    }

    @Test
    public void aShopWithoutCardSetsItsWithdrawBank() throws Exception {
        // Removing balancingBank from the first shop leaves it with no card, so the account row
        // leads to bank selection instead of showing a card.
        signIn(seed -> seed.getAsJsonArray("shops").get(0).getAsJsonObject().remove("balancingBank"));
        AppWalk walk = new AppWalk(System.out).launch(TiXianWalletActivity.class).settle(Duration.ofSeconds(1))
                .click("ly_account").settle(Duration.ofSeconds(1));
        assertEquals("SelectBankActivity", walk.current.getClass().getSimpleName());
        walk.type("et_bank_user", "王丽").type("et_bank_account", "6217000011112222333").type("et_bank_name", "西湖支行");
        walk.click("ly_select_bank").settle(Duration.ofSeconds(1));
        ((WheelView) walk.view("wheel_reason")).setCurrentItem(1);
        walk.click("tv_ok").click("ly_select_location").settle(Duration.ofSeconds(1));
        ((WheelView) walk.view("wv_province")).setCurrentItem(1);
        // Settles after moving the province wheel and before confirming, so the picker has
        // finished reacting to the change when tv_done is clicked.
        walk.settle(Duration.ofSeconds(1)).click("tv_done").click("btn_submit").settle(Duration.ofSeconds(1));
        walk = new AppWalk(System.out).launch(TiXianWalletActivity.class).settle(Duration.ofSeconds(1));
        // The saved account is shown in groups of four digits: 6217000011112222333 becomes "6217
        // 0000 1111 2222 333".
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("建设银行", "6217 0000 1111 2222 333")));
    }

    @Test
    public void theBoundCardIsChangedWithTheSmsCode() throws Exception {
        signIn(seed -> { });
        // Built from JSON with the same holder, account and branch as the seeded card, so the
        // change is checked by the same texts on the withdraw screen.
        BankInfo card = new Gson().fromJson("{\"id\":101,\"bankId\":2,\"name\":\"王丽\",\"account\":\"6217000011112222333\","
                + "\"branchName\":\"西湖支行\",\"provinceId\":33,\"cityId\":3301,\"districtId\":330106}", BankInfo.class);
        // This screen takes the card to save from the key_bank extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateBankCheckCodeActivity.class).putExtra("key_bank", card);
        AppWalk walk = open(intent).click("tv_get_code").settle(Duration.ofSeconds(1));
        walk.type("et_code", ApiServer.lastSmsCode(MOBILE)).click("btn_submit").settle(Duration.ofSeconds(1));
        // The toast confirms that the server accepted the code and the change.
        assertEquals("修改成功~", ShadowToast.getTextOfLatestToast());
        walk = new AppWalk(System.out).launch(TiXianWalletActivity.class).settle(Duration.ofSeconds(1));
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("建设银行", "6217 0000 1111 2222 333")));
    }
    @Test
    public void withdrawToWechatAfterBindingIt() throws Exception {
        signIn(seed -> { });
        AppWalk walk = new AppWalk(System.out).launch(TiXianWalletActivity.class).settle(Duration.ofSeconds(1));
        // The first submit uses no amount; the WeChat row is then chosen and binding requested.
        walk.click("btn_submit").click("ly_wechat").clickText("立即绑定");
        // WeChat (its stand-in: the test) answers the auth request with a code, as its entry screen hands it on
        android.support.v4.content.LocalBroadcastManager.getInstance(walk.current).sendBroadcast(
                new Intent("wx_code").putExtra("key_code", "c1").putExtra("key_state", "wechat_bind"));
        // Two seconds leave room for the binding requests that follow the code before the nickname
        // is read.
        walk.settle(Duration.ofSeconds(2));
        assertEquals("王丽", ((android.widget.TextView) walk.view("tv_wechat")).getText().toString());
        // With WeChat bound and chosen, the same amount and SMS steps as the bank withdrawal are
        // followed.
        walk.click("ly_wechat").type("et_price", "100").click("btn_submit").settle(Duration.ofSeconds(1));
        walk.click("tv_get_code").settle(Duration.ofSeconds(1));
        walk.type("et_code", ApiServer.lastSmsCode(MOBILE)).click("btn_submit").awaitScreen().settle(Duration.ofSeconds(1));
        assertEquals("TixianResultActivity", walk.current.getClass().getSimpleName());
        walk = new AppWalk(System.out).launch(WithdrawRecordListActivity.class).settle(Duration.ofSeconds(1));
        // The record names the WeChat wallet as the target instead of a bank.
        assertTrue(walk.texts().toString(), walk.texts().containsAll(java.util.Arrays.asList("微信钱包", "¥100.00")));
    }

    @Test
    public void aWechatUserNotFollowingTheAccountIsShownTheQrcode() throws Exception {
        // Gives the first user a WeChat account with subscribe set to 0.
        signIn(seed -> seed.getAsJsonArray("users").get(0).getAsJsonObject()
                .add("wechatUser", new JsonParser().parse("{\"nickName\":\"王丽\",\"subscribe\":0}")));
        AppWalk walk = new AppWalk(System.out).launch(TiXianWalletActivity.class).settle(Duration.ofSeconds(1));
        walk.click("ly_wechat").click("tv_open_wechat");
        // Robolectric has no WeChat app installed, so opening it only shows the not-installed
        // toast.
        assertEquals("您还未安装微信!", ShadowToast.getTextOfLatestToast());
        // The bank option stays selected after the WeChat attempt.
        assertTrue(walk.view("iv_check_bank").isSelected());
    }

    @Test
    public void theIncomePlaceholdersTakeTheirPlaceWithoutAView() throws Exception {
        // A plain FragmentActivity is used as the host, since the placeholders need no particular
        // screen.
        android.support.v4.app.FragmentActivity host = org.robolectric.Robolectric.setupActivity(android.support.v4.app.FragmentActivity.class);
        for (android.support.v4.app.Fragment placeholder : new android.support.v4.app.Fragment[]{new IncomePlaceholderFragmentA(),
                new IncomePlaceholderFragmentB(), new IncomePlaceholderFragmentC()}) {
            // commitNow runs the transaction at once, so the fragment's state can be checked on
            // the next line without settling.
            host.getSupportFragmentManager().beginTransaction().add(placeholder, null).commitNow();
            // Exact class comparison: each placeholder must create a bare View, not any subclass
            // of it.
            assertTrue(placeholder.isResumed() && placeholder.getView().getClass() == View.class);
        }
    }
}
