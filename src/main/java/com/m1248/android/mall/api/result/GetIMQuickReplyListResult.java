/*
 * Adapts the userReplays list of QuickReply items to IPagerResult, with every answer derived from
 * that list and a null list treated as not loaded and empty.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.model.im.QuickReply;

import java.util.List;

public class GetIMQuickReplyListResult implements IPagerResult<QuickReply> {
    private List<QuickReply> userReplays;


    public List<QuickReply> getUserReplays() {
        return userReplays;
    }

    public void setUserReplays(List<QuickReply> userReplays) {
        this.userReplays = userReplays;
    }

    @Override
    public boolean isLoaded() {
        return userReplays != null;
    }

    @Override
    public boolean isLoadEmpty() {
        return userReplays == null || userReplays.size() <= 0;
    }

    @Override
    public int getLoadPageSize() {
        return userReplays == null ? 0 : userReplays.size();
    }

    @Override
    public List<QuickReply> getLoadItems() {
        return userReplays;
    }

    @Override
    public int getPageSize() {
        // Unlike the other list results, the page size here equals the loaded count. Five replies
        // give 5, and a null list gives 0.
        return getLoadPageSize();
    }
}
