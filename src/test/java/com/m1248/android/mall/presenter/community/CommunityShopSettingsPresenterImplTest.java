/*
 * Checks CommunityShopSettingsPresenterImpl: checkMarkers sends one request per marker and reports
 * each answer, and updateShop sends its request with the contact arguments left null. The success
 * test compares viewCalls exactly, so no other view calls may occur.
 */
package com.m1248.android.mall.presenter.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.GetCheckMarkerResultResponse;
import com.m1248.android.mall.model.community.BaseOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommunityShopSettingsPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    @Test
    public void eachMarkerIsCheckedAndEachRefusalReported() {
        CommunityShopSettingsPresenterImpl presenter = new CommunityShopSettingsPresenterImpl();
        presenter.attachView(FakeApi.view(CommunityShopSettingsView.class, "{\"success\":false,\"code\":1001,\"message\":\"out of range\"}",
                GetCheckMarkerResultResponse.class, viewCalls, apiCalls));
        // Two default markers mean two requests. Both refused answers are reported, so a failure
        // does not stop the rest.
        presenter.checkMarkers(Arrays.asList(new BaseOption.Marker(), new BaseOption.Marker()));
        assertEquals(2, apiCalls.size());
        assertEquals(2, Collections.frequency(viewCalls, "onCheckMarkerFailure"));
        assertEquals(0, Collections.frequency(viewCalls, "onCheckMarkerSuccess"));
    }

    @Test
    public void shopUpdateLeavesContactFieldsOut() {
        CommunityShopSettingsPresenterImpl presenter = new CommunityShopSettingsPresenterImpl();
        presenter.attachView(FakeApi.view(CommunityShopSettingsView.class, "{\"success\":true}",
                GetCheckMarkerResultResponse.class, viewCalls, apiCalls));
        // A default ShopObjAddr is enough to send the update.
        com.m1248.android.model.shop.ShopObjAddr shop = new com.m1248.android.model.shop.ShopObjAddr();
        presenter.updateShop(shop);
        // The request's arguments 3 through 8 are all null.
        for (int i = 3; i <= 8; i++) {
            assertNull(apiCalls.get(0)[i]);
        }
        // The exact list shows that success produces one view call and nothing else.
        assertEquals(Collections.singletonList("onUpdateShopSuccess"), viewCalls);
    }
}
