/*
 * Checks PayPresenterImpl: WeChat, Alipay and wallet payment each send their own method number for
 * one order id. The result is reported to the view per method. One presenter per test, so
 * viewCalls and apiCalls build up in call order.
 */
package com.m1248.android.mall.presenter.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetPayInfoResultResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    /**
     * bodyType matches the response type of the call being tested: pay info for WeChat and Alipay,
     * an empty result for the wallet.
     */
    private PayPresenterImpl presenterAnswering(String json, Class<?> bodyType) {
        PayPresenterImpl presenter = new PayPresenterImpl();
        presenter.attachView(FakeApi.view(PayView.class, json, bodyType, viewCalls, apiCalls));
        return presenter;
    }

    @Test
    public void wechatPayInfoStartsWechatAndAlipayInfoStartsAlipay() {
        PayPresenterImpl presenter = presenterAnswering("{\"success\":true,\"data\":{\"payInfo\":\"x\"}}", GetPayInfoResultResponse.class);
        presenter.payByWechat("P1");
        // WeChat sends 30 as the second argument and starts only the WeChat payment.
        assertEquals(30, apiCalls.get(0)[1]);
        assertTrue(viewCalls.contains("startWechatPay"));
        assertFalse(viewCalls.contains("startAliPay"));
        presenter.payByAlipay("P1");
        // The second request, for Alipay, sends 20 and starts Alipay.
        assertEquals(20, apiCalls.get(1)[1]);
        assertTrue(viewCalls.contains("startAliPay"));
    }

    @Test
    public void refusedWechatPayFailsAndRefusedAlipayIsAnError() {
        PayPresenterImpl presenter = presenterAnswering("{\"success\":false,\"code\":1001,\"message\":\"no\"}", GetPayInfoResultResponse.class);
        presenter.payByWechat("P1");
        // A refused WeChat request becomes onPayFailed, not onPayError.
        assertTrue(viewCalls.contains("onPayFailed"));
        assertFalse(viewCalls.contains("onPayError"));
        presenter.payByAlipay("P1");
        // A refused Alipay request becomes onPayError instead.
        assertTrue(viewCalls.contains("onPayError"));
    }

    @Test
    public void walletPayGoesWithThePasswordAndWalletMethod() {
        // The password comes first in the call, but the request puts the order id at index 0, the
        // wallet method number 10 at index 1 and the password at index 2.
        presenterAnswering("{\"success\":true}", EmptyResultClientResponse.class).payByBalance("123456", "P1");
        assertEquals("P1", apiCalls.get(0)[0]);
        assertEquals(10, apiCalls.get(0)[1]);
        assertEquals("123456", apiCalls.get(0)[2]);
        assertTrue(viewCalls.contains("onPaySuccess"));
    }
}
