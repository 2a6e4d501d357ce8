// Stand-in for Umeng share's ShareAction (not served). share() hands the text, link or image to the
// platform's app through an ACTION_SEND intent aimed at that app's package: onStart, then onResult once the
// app has taken it, or onError when no such app is installed (the run or test decides which apps exist).
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private String text;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(platform.getPackageName());
        StringBuilder body = new StringBuilder();
        if (web != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            append(body, web.getTitle());
            append(body, web.getDescription());
            append(body, web.getUrl());
        } else {
            append(body, text);
        }
        // A resource-id image has no file or URL and is dropped, and a UMWeb thumb is never sent;
        // Umeng's SDK shares both.
        if (image != null && image.getFile() != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image.getFile()));
        } else {
            if (image != null) {
                append(body, image.getUrl());
            }
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (callback != null) {
            callback.onStart(platform);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        // onCancel is never called here, while Umeng's SDK calls it when the user backs out of the
        // share.
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    private static void append(StringBuilder body, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}
