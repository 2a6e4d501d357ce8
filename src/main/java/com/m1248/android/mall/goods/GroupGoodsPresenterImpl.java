/*
 * Adds goods to a group or removes them from it, one request per call, while the inherited list
 * presenter pages the group's goods. Each call shows the view's wait dialog and joins the goods
 * ids into one string with StringUtils.joinLongs. On completion it hides the dialog, then either
 * calls a refresh hook on the view or toasts the error message.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.model.Goods;

public class GroupGoodsPresenterImpl
        extends BaseListPresenterImpl<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView>
        implements GroupGoodsPresenter {

    @Override
    public void addGoods(final long[] goodsIds, final GoodsGroup group) {
        // With no view attached, the call is dropped before any dialog or request.
        if (!isViewAttached()) {
            return;
        }
        final GoodsListView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        // The group must not be null because its id is read here; for adding, the id is sent as a
        // decimal string.
        apiService.addGoodsToGroup(StringUtils.joinLongs(goodsIds.length, new StringUtils.LongAccessor() {
            @Override
            public long getLong(int index) {
                return goodsIds[index];
            }
        }), group.getId() + "", Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideWaitDialog();
                        // After a successful add, the view's onRefreshStart is called.
                        view.onRefreshStart();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideWaitDialog();
                        // Errors are only toasted, and no refresh hook is called.
                        Application.showToast(message);
                    }
                });
    }

    @Override
    public void removeGoods(final long[] goodsIds, GoodsGroup group) {
        if (!isViewAttached()) {
            return;
        }
        final GoodsListView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        // Here the group id is passed to removeGoodsFromGroup as a long, unlike addGoods, and the
        // group is read only for that id.
        apiService.removeGoodsFromGroup(StringUtils.joinLongs(goodsIds.length, new StringUtils.LongAccessor() {
            @Override
            public long getLong(int index) {
                return goodsIds[index];
            }
        }), group.getId(), Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        // The callback may run after the view has detached, so it re-checks first
                        // and otherwise skips both hiding the dialog and the view update.
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideWaitDialog();
                        // After a successful removal, the view's onRefreshEnd is called, not
                        // onRefreshStart.
                        view.onRefreshEnd();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideWaitDialog();
                        Application.showToast(message);
                    }
                });
    }
}
