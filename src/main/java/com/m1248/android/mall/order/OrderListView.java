/*
 * Generic order list view contract, parameterised by pager result and response type, adding
 * nothing to BaseListView.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.base.list.BaseListView;

public interface OrderListView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>>
        extends BaseListView<RESULT, RESP> {
}
