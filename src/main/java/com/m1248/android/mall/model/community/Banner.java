/*
 * Read-only community banner pairing an image with the URL it links to.
 */
package com.m1248.android.mall.model.community;

public class Banner {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
