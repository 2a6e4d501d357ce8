package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;

/***
 * 列表数据加载逻辑
 */
public interface ClientListView<RESULT extends IPagerResult,
        RESP extends GetBaseListResultClientResponse<RESULT>>
        extends BaseListView<RESULT,RESP>{
}
