/*
 * View contract that receives the groupon order team loaded by GrouponOrderPresenterImpl.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.model.order.groupon.GrouponOrder;

public interface GrouponOrderView extends BaseView {

    void showGrouponOrder(GrouponOrder groupon);
}
