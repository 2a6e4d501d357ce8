package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;

/***
 * 列表数据加载逻辑
 */
public interface ClientListPresenter<
        RESULT extends IPagerResult,
        RESP extends GetBaseListResultClientResponse<RESULT>,
        V extends BaseListView<RESULT,RESP>
        >
        extends BaseListPresenter<RESULT,RESP,V>{
}
