/*
 * Presenter contract for the paged message list, built on the generic list presenter typed to a V2
 * page of Message. It adds marking one message read, marking a whole channel read, and opening a
 * category's message center entry.
 */
package com.m1248.android.mall.message;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.model.message.Message;
import com.m1248.android.mall.base.list.BaseListPresenter;

public interface MessageListPresenter
        extends BaseListPresenter<GetBaseListPageResultV2<Message>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>, MessageListView> {
    void markMessageReaded(final Message message);

    void markAllMessagesReaded(int channel);

    void openMessageCategory(int category);
}
