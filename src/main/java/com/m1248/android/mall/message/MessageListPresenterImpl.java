/*
 * Adds three actions on top of the generic paged message list presenter: marking one message read,
 * marking a channel read, and opening the message center entry for a category. Each takes the
 * attached view, builds an API service from it, and enqueues a request with the access token and
 * user id. The success callback re-checks that the view is still attached before updating it,
 * because the response can arrive after detachment.
 */
package com.m1248.android.mall.message;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.response.GetMessageCenterInfoResultResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.model.message.Message;
import com.m1248.android.model.message.MessageCenterItem;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;

public class MessageListPresenterImpl
        extends BaseListPresenterImpl<GetBaseListPageResultV2<Message>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>, MessageListView>
        implements MessageListPresenter {
    /**
     * Marks one message read on the server by its id. On success it sets the message's local
     * status and passes that same instance back to the view.
     */
    @Override
    public void markMessageReaded(final Message message) {
        if (!isViewAttached()) return;
        final MessageListView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.setMessageReaded(message.getId(), 0L, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        handleResponse((EmptyResultClientResponse) r);
                    }

                    public void handleResponse(EmptyResultClientResponse r) {
                        if (!isViewAttached()) return;
                        // status 20: message has been read
                        message.setStatus(20);
                        view.showMessageReaded(message);
                    }

                    @Override
                    public void onError(int code, String e) {
                        if (!isViewAttached()) return;
                    }
                });
    }

    /**
     * Marks every message in the given channel read in one request; on success it tells the view
     * without passing any data.
     */
    @Override
    public void markAllMessagesReaded(int channel) {
        if (!isViewAttached()) return;
        final MessageListView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.setMessageReadedAll(channel, Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        handleResponse((EmptyResultClientResponse) r);
                    }

                    public void handleResponse(EmptyResultClientResponse r) {
                        if (!isViewAttached()) return;
                        view.showAllMessagesReaded();
                    }

                    @Override
                    public void onError(int code, String e) {
                        if (!isViewAttached()) return;
                    }
                });
    }

    /**
     * Fetches the whole message center info and searches its items for the requested category,
     * rather than asking the server for that category alone.
     */
    @Override
    public void openMessageCategory(final int category) {
        if (!isViewAttached()) return;
        final MessageListView view = getView();
        ApiService apiService = view.createApiService(ApiService.class);
        apiService.getMessageCenterInfo(Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        handleResponse((GetMessageCenterInfoResultResponse) r);
                    }

                    public void handleResponse(GetMessageCenterInfoResultResponse r) {
                        if (!isViewAttached()) return;
                        // Only the first matching item reaches the view, and if nothing matches
                        // the view is not called. For example, category 3 against items with
                        // categories 1, 3, 3 shows the second item.
                        for (MessageCenterItem message : r.getData().getList()) {
                            if (message.getCategory() == category) {
                                view.showMessageCategory(message);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String e) {
                        if (!isViewAttached()) return;
                    }
                });
    }
}
