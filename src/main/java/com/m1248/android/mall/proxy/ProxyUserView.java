/*
 * View contract that displays the loaded details of one proxy user.
 */
package com.m1248.android.mall.proxy;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.ProxyUserInfo;

public interface ProxyUserView extends BaseView {
    void showProxyUser(ProxyUserInfo proxyUserInfo);
}
