/*
 * Checks that creating a brand sends the province and city ids only for one brand type. With type
 * 10 the API gets 11 and 1101 in argument slots 3 and 4; with type 20 both slots are null. One
 * presenter serves both calls, so apiCalls gains one entry per create and the second one is read
 * at index 1.
 */
package com.m1248.android.mall.presenter.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.CreateBrandResultResponse;
import com.m1248.android.model.address.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateBrandPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();
    /**
     * Gson builds addresses that carry only an id, which is all the area checks read.
     */
    private final Address province = new Gson().fromJson("{\"id\":11}", Address.class);
    private final Address city = new Gson().fromJson("{\"id\":1101}", Address.class);

    /**
     * Each presenter's faked API answers with the same successful empty reply, so a create can
     * reach onBrandCreated whatever brand type it uses.
     */
    private CreateBrandPresenterImpl presenter() {
        CreateBrandPresenterImpl presenter = new CreateBrandPresenterImpl();
        presenter.attachView(FakeApi.view(CreateBrandView.class, "{\"success\":true,\"data\":{}}", CreateBrandResultResponse.class, viewCalls, apiCalls));
        return presenter;
    }

    @Test
    public void onlyARegionalBrandSendsItsArea() {
        CreateBrandPresenterImpl presenter = presenter();
        presenter.createBrand("Acme", "http://img/1.png", 10, province, city);
        assertEquals(11, apiCalls.get(0)[3]);
        assertEquals(1101, apiCalls.get(0)[4]);
        presenter.createBrand("Acme", "http://img/1.png", 20, province, city);
        assertNull(apiCalls.get(1)[3]);
        assertNull(apiCalls.get(1)[4]);
        assertTrue(viewCalls.contains("onBrandCreated"));
    }
}
