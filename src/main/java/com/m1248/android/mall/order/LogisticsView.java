/*
 * View that displays one fetched logistics detail result.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.api.result.GetLogisticsDetailResult;
import com.m1248.android.mall.base.list.BaseView;

public interface LogisticsView extends BaseView {
  void showLogistics(GetLogisticsDetailResult data);
}
