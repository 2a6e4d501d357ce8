/*
 * View contract for a paged ProxyData list whose page and response types match
 * ProxySummaryPresenter, plus a method to display the separately loaded summary.
 */
package com.m1248.android.mall.proxy;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.mall.model.ProxyData;
import com.m1248.android.mall.model.ProxySummary;

public interface ProxySummaryView extends BaseListView<GetBaseListPageResultV2<ProxyData>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyData>>> {
    void showProxySummary(ProxySummary summary);
}
