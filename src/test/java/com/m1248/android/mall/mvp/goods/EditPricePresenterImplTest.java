/*
 * Checks that EditPricePresenterImpl finds the retail price limit by matching a SKU's specs string
 * in the loaded SKU list, and returns 0 when nothing matches.
 */
package com.m1248.android.mall.mvp.goods;

import static org.junit.Assert.assertEquals;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.GetGoodsSkuListResultResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditPricePresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    @Test
    public void theMaxRetailPriceIsThePriceOfTheLoadedSkuWithTheSameSpecs() {
        EditPricePresenterImpl presenter = new EditPricePresenterImpl();
        presenter.attachView(FakeApi.view(EditPriceView.class,
                "{\"success\":true,\"data\":{\"skuList\":[{\"specs\":\"1:2\",\"price\":900},{\"specs\":\"1:3\",\"price\":1200}]}}",
                GetGoodsSkuListResultResponse.class, viewCalls, apiCalls));
        // Before requestSkuList nothing is loaded, so even a spec that will exist gives 0.
        assertEquals(0, presenter.getMaxRetailPrice("1:3"));
        presenter.requestSkuList(8L);
        // After loading for goods 8, "1:3" matches the second SKU, so its price 1200 is returned,
        // not the other SKU's 900.
        assertEquals(1200, presenter.getMaxRetailPrice("1:3"));
        // A spec missing from the list gives 0.
        assertEquals(0, presenter.getMaxRetailPrice("9:9"));
    }
}
