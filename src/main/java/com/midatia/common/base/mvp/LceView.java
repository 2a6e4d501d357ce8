package com.midatia.common.base.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Loading / content / empty / error display plus refresh and paging, as TMvpLceActivity and
 * BaseLceFragment implement it.
 */
public interface LceView extends MvpView {

    void showLoading();

    void showContent();

    void showEmpty(String message);

    void showError(String message, int errorCode);

    void refresh(boolean pullToRefresh);

    void refresh(boolean pullToRefresh, boolean force);

    void loadMore();

    void executeOnLoadFinish();
}
