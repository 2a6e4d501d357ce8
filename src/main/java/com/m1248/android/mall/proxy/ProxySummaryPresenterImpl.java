/*
 * Extends the shared list presenter with one extra request that fetches the proxy summary for the
 * current user and passes it to showProxySummary. Paging of the ProxyData list is inherited
 * unchanged; the summary call runs independently of it and shows no loading state of its own.
 */
package com.m1248.android.mall.proxy;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.response.GetProxySummaryResultResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.mall.model.ProxyData;

public class ProxySummaryPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<ProxyData>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<ProxyData>>, ProxySummaryView>
        implements ProxySummaryPresenter {
    @Override
    public void loadProxySummary() {
        if (!isViewAttached()) {
            return;
        }
        final ProxySummaryView view=getView();
        // The request is asynchronous, so both callbacks re-check attachment because the view may
        // be gone when the reply arrives.
        view.createApiService().getProxyDataSummary(Application.getAccessToken(),
                Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                handleSummary((GetProxySummaryResultResponse) response);
            }

            public void handleSummary(GetProxySummaryResultResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                view.showProxySummary(response.getData());
            }

            @Override
            public void onError(int status, String message) {
                // A failure only shows the server message as a toast; whatever summary the view
                // already shows stays as it is.
                if (!isViewAttached()) {
                    return;
                }
                Application.showToast(message);
            }
        });
    }
}
