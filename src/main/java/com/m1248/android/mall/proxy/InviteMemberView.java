/*
 * View contract for showing the loaded invite link and the generated poster file, on top of the
 * base view operations.
 */
package com.m1248.android.mall.proxy;

import com.m1248.android.mall.api.result.GetInviteMemberLinkResult;
import com.m1248.android.mall.base.list.BaseView;

import java.io.File;

public interface InviteMemberView extends BaseView {
    void showInviteLink(GetInviteMemberLinkResult inviteLink);
    void showPoster(File file);
}
