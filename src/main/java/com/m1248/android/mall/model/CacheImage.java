package com.m1248.android.mall.model;

/**
 * A local image path and the URL it was uploaded to.
 */
public class CacheImage {
    private String path;
    private String url;

    public CacheImage(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
