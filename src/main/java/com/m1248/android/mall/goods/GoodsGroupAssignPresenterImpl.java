/*
 * Sends one request that puts the given goods into the given groups. It picks an add call or a
 * move call depending on whether the old group id is positive. The view supplies the API service
 * and the wait dialog. The async callback hides the dialog, then either reports success to the
 * view or toasts the server's message. Loading the group list comes from the inherited list
 * presenter.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.mall.util.StringUtils;

public class GoodsGroupAssignPresenterImpl
        extends BaseListPresenterImpl<GetGoodsGroupListResult, GetBaseListResultClientResponse<GetGoodsGroupListResult>, GoodsGroupAssignView>
        implements GoodsGroupAssignPresenter {

    @Override
    public void assignGoodsToGroups(final long[] goodsIds, final long[] groupIds, final long oldGroupId) {
        // With no view attached, nothing happens: no dialog is shown and no request is sent.
        if (!isViewAttached()) {
            return;
        }
        // The view is kept final so the callbacks can reach it. They still re-check attachment
        // because the request may finish after the view is gone.
        final GoodsGroupAssignView view = getView();
        ApiService apiService = view.createApiService();
        // Both callbacks hide this dialog, but only while the view is still attached.
        view.showWaitDialog();
        // Without a previous group the goods are added, otherwise they are moved from it
        (oldGroupId <= 0 ? apiService.addGoodsToGroup(StringUtils.joinLongs(goodsIds.length, new StringUtils.LongAccessor() {
            @Override
            public long getLong(int index) {
                // Both id arrays reach the API as strings built by StringUtils.joinLongs, which
                // reads each element through this index accessor.
                return goodsIds[index];
            }
        }), StringUtils.joinLongs(groupIds.length, new StringUtils.LongAccessor() {
            @Override
            public long getLong(int index) {
                return groupIds[index];
            }
        }), Application.getAccessToken(), Application.getCurrentUserId())
                : apiService.changeGoodsToGroup(StringUtils.joinLongs(goodsIds.length, new StringUtils.LongAccessor() {
            @Override
            public long getLong(int index) {
                return goodsIds[index];
            }
        }), StringUtils.joinLongs(groupIds.length, new StringUtils.LongAccessor() {
            @Override
            public long getLong(int index) {
                return groupIds[index];
            }
        }), oldGroupId + "", Application.getAccessToken(), Application.getCurrentUserId()))
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient client) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideWaitDialog();
                        // The view is told about the assignment only on success; the error path
                        // just toasts.
                        view.onGoodsGroupAssigned();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        if (!isViewAttached()) {
                            return;
                        }
                        view.hideWaitDialog();
                        // The errorCode is not used; only the message reaches the user.
                        Application.showToast(message);
                    }
                });
    }
}
