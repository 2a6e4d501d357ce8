/*
 * Creates a goods group on the server and reports the outcome to the attached view. addGroup shows
 * a wait dialog and sends the name with the current access token and user id. On success it hands
 * the returned group to onGroupAdded; on error it hides the dialog and shows the server message as
 * a toast.
 */
package com.m1248.android.mall.goods;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.AddGoodsGroupResultResponse;

public class AddGoodsGroupPresenterImpl extends MvpBasePresenter<AddGoodsGroupView> implements AddGoodsGroupPresenter {
    @Override
    public void addGroup(String groupName) {
        // Without an attached view there is nothing to build the API service from, so no request
        // is made.
        if(!isViewAttached()){
            return;
        }
        final AddGoodsGroupView view=getView();
        ApiService apiService=view.createApiService();
        view.showWaitDialog();
        apiService.addGroupInfo(groupName,Application.getAccessToken(),Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        AddGoodsGroupResultResponse joResponse=(AddGoodsGroupResultResponse)r;
                        handleGroupAdded(joResponse);
                    }

                    public void handleGroupAdded(AddGoodsGroupResultResponse joResponse){
                        // The view may detach while the request is in flight; this check keeps the
                        // callback from touching a view that is gone.
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                        view.onGroupAdded(joResponse.getData().getGroup());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                        Application.showToast(msg);
                    }
                });
    }
}
