package com.m1248.android.mall.mvp.goods;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.SaveSkuItem;

import java.util.List;

/**
 * Shared by the price and the stock editors of one product.
 */
public interface EditPricePresenter extends BasePresenter<EditPriceView> {

    void requestPublishPreData(long productId);

    void requestSkuList(long productId);

    /**
     * The price of the loaded SKU with these specs, the highest retail price allowed for it; 0
     * when the SKU list is not loaded or holds no such SKU.
     */
    int getMaxRetailPrice(String specs);

    void saveSkuList(List<SaveSkuItem> skus);
}
