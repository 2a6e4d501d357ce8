/*
 * Presenter contract for the profile screen; it declares no methods.
 */
package com.m1248.android.mall.profile;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ProfilePresenter extends BasePresenter<ProfileView>{

}
