/*
 * Checks TixianStep2PresenterImpl: setWithdrawInfo stores the type, amount, bank card and name,
 * and submit sends them with the code entered. The name and type name come from whichever of bank
 * card or given name applies to the type. submit depends on setWithdrawInfo having been called
 * first, as each test does.
 */
package com.m1248.android.mall.mvp.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.TiXianResultClientResponse;
import com.m1248.android.model.BankInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TixianStep2PresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    /**
     * The fake view answers with the given JSON parsed as TiXianResultClientResponse.
     */
    private TixianStep2PresenterImpl presenterAnswering(String json) {
        TixianStep2PresenterImpl presenter = new TixianStep2PresenterImpl();
        presenter.attachView(FakeApi.view(TixianStep2View.class, json, TiXianResultClientResponse.class, viewCalls, apiCalls));
        return presenter;
    }

    @Test
    public void submitWithdrawsTheAmountAndTypeSetBefore() {
        TixianStep2PresenterImpl presenter = presenterAnswering("{\"success\":true,\"data\":{}}");
        // Type 21 with amount 1050 and a given name, but no bank card.
        presenter.setWithdrawInfo(21, 1050L, null, "微信用户");
        presenter.submit("1234");
        // The request carries the amount at index 0, the entered code at index 2 and the type at
        // index 3. Index 1 is not checked.
        assertEquals(1050L, apiCalls.get(0)[0]);
        assertEquals("1234", apiCalls.get(0)[2]);
        assertEquals(21, apiCalls.get(0)[3]);
        assertTrue(viewCalls.contains("onWithdrawSuccess"));
        // Success goes to onWithdrawSuccess with no error.
        assertFalse(viewCalls.contains("showError"));
    }

    @Test
    public void refusedWithdrawShowsTheError() {
        TixianStep2PresenterImpl presenter = presenterAnswering("{\"success\":false,\"code\":1001,\"message\":\"验证码错误\"}");
        // Type 10 with neither bank card nor name still reaches the request, and the refusal is
        // shown as an error.
        presenter.setWithdrawInfo(10, 1050L, null, null);
        presenter.submit("0000");
        assertTrue(viewCalls.contains("showError"));
        assertFalse(viewCalls.contains("onWithdrawSuccess"));
    }

    @Test
    public void bankWithdrawWithoutANameShowsTheCardHolder() {
        // No view is attached; getName and getTypeName read only the stored withdraw info.
        TixianStep2PresenterImpl presenter = new TixianStep2PresenterImpl();
        // For type 10 with no given name, the name comes from the bank card's holder, and the type
        // name is the one fixed for 10.
        presenter.setWithdrawInfo(10, 100L, new Gson().fromJson("{\"name\":\"张三\"}", BankInfo.class), null);
        assertEquals("张三", presenter.getName());
        assertEquals("银行卡", presenter.getTypeName());
        // A second setWithdrawInfo replaces the first. Type 21 takes the given name and its own
        // type name.
        presenter.setWithdrawInfo(21, 100L, null, "微信用户");
        assertEquals("微信用户", presenter.getName());
        assertEquals("微信钱包", presenter.getTypeName());
    }
}
