/*
 * Presenter for the manage screen, whose refresh callback does no work.
 */
package com.m1248.android.mall.webpage.presenter;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class ManagePresenter extends MvpBasePresenter<ManageBaseView> implements ManageView{


    @Override
    public void onRefresh() {
    }
}
