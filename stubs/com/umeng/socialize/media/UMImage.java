// Stand-in for Umeng share's media.UMImage (not served): an image given by URL, file or resource id.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {

    final String url;
    final File file;

    public UMImage(Context context, String url) {
        this.url = url;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.file = file;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.file = null;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
