/*
 * Recruiting screen that shows the shop's invite code with a copy action, loads an invite link
 * through the presenter and opens a share dialog. The presenter reports the link to
 * showInviteLink, which stores it for text sharing. A share to the circle target asks the
 * presenter for a poster, which comes back in showPoster and can be saved to the pictures folder.
 * When no shop is present, init returns before setting the code or refreshing, so no link is
 * requested.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetInviteMemberLinkResult;
import com.m1248.android.mall.base.AppConstants;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.proxy.InviteMemberPresenter;
import com.m1248.android.mall.proxy.InviteMemberPresenterImpl;
import com.m1248.android.mall.proxy.InviteMemberView;
import com.m1248.android.mall.widget.ShareHelper;
import com.midatia.common.kit.util.FileUtils;
import com.midatia.common.kit.util.KeyboardUtils;
import com.m1248.android.model.User;
import com.m1248.android.model.shop.Shop;

import java.io.File;
import java.io.IOException;

public class ProxyInviteActivity extends MBaseActivity implements InviteMemberView {
    @BindView(R.id.tv_code)
    TextView mTvCode;

    /**
     * Null until showInviteLink runs; buildShareText reads its share URL.
     */
    private GetInviteMemberLinkResult inviteLink;

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_proxy_invite;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return newInvitePresenter();
    }

    @NonNull
    public InviteMemberPresenter newInvitePresenter() {
        return new InviteMemberPresenterImpl();
    }


    @Override
    protected void init(Bundle xx) {
        setActionBarTitle("代理招募");
        Shop shop = Application.getShop();
        if (shop == null) {
            return;
        }
        // The code is shown on its own line beneath a fixed label.
        mTvCode.setText("我的大优码"+"\n"+shop.getInviteCode());
        // Starts the load that ends in requestData and the link request.
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean pullToRefresh, boolean userTrigger) {
        // Every refresh requests the invite link again.
        super.requestData(page, pullToRefresh, userTrigger);
        ((InviteMemberPresenter) presenter).loadInviteLink();
    }

    @OnClick(R.id.tv_copy)
    void clickCopy() {
        Shop shop = Application.getShop();
        if (shop == null) {
            return;
        }
        KeyboardUtils.copyToClipboard(shop.getInviteCode());
        Application.showToast("已将大优码复制到剪贴板~");
    }

    @OnClick(R.id.btn_invite)
    void clickInvite() {
        Shop shop = Application.getShop();
        if (shop == null) {
            return ;
        }
        User currentUser = Application.getCurrentUser();
        // Name rules: shop "A" with nickname "B" gives "A-B"; with no nickname but user name "C"
        // it gives "C", dropping the shop prefix; with neither it stays "A-".
        String name="";
        if (shop != null) {
            name = shop.getName() + "-";
        }
        if (!TextUtils.isEmpty(currentUser.getNickname())) {
            name = name + currentUser.getNickname();
        }else if (!TextUtils.isEmpty(currentUser.getUserName())) {
            name = currentUser.getUserName();
        }
        String logo = null;
        if (shop != null) {
            logo = shop.getLogo();
        }
        // The shop logo is preferred for the share image, with the user's avatar as the fallback
        // when the logo is empty.
        if (TextUtils.isEmpty(logo)) {
            logo = currentUser.getAvatar();
        }
        final String finalName = name+"邀请你帮忙卖货！";
        String shareUrl = ((InviteMemberPresenter) presenter).getShareUrl();
        // Without a share URL from the presenter the tap does nothing and no dialog opens.
        if (TextUtils.isEmpty(shareUrl)) {
            return;
        }
        ShareHelper shareHelper = new ShareHelper(this, finalName, shareUrl, "我有好货源，进来看看吧…", logo, new ShareHelper.EmptyShareCallback(){
            @Override
            public void onCircleShare() {
                // The circle option does not share directly; it asks the presenter to build a
                // poster for the shop, which arrives in showPoster.
                super.onCircleShare();
                ((InviteMemberPresenter) presenter).generatePoster(shop);
            }

            @Override
            public void onFriendShare() {
                super.onFriendShare();
                // The friend option shares plain text that includes the stored invite link.
                KeyboardUtils.shareText(ProxyInviteActivity.this, buildShareText(inviteLink));

            }
        });
        shareHelper.setThumbResId(R.mipmap.ic_share_invite_proxy);
        shareHelper.showShareDialog(7);
    }

    /**
     * Uses the same naming rules as clickInvite and appends the invite link's share URL to the
     * fixed message.
     */
    private String buildShareText(GetInviteMemberLinkResult inviteLink) {
        User currentUser = Application.getCurrentUser();
        Shop shop = Application.getShop();
        String name = "";
        if (shop != null) {
            name = shop.getName() + "-";
        }
        if (!TextUtils.isEmpty(currentUser.getNickname())) {
            name = name + currentUser.getNickname();
        } else if (!TextUtils.isEmpty(currentUser.getUserName())) {
            name = currentUser.getUserName();
        }
        return name + "邀请你帮忙卖货！" + inviteLink.getShareUrl();
    }

    @Override
    public void showInviteLink(GetInviteMemberLinkResult inviteLink) {
        // Only stores the link; nothing is redrawn when it arrives.
        this.inviteLink = inviteLink;
    }

    @Override
    public void showPoster(File posterFile) {
        // Title, URL and description are left empty; the poster file path is passed as the image.
        ShareHelper shareHelper = new ShareHelper(this, "", "", "", posterFile.getAbsolutePath(), new ShareHelper.EmptyShareCallback() {
            @Override
            public void onPosterSaved(File posterFile) {
                // The saved copy keeps the poster's file name inside the app's pictures folder,
                // replacing any file already there.
                File destFile = new File(AppConstants.PICTURES_DIR,posterFile.getName());
                try {
                    // Creates the folder if needed; the result of mkdirs is not checked, so a
                    // failure surfaces as an IOException from the copy.
                    destFile.getParentFile().mkdirs();
                    FileUtils.copy(posterFile,destFile);
                    // The media scan broadcast makes the new picture show up in gallery apps.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + destFile.getAbsolutePath())));
                    Application.showToast("海报已保存在："+destFile.getAbsolutePath());
                } catch (IOException e) {
                    // A failed copy is only logged, with no toast shown.
                    e.printStackTrace();
                }
            }
        });
        shareHelper.showPosterDialog(posterFile);
    }
}
