/*
 * Generic order list presenter contract: it ties together a pager result type, its list response
 * wrapper and a matching list view, and adds nothing to BaseListPresenter.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.base.list.BaseListView;

public interface OrderListPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends BaseListView<RESULT, RESP>>
        extends BaseListPresenter<RESULT, RESP, V> {

}
