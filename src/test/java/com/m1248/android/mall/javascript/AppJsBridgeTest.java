/*
 * Checks which page URIs AppJsBridge says it handles, and that showMessage shows a toast. No view
 * or network is involved.
 */
package com.m1248.android.mall.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppJsBridgeTest {

    @Test
    public void pageCallsAreAnsweredByTheApp() {
        AppJsBridge bridge = new AppJsBridge();
        // tel: is accepted, and so is the image/preview path of the app scheme. Another path under
        // that scheme is refused, as are http and a string with no scheme.
        assertTrue(bridge.isSupportURI("tel:10086"));
        assertTrue(bridge.isSupportURI("mobile1248://image/preview?urls=[]"));
        assertFalse(bridge.isSupportURI("mobile1248://image/other"));
        assertFalse(bridge.isSupportURI("http://example.org/"));
        assertFalse(bridge.isSupportURI("no-scheme"));
        bridge.showMessage("saved");
        // showMessage puts its text in a toast.
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
