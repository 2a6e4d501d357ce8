/*
 * Presenter contract for loading one groupon order, by groupon id, into a GrouponOrderView.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.base.list.BasePresenter;

public interface GrouponOrderPresenter extends BasePresenter<GrouponOrderView> {

    void loadGrouponOrder(long grouponId);
}
