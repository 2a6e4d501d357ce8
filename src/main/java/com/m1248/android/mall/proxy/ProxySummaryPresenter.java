/*
 * Contract for a paged list presenter over ProxyData pages that also loads a separate summary; the
 * list paging comes from the BaseListPresenter type parameters.
 */
package com.m1248.android.mall.proxy;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.model.ProxyData;

public interface ProxySummaryPresenter extends BaseListPresenter<GetBaseListPageResultV2<ProxyData>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyData>>, ProxySummaryView> {
    void loadProxySummary();
}
