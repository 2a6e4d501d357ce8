/*
 * Adds no members of its own: paging and loading come entirely from BaseListPresenterImpl,
 * specialised for SettleAccountGoods pages and SettleGoodsView.
 */
package com.m1248.android.mall.account;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.SettleAccountGoods;

public class SettleGoodsPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<SettleAccountGoods>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<SettleAccountGoods>>,
        SettleGoodsView>
        implements SettleGoodsPresenter {

}
