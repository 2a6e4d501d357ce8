/*
 * List view contract for paged IncomeExpensesRecord results and their response wrapper, with no
 * extra callbacks.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.IncomeExpensesRecord;

public interface IncomeExpensesView extends BaseListView<GetBaseListPageResultV2<IncomeExpensesRecord>, GetBaseListResultClientResponse<GetBaseListPageResultV2<IncomeExpensesRecord>>> {

}
