/*
 * Presenter contract for changing the account's gender, given as an int.
 */
package com.m1248.android.mall.account3;

import com.m1248.android.mall.base.list.BasePresenter;

public interface GenderPresenter extends BasePresenter<GenderView> {
    /**
     * 修改性别
     * @param gender
     */
    void updateGender(final int gender);
}
