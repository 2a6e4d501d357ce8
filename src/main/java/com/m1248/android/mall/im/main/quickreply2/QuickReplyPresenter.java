/*
 * Declares the quick-reply list presenter: the base list loading plus two write calls, updateReply
 * and addReply, whose outcomes come back through QuickReplyView.
 */
package com.m1248.android.mall.im.main.quickreply2;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetIMQuickReplyListResult;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.im.QuickReply;

public interface QuickReplyPresenter extends BaseListPresenter<GetIMQuickReplyListResult,GetBaseListResultClientResponse<GetIMQuickReplyListResult>,QuickReplyView> {

    void updateReply(QuickReply quickReply);
    void addReply(String content);
}
