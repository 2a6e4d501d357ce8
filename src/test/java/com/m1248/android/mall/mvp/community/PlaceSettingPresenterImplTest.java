/*
 * Checks that PlaceSettingPresenterImpl.saveSetting clears the place-setting prompt only after a
 * successful answer. The same test first saves with a refusal, then with success. apiCalls keeps
 * both requests in order, so index 1 holds the second request.
 */
package com.m1248.android.mall.mvp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.GetGeneralizePlaceSettingResultResponse;
import com.m1248.android.mall.utils.CommunitySettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaceSettingPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    /**
     * A new presenter for each save, with null for the first three values and an empty list for
     * the fourth.
     */
    private void save(String json) {
        PlaceSettingPresenterImpl presenter = new PlaceSettingPresenterImpl();
        presenter.attachView(FakeApi.view(PlaceSettingView.class, json, GetGeneralizePlaceSettingResultResponse.class, viewCalls, apiCalls));
        presenter.saveSetting(null, null, null, new ArrayList<>());
    }

    @Test
    public void onlyASavedPlaceEndsThePlaceSettingPrompt() {
        save("{\"success\":false,\"code\":1001,\"message\":\"no\"}");
        assertFalse(viewCalls.contains("onSaveSuccess"));
        // A refused save leaves the prompt flag set.
        assertTrue(CommunitySettings.needPlaceSetting());
        save("{\"success\":true}");
        // The second request sends 0L as its first argument, from the null first value, and the
        // empty list as the text "[]".
        assertEquals(0L, apiCalls.get(1)[0]);
        assertEquals("[]", apiCalls.get(1)[3]);
        assertTrue(viewCalls.contains("onSaveSuccess"));
        // Only now, after success, is the prompt flag cleared.
        assertFalse(CommunitySettings.needPlaceSetting());
    }
}
