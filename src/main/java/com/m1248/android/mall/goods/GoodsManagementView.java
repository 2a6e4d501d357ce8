/*
 * Callbacks that GoodsManagementPresenter makes once its requests and tasks finish: row updates
 * after sell-out, consignment cancel, wholesale stop, VIP cancel, deletion and putaway, a full
 * refresh after all tags are cancelled, and showQrCode with the share image file.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListView;
import com.m1248.android.model.Goods;

import java.io.File;

public interface GoodsManagementView extends BaseListView<GetBaseListPageResultV2<Goods>,GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> {
    void updateGoods(Goods goods);
    void updateProxyPartner(Goods goods);
    void onSoldOut(Goods goods);
    void onDeleted(Goods goods);
    void onPutaway(Goods goods);
    void updateVip(Goods goods);
    void refreshAll();
    void showQrCode(File file);
}
