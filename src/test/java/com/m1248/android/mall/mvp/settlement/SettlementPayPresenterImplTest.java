/*
 * Checks the order-payment steps of SettlementPayPresenterImpl against fixed server answers. The
 * pay check decides between completing a free order, offering pay methods, or showing an error.
 * The WeChat, Alipay, credit and wallet calls each send their own method number. Within a test one
 * presenter is reused, so viewCalls and apiCalls build up in call order and index i of apiCalls is
 * the i-th request.
 */
package com.m1248.android.mall.mvp.settlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetPayCheckInfoResponse;
import com.m1248.android.mall.api.response.GetPayInfoResultResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettlementPayPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    /**
     * bodyType lets each test parse the answer as the response type of the call it exercises.
     */
    private SettlementPayPresenterImpl presenterAnswering(String json, Class<?> bodyType) {
        SettlementPayPresenterImpl presenter = new SettlementPayPresenterImpl();
        presenter.attachView(FakeApi.view(SettlementPayView.class, json, bodyType, viewCalls, apiCalls));
        return presenter;
    }

    @Test
    public void freeOrderCompletesWithoutOfferingPayMethods() {
        // The order numbers are joined as "P1,P2" into the first argument.
        presenterAnswering("{\"success\":true,\"data\":{\"freeOrder\":true,\"supportPayMethod\":\"10,20,30\"}}", GetPayCheckInfoResponse.class)
                .requestPayCheck(new String[]{"P1", "P2"});
        assertEquals("P1,P2", apiCalls.get(0)[0]);
        // A free order completes even though the answer lists pay methods, and the methods are
        // never offered.
        assertTrue(viewCalls.contains("onPaymentComplete"));
        assertTrue(!viewCalls.contains("showSupportedPayMethods"));
    }

    @Test
    public void orderToPayOffersThePayMethods() {
        presenterAnswering("{\"success\":true,\"data\":{\"freeOrder\":false,\"supportPayMethod\":\"10,20,30\"}}", GetPayCheckInfoResponse.class)
                .requestPayCheck(new String[]{"P1"});
        // When the order is not free, the pay methods are offered and the payment is not
        // completed.
        assertTrue(viewCalls.contains("showSupportedPayMethods"));
        assertTrue(!viewCalls.contains("onPaymentComplete"));
    }

    @Test
    public void failedCheckShowsTheServerError() {
        presenterAnswering("{\"success\":false,\"code\":1001,\"message\":\"订单不存在\"}", GetPayCheckInfoResponse.class)
                .requestPayCheck(new String[]{"P1"});
        // A refused pay check goes to showError.
        assertTrue(viewCalls.contains("showError"));
    }

    @Test
    public void wechatAndAlipayAskForTheirOwnPayInfo() {
        // Both pay calls get the same successful payInfo answer.
        SettlementPayPresenterImpl presenter = presenterAnswering("{\"success\":true,\"data\":{\"payInfo\":\"x\"}}", GetPayInfoResultResponse.class);
        presenter.requestWechatPay(new String[]{"P1"});
        presenter.requestAlipay(new String[]{"P1"});
        // WeChat is asked first, so request 0 carries 30 as its second argument. Alipay comes
        // second, and request 1 carries 20.
        assertEquals(30, apiCalls.get(0)[1]);
        assertEquals(20, apiCalls.get(1)[1]);
        assertTrue(viewCalls.contains("startWechatPay"));
        assertTrue(viewCalls.contains("startAlipay"));
    }

    @Test
    public void refusedCreditPayIsACreditErrorAndRefusedWalletPayACancel() {
        // Both payments get the same refusal with code 1002.
        SettlementPayPresenterImpl presenter = presenterAnswering("{\"success\":false,\"code\":1002,\"message\":\"密码错误\"}", EmptyResultClientResponse.class);
        presenter.payByCredit(new String[]{"P1"}, "123456");
        // Credit sends method 40, and its refusal becomes onCreditPayError rather than a cancel.
        assertEquals(40, apiCalls.get(0)[1]);
        assertTrue(viewCalls.contains("onCreditPayError"));
        assertTrue(!viewCalls.contains("onPayCancelled"));
        presenter.payByBalance(new String[]{"P1"}, "123456");
        assertEquals(10, apiCalls.get(1)[1]);
        // The wallet call sends 10. onPayCancelled was absent after the credit call, so here it
        // comes from the wallet refusal.
        assertTrue(viewCalls.contains("onPayCancelled"));
    }
}
