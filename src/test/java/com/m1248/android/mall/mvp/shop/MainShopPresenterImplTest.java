/*
 * Checks MainShopPresenterImpl.getShopMode after loadUser has read the current user. A user with a
 * partner shop id in extendData gives -1, one without it gives 1, and a presenter that has not
 * loaded a user gives 0.
 */
package com.m1248.android.mall.mvp.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.GetCurrentUserResultResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainShopPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    /**
     * Wraps the user JSON as the answer's data and runs loadUser before returning, so getShopMode
     * sees the loaded user.
     */
    private MainShopPresenterImpl presenterWithUser(String userJson) {
        MainShopPresenterImpl presenter = new MainShopPresenterImpl();
        presenter.attachView(FakeApi.view(MainShopView.class, "{\"success\":true,\"data\":" + userJson + "}",
                GetCurrentUserResultResponse.class, viewCalls, apiCalls));
        presenter.loadUser();
        return presenter;
    }

    @Test
    public void aPartnerShopUserOpensThePartnerShopAndOthersTheirOwn() {
        // partnerShopId 5 under extendData gives -1, and the user is passed to the view.
        assertEquals(-1, presenterWithUser("{\"currentUser\":{\"extendData\":{\"partnerShopId\":5}}}").getShopMode());
        assertTrue(viewCalls.contains("showCurrentUser"));
        // A user with no extendData gives 1.
        assertEquals(1, presenterWithUser("{\"currentUser\":{}}").getShopMode());
    }

    @Test
    public void noShopModeBeforeAUserIsKnown() {
        // Before any loadUser the mode is 0.
        assertEquals(0, new MainShopPresenterImpl().getShopMode());
    }
}
