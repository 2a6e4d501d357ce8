/*
 * Checks PaymentPresenterImpl: WeChat and Alipay each ask for their own pay info with their own
 * method number and start their own payment. On refusal, WeChat reports through showPayError and
 * Alipay through showPayMessage. One presenter per test, so the records build up in call order.
 */
package com.m1248.android.mall.mvp.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.GetPayInfoResultResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    /**
     * Every request gets the same JSON answer, parsed as GetPayInfoResultResponse.
     */
    private PaymentPresenterImpl presenterAnswering(String json) {
        PaymentPresenterImpl presenter = new PaymentPresenterImpl();
        presenter.attachView(FakeApi.view(PaymentView.class, json, GetPayInfoResultResponse.class, viewCalls, apiCalls));
        return presenter;
    }

    @Test
    public void eachPayMethodGetsItsOwnPayInfoAndSdk() {
        PaymentPresenterImpl presenter = presenterAnswering("{\"success\":true,\"data\":{\"payInfo\":\"x\"}}");
        presenter.payWechat(new String[]{"P1", "P2"});
        // The order numbers are joined with commas into the first argument, and WeChat's method
        // number 30 is the second.
        assertEquals("P1,P2", apiCalls.get(0)[0]);
        assertEquals(30, apiCalls.get(0)[1]);
        assertTrue(viewCalls.contains("payWithWechat"));
        // Only the WeChat payment starts after the first call.
        assertFalse(viewCalls.contains("payWithAlipay"));
        presenter.payAlipay(new String[]{"P1"});
        // The second request, for Alipay, carries 20.
        assertEquals(20, apiCalls.get(1)[1]);
        assertTrue(viewCalls.contains("payWithAlipay"));
    }

    @Test
    public void refusedPayInfoIsReportedPerMethod() {
        PaymentPresenterImpl presenter = presenterAnswering("{\"success\":false,\"code\":1001,\"message\":\"no\"}");
        presenter.payWechat(new String[]{"P1"});
        // A refused WeChat request uses showPayError, not the message form.
        assertTrue(viewCalls.contains("showPayError"));
        assertFalse(viewCalls.contains("showPayMessage"));
        presenter.payAlipay(new String[]{"P1"});
        // A refused Alipay request uses showPayMessage instead.
        assertTrue(viewCalls.contains("showPayMessage"));
    }
}
