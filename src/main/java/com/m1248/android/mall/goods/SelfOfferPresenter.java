/*
 * List presenter contract for self-offered Goods that adds batch actions on top of list loading,
 * each taking an array of goods ids.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.Goods;

public interface SelfOfferPresenter extends BaseListPresenter<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, SelfOfferView> {

    void soldOut(long[] ids);

    void deleteSelfOffer(long[] ids);

    void putawaySelfOffer(long[] ids);
}
