/*
 * Binds ListPagerPresenter to ListPagerView with the generic response type and declares nothing
 * more; SimpleListPresenterImpl implements it.
 */
package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultResponse;

public interface SimpleListPresenter<
        RESULT extends IPagerResult,
        RESP extends GetBaseListResultResponse<RESULT>,
        V extends ListPagerView<RESULT,RESP>
        >
        extends ListPagerPresenter<RESULT,RESP,V>{
}
