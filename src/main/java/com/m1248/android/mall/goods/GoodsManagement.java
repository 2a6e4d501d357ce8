/*
 * Presenter contract for the goods management list. The filter setters and getters shape
 * loadGoodsList, which returns an Observable for one page from the given ApiService, and they also
 * shape getCacheKey. The remaining methods act on a single Goods, such as cancelling tags, selling
 * out, deleting, putting away and sharing.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.model.Goods;

import rx.Observable;

public interface GoodsManagement extends BaseListPresenter<
        GetBaseListPageResultV2<Goods>,
        GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>,
        GoodsManagementView> {
    void setFilter(int status,int stock,long groupId,String keyword);
    void setGroupId(long groupId);
    void shareGoods(Goods goods);
    /**
     * pageNo and pageSize pass straight to whichever endpoint the filters select.
     */
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> loadGoodsList(ApiService apiService,int pageNo,int pageSize);
    int getStatus();
    int getStock();
    String getCacheKey();
    void setKeyword(String keyword);
    @Deprecated
    void cancelConsignment2(Goods goods);
    void cancelAllTags(Goods goods);
    void soldOutSelfOffer(Goods goods);
    void deleteSelfOffer(Goods goods);
    void putawaySelfOffer(Goods goods);
    @Deprecated
    void stopWholesale(Goods goods);
    int getListType();
    long getGroupId();
    @Deprecated
    void cancelVip(Goods goods);
}
