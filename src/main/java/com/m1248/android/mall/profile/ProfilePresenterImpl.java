/*
 * Profile presenter built on Mosby's base presenter, adding no behaviour.
 */
package com.m1248.android.mall.profile;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ProfilePresenterImpl extends MvpBasePresenter<ProfileView> implements ProfilePresenter {

}
