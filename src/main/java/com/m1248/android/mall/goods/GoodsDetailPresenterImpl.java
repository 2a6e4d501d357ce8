/*
 * List presenter for paged Goods results shown in a GoodsDetailView. Loading comes from
 * BaseListPresenterImpl, and an item click cancels that goods item's consignment on the server.
 * The view supplies the API service and the wait dialog, which is shown before the request and
 * hidden in both callbacks. Errors become a toast with the server message.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.Goods;

public class GoodsDetailPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsDetailView> implements GoodsSelectView {

    /**
     * Cancels the goods' consignment and clears its partner flag on success, so its row offers
     * setting the proxy again.
     */
    @Override
    public void onItemClick(final Goods goods) {
        if(!isViewAttached()) return;
        final GoodsDetailView view = getView();
        view.showWaitDialog();
        // Token and user id are read from Application when the click happens and are not cached in
        // the presenter.
        view.createApiService().cancelConsignment(goods.getId(), 50, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient result) {
                        if(!isViewAttached()) return;
                        // The flag is cleared on the caller's own Goods instance before
                        // updateConsignmentGoods, so the view receives the updated object;
                        // swapping these two lines would redraw the old state.
                        goods.setPartnerProduct(false);
                        view.updateConsignmentGoods(goods);
                        view.hideWaitDialog();
                        Application.showToastRes(R.string.tip_cancel_consignment_success);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(!isViewAttached()) return;
                        view.hideWaitDialog();
                        Application.showToast(msg);
                    }
                });
    }

    @Override
    public void showEmptyView() {
        if(!isViewAttached()) return;
        GoodsDetailView view = getView();
    }

    @Override
    public void hideEmptyView() {
        if(!isViewAttached()) return;
    }
}
