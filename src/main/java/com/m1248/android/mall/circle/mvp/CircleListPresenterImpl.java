/*
 * Adds no code of its own; all loading and paging come from BaseListPresenterImpl, typed here for
 * pages of Circle and CircleListView.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.circle.Circle;

public class CircleListPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<Circle>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>, CircleListView> implements CircleListPresenter {
}
