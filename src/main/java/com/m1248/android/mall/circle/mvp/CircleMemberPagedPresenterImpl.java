/*
 * Adds no code of its own; loading and paging come entirely from BaseListPresenterImpl, typed here
 * for pages of CircleMember and CircleMemberPagedView.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.circle.CircleMember;

public class CircleMemberPagedPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<CircleMember>, GetBaseListResultClientResponse<GetBaseListPageResultV2<CircleMember>>, CircleMemberPagedView> implements CircleMemberPagedPresenter {
}
