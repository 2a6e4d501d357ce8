/*
 * Shows a bottom share sheet for an invitation, offering WeChat circle, WeChat friend, copy and
 * poster actions. The constructor inflates and binds the layout and sets it as content; onCreate
 * widens the window to the display width at the bottom. Taps are forwarded to the
 * OnInviteShareListener when one is set and dropped otherwise, and cancel dismisses the dialog.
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

public class ShareInviteDialog extends Dialog implements View.OnClickListener {
    public void setShareListener(OnInviteShareListener shareListener) {
        this.shareListener = shareListener;
    }

    private OnInviteShareListener shareListener;
    @BindView(R.id.tv_wechat_circle)
    TextView circle;
    @BindView(R.id.tv_copy)
    View copy;

    public ShareInviteDialog(Context context) {
        this(context, R.style.Widget_Dialog_Bottom);
    }

    public ShareInviteDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        // Requested before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_share_invite, null);
        // Wires circle and copy plus the four click methods through ShareInviteDialog_ViewBinding,
        // whose lookups throw if any of those ids is missing from dialog_share_invite.
        ButterKnife.bind(this, view);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);

        setContentView(view);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the same bottom placement and full display width as ShareDialog, when the window
        // is first created.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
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

    @OnClick(R.id.tv_copy)
    void clickWechatCopy() {
        if (shareListener != null) {
            shareListener.onCopy();
        }
    }



    /**
     * The poster view has no field in this class; it is reached only through this click binding.
     */
    @OnClick(R.id.tv_poster)
    void clickPoster() {
        if (shareListener != null) {
            shareListener.onPoster();
        }
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    /**
     * From this dialog, onShare receives only WEIXIN_CIRCLE or WEIXIN.
     */
    public interface OnInviteShareListener {
        void onShare(SHARE_MEDIA shareMedia);

        void onPoster();

        void onCopy();

        void onMulti();

        void onRefresh();
    }
}
