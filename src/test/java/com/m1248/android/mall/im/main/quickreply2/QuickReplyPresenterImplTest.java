/*
 * Checks that QuickReplyPresenterImpl.addReply sends the reply text to the API and reports a
 * refused answer only as a toast. onReplyAdded appears only after the successful answer. The view
 * from FakeApi.view records into viewCalls and apiCalls, and the assertions read these right after
 * each call returns.
 */
package com.m1248.android.mall.im.main.quickreply2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickReplyPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    /**
     * Each call makes a new presenter, but viewCalls and apiCalls are shared fields, so records
     * from an earlier call in the same test stay.
     */
    private void add(String json) {
        QuickReplyPresenterImpl presenter = new QuickReplyPresenterImpl();
        presenter.attachView(FakeApi.view(QuickReplyView.class, json, EmptyResultClientResponse.class, viewCalls, apiCalls));
        presenter.addReply("On my way");
    }

    @Test
    public void aRefusedReplyIsOnlyToasted() {
        add("{\"success\":false,\"code\":1001,\"message\":\"too long\"}");
        // The reply text is the first argument of the first API call.
        assertEquals("On my way", apiCalls.get(0)[0]);
        assertTrue(viewCalls.contains("hideWaitDialog"));
        assertFalse(viewCalls.contains("onReplyAdded"));
        // The refusal message reaches the user as the latest toast.
        assertEquals("too long", ShadowToast.getTextOfLatestToast());
        // The first call was shown not to add onReplyAdded, so its presence now comes from this
        // successful answer.
        add("{\"success\":true}");
        assertTrue(viewCalls.contains("onReplyAdded"));
    }
}
