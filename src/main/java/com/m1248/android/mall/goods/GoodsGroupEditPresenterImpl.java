/*
 * Loads, renames and deletes a single goods group for the attached view through the API service.
 * Each method returns at once when no view is attached, sends the id with the current access token
 * and user id, and handles the reply in a callback that checks attachment again before touching
 * the view. Rename and delete show a wait dialog during the request and show the server message as
 * a toast on error. Load shows no dialog and only passes the group on when it succeeds.
 */
package com.m1248.android.mall.goods;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetGoodsGroupInfoResultResponse;
import com.m1248.android.mall.model.GoodsGroup;

public class GoodsGroupEditPresenterImpl extends MvpBasePresenter<GoodsGroupEditView> implements GoodsGroupEditPresenter {

    @Override
    public void saveGroup(GoodsGroup group, String newGroupName) {
        if(!isViewAttached()){
            return;
        }
        final GoodsGroupEditView view=getView();
        // The callback reports this exact name through onGroupRenamed, because the empty response
        // carries no group data back.
        final String gn=newGroupName;
        ApiService apiService=view.createApiService();
        view.showWaitDialog();
        // The group is identified by its id, and only its name is sent for change.
        apiService.saveGroupInfo(group.getId(),newGroupName,Application.getAccessToken(),Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        EmptyResultClientResponse joResponse=(EmptyResultClientResponse)r;
                        handleGroupSaved(joResponse);
                    }

                    // The dialog is hidden before the view is told, so whatever the view does next
                    // runs with no dialog on screen.
                    public void handleGroupSaved(EmptyResultClientResponse joResponse){
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                        view.onGroupRenamed(gn);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // An error leaves the view unchanged apart from the toast, since
                        // onGroupRenamed is not called and the old name stays in place.
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                        Application.showToast(msg);
                    }
                });
    }

    @Override
    public void deleteGroup(long id) {
        if(!isViewAttached()){
            return;
        }
        final GoodsGroupEditView view=getView();
        ApiService apiService=view.createApiService();
        view.showWaitDialog();
        // Deletion uses the id alone; the view learns only that it succeeded, through
        // onGroupDeleted with no arguments.
        apiService.deleteGroupInfoById(id,Application.getAccessToken(),Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        EmptyResultClientResponse joResponse=(EmptyResultClientResponse)r;
                        handleGroupDeleted(joResponse);
                    }

                    public void handleGroupDeleted(EmptyResultClientResponse joResponse){
                        if(!isViewAttached()){
                            return;
                        }
                        view.hideWaitDialog();
                        view.onGroupDeleted();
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

    @Override
    public void loadGroup(long groupId) {
        if(!isViewAttached()){
            return;
        }
        final GoodsGroupEditView view=getView();
        // Loading shows no wait dialog and hides none afterwards; the group inside the response
        // data goes straight to showGroup.
        view.createApiService().getGroupInfoById(groupId,Application.getAccessToken(),Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        GetGoodsGroupInfoResultResponse joResponse=(GetGoodsGroupInfoResultResponse)r;
                        handleGroupLoaded(joResponse);
                    }

                    public void handleGroupLoaded(GetGoodsGroupInfoResultResponse joResponse){
                        if(!isViewAttached()){
                            return;
                        }
                        view.showGroup(joResponse.getData().getGroup());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if(!isViewAttached()){
                            return;
                        }
                    }
                });
    }
}
