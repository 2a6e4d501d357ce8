/*
 * View contract for the paged message list. It adds callbacks for one message marked read (its
 * status already updated), all messages of a channel marked read, and the message center entry
 * matching a requested category.
 */
package com.m1248.android.mall.message;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.model.message.Message;
import com.m1248.android.model.message.MessageCenterItem;
import com.m1248.android.mall.base.list.BaseListView;

public interface MessageListView extends BaseListView<GetBaseListPageResultV2<Message>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Message>>> {

    void showMessageReaded(Message message);

    void showMessageCategory(MessageCenterItem message);

    void showAllMessagesReaded();
}
