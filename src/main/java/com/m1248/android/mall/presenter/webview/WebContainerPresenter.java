package com.m1248.android.mall.presenter.webview;

import com.m1248.android.mall.base.list.BasePresenter;

/**
 * The web container loads its pages itself; the presenter only ties it to the view.
 */
public interface WebContainerPresenter extends BasePresenter<WebContainerView> {
}
