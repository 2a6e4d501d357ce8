/*
 * Shows the current shop's invite code with a button that copies it, or, when the shop has no code
 * yet, turns that button into a request for a new code. The generate tap goes to the
 * InviteCodePresenter made in newPresenter, which reports back through showInviteCode; that swaps
 * the button to copy mode. Two more taps open dialogs: one with an editable download link that can
 * be copied, and one with a QR code image that can be saved. The right toolbar action opens a web
 * page on the process, and the screen closes at once if no shop is available.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.invitecode.InviteCodePresenter;
import com.m1248.android.mall.invitecode.InviteCodePresenterImpl;
import com.m1248.android.mall.invitecode.InviteCodeView;
import com.m1248.android.mall.util.ImageSaver;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.shop.Shop;
import com.midatia.common.kit.util.KeyboardUtils;

public class PrivateAgentActivity extends MBaseActivity implements InviteCodeView {
    @BindView(R.id.tv_copy_or_generate)
    TextView mTvOpt;

    @BindView(R.id.tv_code)
    TextView mTvCode;

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Delegates to newPresenter so the presenter is always an InviteCodePresenter, which the
        // generate click relies on when it casts the presenter.
        return newPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarRight("操作流程");
        setActionBarTitle("私有分销");
        // Without a shop there is no code to show or generate, so the screen closes before
        // touching any view.
        if (Application.getShop() == null) {
            finish();
            return;
        }
        Shop shop = Application.getShop();
        // An empty or null invite code means none exists yet, so the button asks the presenter to
        // create one.
        if (TextUtils.isEmpty(shop.getInviteCode())) {
            mTvOpt.setText("生成二维码");
            mTvOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((InviteCodePresenter) presenter).generateInviteCode();
                }
            });
        } else {
            mTvCode.setText(shop.getInviteCode());
            mTvOpt.setText("复制");
            mTvOpt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies whatever the code view shows at tap time, so it also works after
                    // showInviteCode has set a new code.
                    KeyboardUtils.copyToClipboard(mTvCode.getText().toString());
                    Application.showToast("已将大优码复制到剪贴板");
                }
            });
        }
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        ActivityNavigator.openWebPage(this, "操作流程", "http://h5.shop.example/activity/agent/handle.html");
    }

    @NonNull
    public InviteCodePresenter newPresenter() {
        return new InviteCodePresenterImpl();
    }

    @OnClick(R.id.tv_link)
    void clickLink() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_edittext, null);
        // The link sits in an editable field, so the user may change it before copying; the text
        // is trimmed when copied.
        final EditText linkEdit = (EditText) view.findViewById(R.id.et_text);
        linkEdit.setText("http://a.app.qq.com/o/simple.jsp?pkgname=com.m1248.android.microshop");
        new CustomDialog.CustomDialogBuilder(PrivateAgentActivity.this)
                .setTitle("APP下载链接")
                .setContent(view)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String link = linkEdit.getText().toString().trim();
                        KeyboardUtils.copyToClipboard(link);
                        Application.showToast("已将链接复制到剪贴板");
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.tv_qrcode)
    void clickQRCode() {
        // The QR dialog shows an image; saving writes the bundled mipmap resource, not the shown
        // view.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tingyshop_qrcode, null);
        new CustomDialog.CustomDialogBuilder(PrivateAgentActivity.this)
                .setTitle("APP下载二维码")
                .setContent(view)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ImageSaver.saveResourceImage(PrivateAgentActivity.this, R.mipmap.tinyshop_qrcode);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void showInviteCode(String code) {
        Application.showToast("大优码已生成");
        mTvCode.setText(code);
        mTvOpt.setText("复制");
        mTvOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.copyToClipboard(mTvCode.getText().toString());
                Application.showToast("已将大优码复制到剪贴板");
            }
        });
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_private_agent;
    }
}
