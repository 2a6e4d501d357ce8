/*
 * Wraps one page of coupons together with a fee rate. It answers each IPagerResult paging query by
 * calling the same method on the wrapped GetBaseListResultV2, so the page's own logic decides
 * loaded, empty and size.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.api.IPagerResult;

import java.util.ArrayList;
import java.util.List;

public class GetCouponListPageResultV2<D> implements IPagerResult {

    /**
     * Whole-number rate, stored and returned unchanged.
     */
    private int feeRate;
    private GetBaseListResultV2<D> couponPage;

    @Override
    public boolean isLoaded() {
        return couponPage.isLoaded();
    }

    @Override
    public boolean isLoadEmpty() {
        return couponPage.isLoadEmpty();
    }

    @Override
    public int getLoadPageSize() {
        return couponPage.getLoadPageSize();
    }

    /**
     * This is the only paging method that checks for a missing page. When couponPage is null it
     * returns a fresh empty ArrayList; otherwise it returns the page's own list.
     */
    @Override
    public List<D> getLoadItems() {
        if(couponPage == null){
            return new ArrayList<>();
        }
        return couponPage.getLoadItems();
    }

    @Override
    public int getPageSize() {
        return couponPage.getPageSize();
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public GetBaseListResultV2<D> getCouponPage() {
        return couponPage;
    }

    public void setCouponPage(GetBaseListResultV2<D> couponPage) {
        this.couponPage = couponPage;
    }
}
