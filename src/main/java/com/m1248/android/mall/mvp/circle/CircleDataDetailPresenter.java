/*
 * Presenter contract that loads one member's detail, keyed by both community id and member id.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.base.list.BasePresenter;

public interface CircleDataDetailPresenter extends BasePresenter<CircleDataDetailView> {

    void requestMemberDetail(int communityId, int memberId);
}
