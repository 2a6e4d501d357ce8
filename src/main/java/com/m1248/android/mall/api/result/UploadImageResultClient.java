/*
 * Holds one url string, with both a getter and a setter.
 */
package com.m1248.android.mall.api.result;

public class UploadImageResultClient {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
