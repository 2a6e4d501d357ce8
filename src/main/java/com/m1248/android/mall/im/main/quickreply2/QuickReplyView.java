/*
 * Callbacks the quick-reply presenter uses: the base list-view contract plus one notice per
 * successful add or update, each sent after the wait dialog is hidden.
 */
package com.m1248.android.mall.im.main.quickreply2;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetIMQuickReplyListResult;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.im.QuickReply;

public interface QuickReplyView extends BaseListView<GetIMQuickReplyListResult,GetBaseListResultClientResponse<GetIMQuickReplyListResult>>{

    void onReplyUpdated(QuickReply quickReply);
    void onReplyAdded(String content);
}
