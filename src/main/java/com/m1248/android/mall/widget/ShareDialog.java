/*
 * Shows a bottom-anchored share sheet whose visible targets depend on an integer type fixed at
 * construction. The constructor inflates the layout, binds its views through ButterKnife, hides
 * targets according to the type and sets the content. onCreate later stretches the window to the
 * display width. Each target tap goes through a click method that forwards to the OnShareListener,
 * either as onShare with a SHARE_MEDIA value or as one of the dedicated callbacks, and does
 * nothing while no listener is set; cancel dismisses the dialog.
 */
package com.m1248.android.mall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.base.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Can be called before or after show, since each click handler reads the field at tap time;
     * passing null makes every target do nothing.
     */
    public void setShareListener(OnShareListener shareListener) {
        this.shareListener = shareListener;
    }

    private OnShareListener shareListener;
    @BindView(R.id.tv_qq)
    TextView qq;
    @BindView(R.id.tv_qzone)
    TextView qzone;
    @BindView(R.id.tv_wechat_circle)
    TextView circle;
    @BindView(R.id.tv_sms)
    View sms;

    @BindView(R.id.tv_copy)
    View copy;
    @BindView(R.id.tv_qrcode)
    View qrcode;
    @BindView(R.id.tv_sms_2)
    View sms2;
    @BindView(R.id.tv_sms_3)
    View sms3;
    @BindView(R.id.tv_empty)
    View empty;
    @BindView(R.id.tv_empty_2)
    View empty2;

    @BindView(R.id.ly_line2)
    View line2;
    @BindView(R.id.ly_line3)
    View line3;

    @BindView(R.id.tv_weibo)
    View weibo;
    @BindView(R.id.tv_weibo_2)
    View weibo2;
    @BindView(R.id.tv_poster)
    View poster;
    @BindView(R.id.tv_wechat_multi)
    View multi;


    int type;

    /**
     * Uses the bottom-dialog style as the default theme.
     */
    public ShareDialog(Context context, int type) {
        this(context, type, R.style.Widget_Dialog_Bottom);
    }


    public ShareDialog(Context context, int type, int theme) {
        super(context, theme);
        setupView(context, type);
    }

    private void setupView(Context context, int type) {
        // Must run before setContentView below, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because setContentView supplies the dialog's window as the
        // container afterwards.
        View view = inflater.inflate(R.layout.dialog_share, null);
        // Fills the @BindView fields and wires the @OnClick methods through
        // ShareDialog_ViewBinding; it has to come before the switch, which dereferences those
        // fields.
        ButterKnife.bind(this, view);
        // The cancel button is wired by hand to this class's onClick rather than through an
        // annotation.
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        this.type = type;
        // each dialog type hides the share targets it does not offer
        switch (type) {
            // Type 1 keeps qq, qzone, circle, weibo, sms, copy and the first empty cell, and
            // removes poster, multi, qrcode, the second and third SMS cells, the second Weibo cell
            // and empty2.
            case 1:
                poster.setVisibility(View.GONE);
                multi.setVisibility(View.GONE);
                sms3.setVisibility(View.GONE);
                weibo2.setVisibility(View.GONE);
                qrcode.setVisibility(View.GONE);
                sms2.setVisibility(View.GONE);
                empty2.setVisibility(View.GONE);
                break;
            case 4:
                poster.setVisibility(View.GONE);
                weibo.setVisibility(View.GONE);
                sms3.setVisibility(View.GONE);
                qrcode.setVisibility(View.GONE);
                sms2.setVisibility(View.GONE);
                sms.setVisibility(View.GONE);
                break;
            case 6:
                poster.setVisibility(View.GONE);
                // Hiding the line2 container removes everything inside it in one call, in addition
                // to the individual cells hidden below.
                line2.setVisibility(View.GONE);
                sms.setVisibility(View.GONE);
                multi.setVisibility(View.GONE);
                weibo.setVisibility(View.GONE);
                break;
            case 7:
                // Unlike the other cases, which only hide poster, this case sets it visible
                // explicitly.
                poster.setVisibility(View.VISIBLE);
                multi.setVisibility(View.GONE);
                weibo.setVisibility(View.GONE);
                sms3.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                empty2.setVisibility(View.GONE);
                break;
            // Any other type, including 0 or negative values, shows the layout exactly as
            // inflated.
            default:
                break;
        }
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first created on show, so the window exists; BOTTOM gravity plus
        // the full display width make the sheet span the bottom of the screen edge to edge.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Uses the display's pixel width; the height stays as the theme and layout give it.
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
    }




    @OnClick(R.id.tv_poster)
    void clickPoster() {
        if (shareListener != null) {
            shareListener.onPoster();
        }
    }

    @OnClick(R.id.tv_wechat_multi)
    void clickMulti() {
        if (shareListener != null) {
            shareListener.onMulti();
        }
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
     * Both Weibo cells map to the same SINA share, so whichever one the type leaves visible
     * behaves the same.
     */
    @OnClick({R.id.tv_weibo, R.id.tv_weibo_2})
    void clickWechatWeonp() {
        if (shareListener != null) {
            shareListener.onShare(SHARE_MEDIA.SINA);
        }
    }

    @OnClick(R.id.tv_copy)
    void clickWechatCopy() {
        if (shareListener != null) {
            shareListener.onCopy();
        }
    }

    @OnClick(R.id.tv_qrcode)
    void clickQRCode() {
        if (shareListener != null) {
            shareListener.onQrCode();
        }
    }

    /**
     * All three SMS cells share one callback; the type switch decides which of them the user can
     * see.
     */
    @OnClick({R.id.tv_sms, R.id.tv_sms_2, R.id.tv_sms_3})
    void clickSMS() {
        if (shareListener != null) {
            shareListener.onSms();
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_cancel is registered to this listener, in setupView; the other views are routed
        // through the annotated methods.
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    /**
     * The host implements these callbacks; onShare carries the chosen SHARE_MEDIA platform, while
     * poster, copy, QR code, SMS and multi each have their own method with no platform argument.
     */
    public interface OnShareListener {
        void onShare(SHARE_MEDIA shareMedia);

        void onPoster();

        void onCopy();

        void onQrCode();

        void onSms();

        void onMulti();
    }
}
