/*
 * Checks the two circle-dissolve requests of CircleEntryPresenterImpl against fixed server
 * answers. A refused request for a code must reset the code timer and not start a countdown. A
 * dissolve must send the community id and code and report success. viewCalls and apiCalls record
 * view method names and the API arguments in call order.
 */
package com.m1248.android.mall.mvp.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.GetRegResultResponse;
import com.m1248.android.model.circle.CircleMember;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircleEntryPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();
    /**
     * id 4 and communityId 7 differ on purpose. The assertions expect 7 as the first API argument,
     * so the community id is sent, not the member id.
     */
    private final CircleMember member = new Gson().fromJson("{\"id\":4,\"communityId\":7}", CircleMember.class);

    /**
     * The fake view answers every request with the given JSON parsed as GetRegResultResponse.
     */
    private CircleEntryPresenterImpl presenterAnswering(String json) {
        CircleEntryPresenterImpl presenter = new CircleEntryPresenterImpl();
        presenter.attachView(FakeApi.view(CircleEntryView.class, json, GetRegResultResponse.class, viewCalls, apiCalls));
        return presenter;
    }

    @Test
    public void refusedDissolveCodeFreesTheCodeButtonInsteadOfCountingDown() {
        // A refusal with code 1001.
        presenterAnswering("{\"success\":false,\"code\":1001,\"message\":\"no\"}").requestDissolveCode(member);
        assertEquals(7, apiCalls.get(0)[0]);
        assertTrue(viewCalls.contains("resetRegCodeTimer"));
        // After a refusal the code button is reset, not counted down.
        assertFalse(viewCalls.contains("showRegCodeCountdown"));
    }

    @Test
    public void dissolveSendsTheCommunityAndCodeAndReportsTheMember() {
        // "1234" is the code passed in, and it must be the second API argument.
        presenterAnswering("{\"success\":true}").dissolveCircle(member, "1234");
        assertEquals(7, apiCalls.get(0)[0]);
        assertEquals("1234", apiCalls.get(0)[1]);
        assertTrue(viewCalls.contains("onDissolveSucceeded"));
        assertTrue(viewCalls.contains("hideWaitDialog"));
    }
}
