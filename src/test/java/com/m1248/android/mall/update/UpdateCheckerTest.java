/*
 * Checks how UpdateChecker.toUpdateResponse turns the server's latest-version record and the
 * installed version code into an offer. A higher code gives an update carrying the server's
 * version name, text, download path and force flag. An equal or lower code, or no record at all,
 * gives null.
 */
package com.m1248.android.mall.update;

import com.google.gson.Gson;
import com.m1248.android.mall.api.response.GetCheckUpdateResultClientResponse;
import com.m1248.android.mall.api.result.CheckUpdateResult;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UpdateCheckerTest {

    /**
     * Wraps the given JSON as data.lastVersion of a successful reply and parses it with Gson, so
     * each test writes only the version object; passing "null" makes getLastVersion return null.
     */
    private static CheckUpdateResult lastVersion(String json) {
        return new Gson().fromJson("{\"success\":true,\"code\":0,\"data\":{\"lastVersion\":" + json + "}}",
                GetCheckUpdateResultClientResponse.class).getData().getLastVersion();
    }

    @Test
    public void aNewerVersionIsOfferedWithTheServersText() {
        UpdateResponse update = UpdateChecker.toUpdateResponse(lastVersion("{\"packageName\":\"com.m1248.android.mall\","
                + "\"versionCode\":200,\"versionName\":\"2.0.0\",\"description\":\"修复若干问题\","
                + "\"url\":\"http://127.0.0.1/mall-2.0.0.apk\",\"force\":true}"), 199);
        assertTrue(update.isUpdate());
        assertEquals("2.0.0", update.getVersion());
        assertEquals("修复若干问题", update.getDescription());
        assertEquals("http://127.0.0.1/mall-2.0.0.apk", update.getPath());
        assertTrue(update.isForce());
    }

    @Test
    public void theSameOrAnOlderVersionOrNoneIsNoUpdate() {
        // 200 against an installed 200 gives no update, so the server's code must be strictly
        // greater.
        assertNull(UpdateChecker.toUpdateResponse(lastVersion("{\"versionCode\":200,\"versionName\":\"2.0.0\"}"), 200));
        assertNull(UpdateChecker.toUpdateResponse(lastVersion("{\"versionCode\":150,\"versionName\":\"1.5.0\"}"), 200));
        assertNull(UpdateChecker.toUpdateResponse(lastVersion("null"), 0));
    }
}
