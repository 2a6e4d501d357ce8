/*
 * Ties the web container view to the Mosby presenter lifecycle and adds no behaviour of its own.
 */
package com.m1248.android.mall.presenter.webview;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class WebContainerPresenterImpl extends MvpBasePresenter<WebContainerView> implements WebContainerPresenter {
}
