/*
 * Checks that FireSaleBatchPresenterImpl.removeFireSales removes all given fire sales in a single
 * request. It reloads the list only after a successful answer and hides the wait dialog even after
 * a refusal.
 */
package com.m1248.android.mall.presenter.firesale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.model.FireSale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FireSaleBatchPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    private FireSaleBatchPresenterImpl presenterAnswering(String json) {
        FireSaleBatchPresenterImpl presenter = new FireSaleBatchPresenterImpl();
        presenter.attachView(FakeApi.view(FireSaleBatchView.class, json, EmptyResultClientResponse.class, viewCalls, apiCalls));
        return presenter;
    }

    /**
     * Builds FireSale objects that hold only an id, which is all the removal needs here.
     */
    private List<FireSale> fireSales(int... ids) {
        List<FireSale> list = new ArrayList<>();
        for (int id : ids) {
            list.add(new Gson().fromJson("{\"id\":" + id + "}", FireSale.class));
        }
        return list;
    }

    @Test
    public void removesTheCheckedFireSalesInOneRequestAndReloads() {
        presenterAnswering("{\"success\":true}").removeFireSales(fireSales(4, 9));
        // Ids 4 and 9 are joined as "4,9" into the first argument of one request.
        assertEquals("4,9", apiCalls.get(0)[0]);
        // Success reloads the list through refreshData.
        assertTrue(viewCalls.contains("refreshData"));
    }

    @Test
    public void aRefusedRemovalKeepsTheList() {
        presenterAnswering("{\"success\":false,\"code\":1001,\"message\":\"no\"}").removeFireSales(fireSales(4));
        // After a refusal there is no reload, but the wait dialog is still hidden.
        assertFalse(viewCalls.contains("refreshData"));
        assertTrue(viewCalls.contains("hideWaitDialog"));
    }
}
