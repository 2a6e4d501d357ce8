/*
 * Takes all its paging, caching and error handling from BaseListPresenterImpl2 unchanged and adds
 * nothing beyond giving that behavior the SimpleListPresenter type.
 */
package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultResponse;

public class SimpleListPresenterImpl<
        RESULT extends IPagerResult,
        RESP extends GetBaseListResultResponse<RESULT>,
        V extends ListPagerView<RESULT,RESP>
        >
        extends BaseListPresenterImpl2<RESULT,RESP,V>
        implements SimpleListPresenter<RESULT, RESP, V> {

}
