/*
 * Contract for loading the details of one proxy user by id.
 */
package com.m1248.android.mall.proxy;

import com.m1248.android.mall.base.list.BasePresenter;

public interface ProxyUserPresenter extends BasePresenter<ProxyUserView> {
    void loadProxyUser(long proxyUserId);
}
