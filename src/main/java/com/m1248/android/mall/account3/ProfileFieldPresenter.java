/*
 * Presenter contract for saving the nickname, description or qq value, one at a time.
 */
package com.m1248.android.mall.account3;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ProfileFieldPresenter extends BasePresenter<ProfileFieldView>{
    void updateNickname(String nickname);

    void updateDesc(String description);

    void updateQq(String qq);
}
