/*
 * Checks that loading a seckill notice detail passes the id to the API and, depending on the faked
 * JSON reply, drives either the error view or the detail and content views. As the assertions read
 * them, the view's calls land by name in viewCalls and the API's arguments in apiCalls, and both
 * lists are shared by every load in the test.
 */
package com.m1248.android.mall.presenter.seckill;

import static org.junit.Assert.assertEquals;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.GetSecKillActivityNotifyResultResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecKillActivityNotifyDetailPresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    private void load(String json) {
        SecKillActivityNotifyDetailPresenterImpl presenter = new SecKillActivityNotifyDetailPresenterImpl();
        presenter.attachView(FakeApi.view(SecKillActivityNotifyDetailView.class, json, GetSecKillActivityNotifyResultResponse.class, viewCalls, apiCalls));
        presenter.loadDetail(7);
    }

    @Test
    public void aRefusedNoticeShowsTheErrorInsteadOfTheDetail() {
        load("{\"success\":false,\"code\":404,\"message\":\"gone\"}");
        // The first argument of the first API call is the id 7 given to loadDetail.
        assertEquals(7, apiCalls.get(0)[0]);
        assertEquals(Collections.singletonList("showError"), viewCalls);
        // Only viewCalls is cleared, so the second load's view calls are checked alone; apiCalls
        // keeps growing, and the second request would sit at index 1.
        viewCalls.clear();
        load("{\"success\":true,\"data\":{}}");
        assertEquals(Arrays.asList("showDetail", "showContent"), viewCalls);
    }
}
