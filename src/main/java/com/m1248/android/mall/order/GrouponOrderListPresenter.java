/*
 * Paged list presenter for groupon orders. It binds the generic list presenter implementation and
 * the OrderListPresenter contract to V2 pages of GrouponOrder and a matching OrderListView. It
 * declares no code of its own, so all loading and paging behaviour comes from
 * BaseListPresenterImpl.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.order.groupon.GrouponOrder;

public class GrouponOrderListPresenter
        extends BaseListPresenterImpl<GetBaseListPageResultV2<GrouponOrder>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>>, OrderListView<GetBaseListPageResultV2<GrouponOrder>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>>>>
        implements
        OrderListPresenter<GetBaseListPageResultV2<GrouponOrder>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>>, OrderListView<GetBaseListPageResultV2<GrouponOrder>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GrouponOrder>>>> {

}
