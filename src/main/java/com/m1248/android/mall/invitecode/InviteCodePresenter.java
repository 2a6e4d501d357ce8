/*
 * Contract for a presenter that asks the server to generate a new invite code.
 */
package com.m1248.android.mall.invitecode;

import com.m1248.android.mall.base.list.BasePresenter;

public interface InviteCodePresenter extends BasePresenter<InviteCodeView> {
    void generateInviteCode();
}
