/*
 * Reuses BaseListPresenterImpl's loading with its type parameters bound to
 * GetBaseListResultClientResponse, adding no members and only joining that base to
 * ClientListPresenter.
 */
package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;

public class ClientListPresenterImpl<
        RESULT extends IPagerResult,
        RESP extends GetBaseListResultClientResponse<RESULT>,
        V extends BaseListView<RESULT,RESP>
        >
        extends BaseListPresenterImpl<RESULT,RESP,V>
        implements ClientListPresenter<RESULT, RESP, V> {
}
