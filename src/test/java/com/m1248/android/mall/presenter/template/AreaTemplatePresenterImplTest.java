/*
 * Checks the industry-list loading state the presenter keeps. After a faked failure it reports
 * failed and not loading, keeps no list and shows nothing; after a success it keeps the one parsed
 * industry and shows it. The flags are read straight after requestIndustries, so these checks
 * assume the faked reply is handled before that call returns.
 */
package com.m1248.android.mall.presenter.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.m1248.android.mall.api.FakeApi;
import com.m1248.android.mall.api.response.GetIndustryListResultResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaTemplatePresenterImplTest {
    private final List<String> viewCalls = new ArrayList<>();
    private final List<Object[]> apiCalls = new ArrayList<>();

    /**
     * Builds a presenter whose API answers with the given JSON, read as a
     * GetIndustryListResultResponse.
     */
    private AreaTemplatePresenterImpl presenterAnswering(String json) {
        AreaTemplatePresenterImpl presenter = new AreaTemplatePresenterImpl();
        presenter.attachView(FakeApi.view(AreaTemplateView.class, json, GetIndustryListResultResponse.class, viewCalls, apiCalls));
        return presenter;
    }

    @Test
    public void aFailedLoadIsReportedAsFailedNotLoading() {
        AreaTemplatePresenterImpl presenter = presenterAnswering("{\"success\":false,\"code\":1001,\"message\":\"no\"}");
        presenter.requestIndustries();
        assertTrue(presenter.isIndustriesLoadFailed());
        assertFalse(presenter.isIndustriesLoading());
        // A failed load leaves the list null, not an empty list.
        assertNull(presenter.getIndustries());
        assertFalse(viewCalls.contains("showIndustries"));
    }

    @Test
    public void loadedIndustriesAreKeptAndShown() {
        // The industries are read from the shopIndustrys array under data; one entry is given
        // here.
        AreaTemplatePresenterImpl presenter = presenterAnswering("{\"success\":true,\"data\":{\"shopIndustrys\":[{\"id\":3,\"name\":\"Food\"}]}}");
        presenter.requestIndustries();
        assertFalse(presenter.isIndustriesLoadFailed());
        assertEquals(1, presenter.getIndustries().size());
        assertTrue(viewCalls.contains("showIndustries"));
    }
}
