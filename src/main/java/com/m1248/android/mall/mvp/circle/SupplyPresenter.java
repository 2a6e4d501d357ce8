/*
 * Presenter contract for loading a member's detail by community id and member id.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.base.list.BasePresenter;

public interface SupplyPresenter extends BasePresenter<SupplyView> {

    void requestMemberDetail(int communityId, int memberId);
}
