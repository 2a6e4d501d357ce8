/*
 * Paged-list presenter contract for circles, fixing the shared list presenter's page, response and
 * view types to Circle pages and CircleListView.
 */
package com.m1248.android.mall.circle.mvp;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.circle.Circle;

public interface CircleListPresenter extends BaseListPresenter<GetBaseListPageResultV2<Circle>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>, CircleListView> {
}
