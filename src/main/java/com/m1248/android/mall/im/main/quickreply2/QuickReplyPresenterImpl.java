/*
 * Sends quick-reply add and update requests for the attached QuickReplyView. Each call shows a
 * wait dialog and enqueues an ApiService request built by the view, carrying the current access
 * token and user id. On success it hides the dialog and reports to onReplyAdded or onReplyUpdated;
 * on error it hides the dialog and toasts the server message. List loading itself comes from
 * BaseListPresenterImpl.
 */
package com.m1248.android.mall.im.main.quickreply2;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetIMQuickReplyListResult;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.im.QuickReply;

public class QuickReplyPresenterImpl extends BaseListPresenterImpl<GetIMQuickReplyListResult,GetBaseListResultClientResponse<GetIMQuickReplyListResult>,QuickReplyView> implements QuickReplyPresenter{


    @Override
    public void addReply(final String content) {
        // Without an attached view there is no ApiService to create and no dialog to show, so the
        // request is skipped.
        if(!isViewAttached()){
            return;
        }
        final QuickReplyView view = getView();
        ApiService apiService = view.createApiService();
        getView().showWaitDialog();
        apiService.addNewReply(content,Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient(){

            @Override
            public void onSuccess(ResultClient result) {
                // The cast assumes this endpoint's callback result is an
                // EmptyResultClientResponse; nothing from it is read.
                handleSuccess((EmptyResultClientResponse)result);
            }

            public void handleSuccess(EmptyResultClientResponse response){
                // The request finishes asynchronously, so the view may have detached in the
                // meantime; this check stops the callback from touching it then.
                if(!isViewAttached()){
                    return;
                }
                view.hideWaitDialog();
                view.onReplyAdded(content);
            }

            @Override
            public void onError(int code, String message) {
                if(!isViewAttached()){
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }

    @Override
    public void updateReply(final QuickReply quickReply) {
        if(!isViewAttached()){
            return;
        }
        final QuickReplyView view = getView();
        ApiService apiService = view.createApiService();
        getView().showWaitDialog();
        apiService.updateReply(quickReply.getId(),quickReply.getContent(),20,Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient(){

            @Override
            public void onSuccess(ResultClient result) {
                handleSuccess((EmptyResultClientResponse)result);
            }

            public void handleSuccess(EmptyResultClientResponse response){
                if(!isViewAttached()){
                    return;
                }
                view.hideWaitDialog();
                // The view receives the same QuickReply it passed in; no server copy replaces it.
                view.onReplyUpdated(quickReply);
            }

            @Override
            public void onError(int code, String message) {
                if(!isViewAttached()){
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
