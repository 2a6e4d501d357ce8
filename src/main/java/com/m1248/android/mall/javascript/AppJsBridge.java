/*
 * Exposes three methods to page JavaScript: showing a toast, asking whether the app navigator
 * supports a URI, and returning the client type, which is always 1.
 */
package com.m1248.android.mall.javascript;

import android.webkit.JavascriptInterface;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.ActivityNavigator;

public class AppJsBridge {
    @JavascriptInterface
    public void showMessage(String msg){
        Application.showToast(msg);
    }
    @JavascriptInterface
    public boolean isSupportURI(String uri){
        return ActivityNavigator.isSupportURI(uri);
    }
    @JavascriptInterface
    public int getClientType(){
        return 1;
    }
}
