/*
 * Shows a full-screen dialog previewing a poster image file. The preview is sized to fit the
 * screen at the file's aspect ratio, and a close button is placed beside it. The constructor
 * inflates and binds the layout and starts loading the image. It then reads only the file's
 * dimensions to size the ImageView, and positions and wires the close button. show stretches the
 * window over the whole screen with no decor padding, and share and save taps are forwarded to the
 * OnPosterShareListener when one is set.
 */
package com.m1248.android.mall.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.base.R;
import com.m1248.android.mall.util.ImageLoader;
import com.midatia.common.kit.util.KeyboardUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

public class SharePosterDialog extends Dialog {
    public void setShareListener(OnPosterShareListener shareListener) {
        this.shareListener = shareListener;
    }

    private OnPosterShareListener shareListener;

    public SharePosterDialog(@NonNull Context context, File file) {
        super(context, R.style.Widget_DialogFullScreen);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_invite_poster, null);
        // Connects the @OnClick methods below to the views in the inflated layout.
        ButterKnife.bind(this, view);
        ImageView imageView = view.findViewById(R.id.iv_poster);
        // file must be non-null, as its path is read here and again below.
        ImageLoader.loadRounded(imageView, file.getAbsolutePath(), 4);
        setContentView(view);

        // The cast assumes iv_poster sits in a RelativeLayout; any other parent type throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is decoded, so outWidth and outHeight are filled without allocating a
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        float ratio;
        // BitmapFactory leaves the sizes non-positive when the file cannot be decoded, so this
        // guard avoids a zero or negative ratio and falls back to a fixed one.
        if (options.outHeight > 0 && options.outWidth > 0) {
            // The ratio is height over width, so a 1000x2000 px image gives 2.0.
            ratio = options.outHeight * 1.0f / options.outWidth;
        } else {
            ratio = 1.7786666f;
        }
        float maxHeight = KeyboardUtils.getScreenHeight() - KeyboardUtils.dp2px(160f);
        float maxWidth = KeyboardUtils.getScreenWidth() - KeyboardUtils.dp2px(40f);
        // Gives the width the image would take at the full maxHeight. On a 1080x1920 px screen
        // where dp2px(160f) is 480 and dp2px(40f) is 120, maxHeight is 1440 and maxWidth is 960. A
        // ratio of 2.0 gives 720, which is less than 960, so the preview is 720x1440. A ratio of
        // 0.5 gives 2880, which is too wide, so the else branch yields 960x480.
        float calculatedWidth = maxHeight / ratio;
        int finalHeight;
        int finalWidth;
        if (calculatedWidth < maxWidth) {
            finalHeight = (int) maxHeight;
            finalWidth = (int) calculatedWidth;
        } else {
            finalHeight = (int) (ratio * maxWidth);
            finalWidth = (int) maxWidth;
        }
        layoutParams.width = finalWidth;
        layoutParams.height = finalHeight;
        imageView.setLayoutParams(layoutParams);

        int closeButtonWidth = (int) KeyboardUtils.dp2px(13f);
        View closeButton = view.findViewById(R.id.iv_close);
        RelativeLayout.LayoutParams closeLayoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        // The right margin is half the width left beside the image minus 13 dp; with the 720 px
        // preview and dp2px(13f) at 39, that is (1080-720)/2 - 39 = 141.
        float margin = ((KeyboardUtils.getScreenWidth() - finalWidth) / 2f);
        margin = margin - closeButtonWidth;
        // Takes the screen height minus 100 dp and the status bar, centres the image in what
        // remains, then steps back by 13 dp; on a tall preview the result can be negative, and it
        // is truncated to an int.
        float topMargin = (KeyboardUtils.getScreenHeight() - KeyboardUtils.dp2px(100f) - KeyboardUtils.getStatusBarHeight() - finalHeight) / 2f;
        topMargin = topMargin - closeButtonWidth;
        closeLayoutParams.topMargin = (int) topMargin;
        closeLayoutParams.rightMargin = (int) margin;
        closeButton.setLayoutParams(closeLayoutParams);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Attributes are changed after super.show, once the window exists; MATCH_PARENT in both
        // directions makes the window cover the screen.
        super.show();
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        lay.gravity =  Gravity.BOTTOM;
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.MATCH_PARENT;
        View decorView = getWindow().getDecorView();
        // Zeroing the decor view's padding removes any padding the theme's window background adds,
        // so the content reaches the screen edges.
        decorView.setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lay);
    }

    @OnClick(R.id.tv_wechat_circle)
    void clickWechatCircle() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    @OnClick(R.id.tv_wechat_firend)
    void clickWechatFriend() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.WEIXIN);
        }
    }

    @OnClick(R.id.tv_qq)
    void clickWechatQQ() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.QQ);
        }
    }

    @OnClick(R.id.tv_qzone)
    void clickWechatQZONE() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.QZONE);
        }
    }

    /**
     * This dialog binds only one Weibo id, unlike ShareDialog's two.
     */
    @OnClick({R.id.tv_weibo})
    void clickWechatWeonp() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.SINA);
        }
    }

    /**
     * Save has its own callback with no platform argument.
     */
    @OnClick(R.id.tv_save)
    void clickSave() {
        if (shareListener != null) {
            shareListener.onSave();
        }
    }

    public interface OnPosterShareListener {
        void onShare(SHARE_MEDIA shareMedia);

        void onSave();
    }
}
