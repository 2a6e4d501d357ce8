/*
 * Presenter contract for the screen that publishes or edits a wholesale listing. The caller sets
 * the source, loads the prepare data, builds one SKU entry per variant and publishes. The price
 * getters read the source so the form can show reference prices.
 */
package com.m1248.android.mall.wholesale;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.WholesalePublishSKU;
import com.m1248.android.model.Goods;
import com.m1248.android.model.wholesale.WholesaleProduct;

import java.util.List;

public interface WholesalePublishContract extends BasePresenter<WholesalePublishView> {


    void setSource(Goods goods, WholesaleProduct wholesaleProduct);

    void loadPublishData();

    void publish(String name, List<WholesalePublishSKU> skuList, String runTime);

    boolean isSingleSku();

    WholesalePublishSKU buildDefaultSku(long limitPrice, int maxPerPerson, int quantityMultiple);

    WholesalePublishSKU buildSku(int i, long limitPrice, int maxPerPerson, int quantityMultiple);

    long getFirstPrice();

    long getFirstCommunityPrice();

    long getSkuPrice(int i);

    long getSkuCommunityPrice(int i);

    boolean hasExcludeDistricts();
}
