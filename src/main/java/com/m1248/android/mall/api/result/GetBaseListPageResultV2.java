/*
 * Adapts a nested GetBaseListResultV2 page to IPagerResult by forwarding each paging query to it.
 * It also carries credit, deposit and shareInviteUrl beside the page. These extra values take no
 * part in paging, so only the page field drives isLoaded, isLoadEmpty, both sizes and the items.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.api.IPagerResult;

import java.util.ArrayList;
import java.util.List;

public class GetBaseListPageResultV2<D> implements IPagerResult {

    private GetBaseListResultV2<D> page;
    private int credit;
    private int deposit;
    private String shareInviteUrl;

    public GetBaseListResultV2 getPage() {
        return page;
    }

    public void setPage(GetBaseListResultV2 page) {
        this.page = page;
    }

    /**
     * isLoaded, isLoadEmpty, getLoadPageSize and getPageSize dereference page directly, so page
     * must be set before any of them is called, or a NullPointerException is thrown.
     */
    @Override
    public boolean isLoaded() {
        return page.isLoaded();
    }

    @Override
    public boolean isLoadEmpty() {
        return page.isLoadEmpty();
    }

    @Override
    public int getLoadPageSize() {
        return page.getLoadPageSize();
    }

    @Override
    public List<D> getLoadItems() {
        // Only this method tolerates a null page, returning a new empty list instead of
        // delegating.
        return page==null? new ArrayList<D>(): page.getLoadItems();
    }

    @Override
    public int getPageSize() {
        return page.getPageSize();
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public String getShareInviteUrl() {
        return shareInviteUrl;
    }

    public void setShareInviteUrl(String shareInviteUrl) {
        this.shareInviteUrl = shareInviteUrl;
    }
}
