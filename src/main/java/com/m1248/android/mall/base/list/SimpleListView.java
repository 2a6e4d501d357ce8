/*
 * Gives ListPagerView a simple-list name with no extra methods, so an implementing view must
 * provide every ListPagerView callback.
 */
package com.m1248.android.mall.base.list;

import com.m1248.android.mall.api.IPagerResult;
import com.m1248.android.mall.api.response.GetBaseListResultResponse;

public interface SimpleListView<RESULT extends IPagerResult,
        RESP extends GetBaseListResultResponse<RESULT>>
        extends ListPagerView<RESULT,RESP> {

}
