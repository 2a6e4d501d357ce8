/*
 * View contract that displays a newly generated invite code string.
 */
package com.m1248.android.mall.invitecode;

import com.m1248.android.mall.base.list.BaseView;

public interface InviteCodeView extends BaseView {
    void showInviteCode(String inviteCode);
}
