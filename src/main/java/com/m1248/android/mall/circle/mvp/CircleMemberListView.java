/*
 * Paged-list view contract for circle members, binding BaseListView to V2 pages of CircleMember
 * and their client response type.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.circle.CircleMember;

public interface CircleMemberListView extends BaseListView<GetBaseListPageResultV2<CircleMember>, GetBaseListResultClientResponse<GetBaseListPageResultV2<CircleMember>>> {
}
