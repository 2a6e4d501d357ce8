/*
 * Declares a list presenter for the server-paged response type, with the same loadPage signature
 * and its first flag named showLoadingView.
 */
package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultResponse;

public interface ListPagerPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>, V extends ListPagerView<RESULT, RESP>> extends BasePresenter<V> {

    void loadPage(boolean showLoadingView, boolean lazy, int page);

}
