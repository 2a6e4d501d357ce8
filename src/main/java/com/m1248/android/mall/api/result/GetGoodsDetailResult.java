/*
 * Holds a goods detail answer: the product, its shop and its SKU list. All three are read through
 * getters only.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.Goods;
import com.m1248.android.model.SKU;
import com.m1248.android.model.shop.Shop;

import java.util.List;

public class GetGoodsDetailResult {
    private Goods product;
    private Shop shop;
    private List<SKU> skuList;

    public Goods getProduct() {
        return product;
    }

    public Shop getShop() {
        return shop;
    }

    public List<SKU> getSkuList() {
        return skuList;
    }
}
