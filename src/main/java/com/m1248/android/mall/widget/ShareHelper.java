/*
 * Builds share dialogs and sends either a web page or a bare image to a social platform through
 * the Umeng ShareAction API. Title, URL, text, image and copy text live in fields set by the
 * constructors or setters, and each share reads them at the moment it runs. Every dialog listener
 * dismisses its dialog and then either routes a platform button into shareWeb, copies text to the
 * clipboard, or forwards the button to a ShareCallback method. shareWeb switches to shareImage
 * when only an image is set. The ShareAction callbacks show and hide a wait dialog on the activity
 * and report success to the callback, which needs the activity to be an MBaseActivity.
 */
package com.m1248.android.mall.widget;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.m1248.android.base.R;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.util.ImageUrl;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

public class ShareHelper {
    /**
     * Serves as the dialog context and as the ShareAction host; the share callbacks cast it to
     * MBaseActivity, so another Activity type fails with a ClassCastException once a share starts.
     */
    private Activity activity;
    private String title;
    private String url;
    private String content;
    private String image;
    /**
     * When non-empty, the share dialog's copy button copies this instead of the URL; the invite
     * dialog ignores it.
     */
    private String copyText;
    private ShareCallback callback;
    private boolean enabled = true;

    /**
     * Drawable resource used as the web thumbnail only when there is no image; the default 0 falls
     * through to the app icon.
     */
    private int thumbResId;

    /**
     * 分享数据初始化
     *
     * @param activity
     * @param title    分享标题
     * @param text     分享文字
     * @param url      分享链接地址
     */
    public ShareHelper(Activity activity, String title, String url, String text, ShareCallback callback) {
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.content = text;
        this.callback = callback;
    }

    /**
     * Also takes an image, which makes the image the web thumbnail and allows the image-only share
     * path in shareWeb.
     */
    public ShareHelper(Activity activity, String title, String url, String text, String image, ShareCallback callback) {
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.content = text;
        this.image = image;
        this.callback = callback;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }

    /**
     * 弹出分享对话框
     *
     */
    public void showShareDialog(int shareMode) {
        // shareMode is handed to ShareDialog unchanged; its meaning is decided there.
        final ShareDialog shareDialog = new ShareDialog(getActivity(),shareMode);
        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onShare(SHARE_MEDIA share_media) {
                shareWeb(share_media);
                shareDialog.dismiss();
            }

            @Override
            public void onCopy() {
                shareDialog.dismiss();
                try {
                    // Copies copyText when it is non-empty, otherwise the URL (an empty string if
                    // the URL is null); any exception is printed, and the toast is then skipped.
                    KeyboardUtils.copyToClipboard(TextUtils.isEmpty(getCopyText()) ? getShareUrl() : getCopyText());
                    Application.showToastRes(R.string.link_copy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSms() {
                // onSms is forwarded to onFriendShare, so callers handle it there.
                shareDialog.dismiss();
                if (callback != null) callback.onFriendShare();
            }

            @Override
            public void onQrCode() {
                shareDialog.dismiss();
                // onQrCode is forwarded to onQqShare.
                if (callback != null) callback.onQqShare();
            }

            @Override
            public void onMulti() {
                shareDialog.dismiss();
                // onMulti is forwarded to onQzoneShare.
                if (callback != null) callback.onQzoneShare();
            }

            @Override
            public void onPoster() {
                shareDialog.dismiss();
                // onPoster is forwarded to onCircleShare.
                if (callback != null) callback.onCircleShare();
            }
        });
        shareDialog.show();
    }

    public void showInviteDialog() {
        // Unlike the share dialog, the copy button here always copies the URL, never copyText.
        final ShareInviteDialog inviteDialog = new ShareInviteDialog(getActivity());
        inviteDialog.setCancelable(true);
        inviteDialog.setCanceledOnTouchOutside(true);
        inviteDialog.setShareListener(new ShareInviteDialog.OnInviteShareListener() {
            @Override
            public void onShare(SHARE_MEDIA share_media) {
                shareWeb(share_media);
                inviteDialog.dismiss();
            }

            @Override
            public void onCopy() {
                inviteDialog.dismiss();
                try {
                    KeyboardUtils.copyToClipboard(getShareUrl());
                    Application.showToastRes(R.string.link_copy);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRefresh() {
                inviteDialog.dismiss();
                // onRefresh is forwarded to onFriendShare.
                if (callback != null) callback.onFriendShare();
            }

            @Override
            public void onMulti() {
                inviteDialog.dismiss();
                if (callback != null) callback.onQzoneShare();
            }

            @Override
            public void onPoster() {
                inviteDialog.dismiss();
                if (callback != null) callback.onCircleShare();
            }
        });
        inviteDialog.show();
    }


    public void showPosterDialog(final File file) {
        // The poster file goes to the dialog for display and comes back unchanged through
        // onPosterSaved.
        final SharePosterDialog posterDialog = new SharePosterDialog(activity,file);
        posterDialog.setCancelable(true);
        posterDialog.setCanceledOnTouchOutside(true);
        posterDialog.setShareListener(new SharePosterDialog.OnPosterShareListener() {
            @Override
            public void onShare(SHARE_MEDIA share_media) {
                // Platform buttons still share the helper's title, URL, text and image fields, not
                // the poster file.
                shareWeb(share_media);
                posterDialog.dismiss();
            }

            @Override
            public void onSave() {
                posterDialog.dismiss();
                if (callback != null) callback.onPosterSaved(file);
            }
        });
        posterDialog.show();
    }

    private String getShareTitle() {
        // A null title becomes "" so UMWeb gets a non-null title and the emptiness checks in
        // shareWeb work.
        return null == title ? "" : title;
    }

    private String getShareUrl() {
        return null == url ? "" : url;
    }

    private String getShareContent() {
        // A null content falls back to the title, for example title "Sale" with null content gives
        // the description "Sale"; the title itself may still be null here.
        return null == content ? title : content;
    }

    private int getThumbResId() {
        return thumbResId;
    }

    private String getShareImage() {
        // Runs the thumbnail conversion and writes a log line on every call, and shareWeb may call
        // it up to three times per share.
        String imageUrl = ImageUrl.thumbnail300Clean(image);
        LogUtils.log("ShareHelper", "分享图片:" + imageUrl);
        return imageUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setShareTitle(String title) {
        this.title = title;
    }

    public void setShareUrl(String url) {
        this.url = url;
    }

    public void setShareContent(String content) {
        this.content = content;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    public String getCopyText() {
        return copyText;
    }

    private void shareWeb(SHARE_MEDIA share_media) {
        // The image-only path needs an empty title, empty content and empty URL plus a non-empty
        // image; because content falls back to the title, a null content with an empty title
        // counts as empty.
        if (TextUtils.isEmpty(getShareTitle()) && TextUtils.isEmpty(getShareContent()) && TextUtils.isEmpty(getShareUrl()) && !TextUtils.isEmpty(getShareImage())) {
            shareImage(share_media);
            return;
        }
        // Thumbnail priority: the image URL first, then thumbResId if it is above 0, and otherwise
        // the app icon mipmap.
        UMWeb web = new UMWeb(getShareUrl());
        web.setTitle(getShareTitle());
        web.setDescription(getShareContent());
        if (!TextUtils.isEmpty(getShareImage())) {
            web.setThumb(new UMImage(activity, getShareImage()));
        } else {
            if (getThumbResId() > 0) {
                web.setThumb(new UMImage(activity, getThumbResId()));
            } else {
                web.setThumb(new UMImage(activity, R.mipmap.ic_share_app_icon));
            }
        }
        // The content is sent both as plain text and as the web page's description.
        new ShareAction(activity)
                .withText(getShareContent())
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        MBaseActivity act = (MBaseActivity) activity;
                        // The wait dialog is shown only while the activity is visible; the result,
                        // error and cancel callbacks hide it in every case.
                        if (act != null && act.isVisible()) {
                            act.showWaitDialog("正在跳转分享...", true);
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Only success shows a toast and reaches the callback; errors and cancels
                        // just hide the wait dialog and do not call onShareError.
                        Application.showToastRes(R.string.share_success);
                        MBaseActivity act = (MBaseActivity) activity;
                        if (act != null) {
                            act.hideWaitDialog();
                        }
                        if (callback != null) {
                            callback.onShareSuccess();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        MBaseActivity act = (MBaseActivity) activity;
                        if (act != null) {
                            act.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        MBaseActivity act = (MBaseActivity) activity;
                        if (act != null) {
                            act.hideWaitDialog();
                        }
                    }
                }).share();
    }

    @Nullable
    public static String getScheme(@Nullable Uri uri) {
        // A null Uri gives a null scheme, which makes isHttpUri return false.
        return uri == null ? null : uri.getScheme();
    }

    public static final String SCHEME_HTTPS = "https";
    public static final String SCHEME_HTTP = "http";

    public static boolean isHttpUri(@Nullable Uri uri) {
        String scheme = getScheme(uri);
        // The match is exact against lowercase constants, so a scheme written in upper case is not
        // treated as HTTP.
        return SCHEME_HTTPS.equals(scheme) || SCHEME_HTTP.equals(scheme);
    }

    private void shareImage(SHARE_MEDIA share_media) {
        UMImage image;
        // A value with an http or https scheme is shared as a remote image; anything else, such as
        // "/sdcard/p.png", is treated as a local file path.
        if (isHttpUri(Uri.parse(getShareImage()))) {
            image = new UMImage(activity, getShareImage());
        } else {
            image = new UMImage(activity, new File(getShareImage()));
        }
        // The image-only share sends no text, title or link.
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        MBaseActivity act = (MBaseActivity) activity;
                        if (act != null && act.isVisible()) {
                            act.showWaitDialog("正在跳转分享...", true);
                        }
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Application.showToastRes(R.string.share_success);
                        MBaseActivity act = (MBaseActivity) activity;
                        if (act != null) {
                            act.hideWaitDialog();
                        }
                        if (null != callback) {
                            callback.onShareSuccess();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Unlike shareWeb, the error is printed here before the wait dialog is
                        // hidden.
                        throwable.printStackTrace();
                        MBaseActivity act = (MBaseActivity) activity;
                        if (act != null) {
                            act.hideWaitDialog();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        MBaseActivity act = (MBaseActivity) activity;
                        if (act != null) {
                            act.hideWaitDialog();
                        }
                    }
                }).share();
    }

    /**
     * Receives the buttons that the dialogs forward instead of sharing, plus the share-success
     * result.
     */
    public interface ShareCallback {
        void onShareDismiss();

        void onFriendShare();

        void onCircleShare();

        void onShareSuccess();

        void onShareError();

        void onQqShare();

        void onPosterSaved(File file);

        void onQzoneShare();
    }

    /**
     * No-op implementation, so callers can extend it and override only the callbacks they need.
     */
    public static class EmptyShareCallback implements ShareCallback {

        @Override
        public void onShareDismiss() {

        }

        @Override
        public void onFriendShare() {

        }

        @Override
        public void onCircleShare() {

        }

        @Override
        public void onShareSuccess() {

        }

        @Override
        public void onShareError() {

        }

        @Override
        public void onQqShare() {

        }

        @Override
        public void onPosterSaved(File file) {

        }

        @Override
        public void onQzoneShare() {

        }
    }
}
