/*
 * Paged-list view contract for circles, binding BaseListView to V2 pages of Circle and their
 * client response type.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.circle.Circle;

public interface CircleListView extends BaseListView<GetBaseListPageResultV2<Circle>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> {
}
