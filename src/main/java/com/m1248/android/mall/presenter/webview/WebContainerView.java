/*
 * Screen contract for the web container, adding nothing to BaseView.
 */
package com.m1248.android.mall.presenter.webview;

import com.m1248.android.mall.base.list.BaseView;

public interface WebContainerView extends BaseView {
}
