/*
 * Declares the interface for the goods-publishing screen's logic. It holds setters for the goods
 * id, category, SKU list and logistics id, and queries over categories, specs, SKUs, media, text
 * and status flags. It also holds actions such as loading categories, showing the spec dialog,
 * previewing and clearing the form. It has no bodies, so the results and any required order of
 * calls come from implementing classes.
 */
package com.m1248.android.mall.goods;

import android.content.Context;

import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.GoodsCategory;
import com.m1248.android.mall.model.PublishGoodsItem;
import com.m1248.android.model.CommunitySku;
import com.m1248.android.model.Goods;
import com.m1248.android.model.LightSKU;
import com.m1248.android.model.LightSpec;
import com.m1248.android.model.SKU;
import com.m1248.android.model.Spec;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameterized with GoodsPublishPreDataView through BasePresenter, so implementations are bound
 * to that view type.
 */
public interface GoodsPublishView extends BasePresenter<GoodsPublishPreDataView> {

    void setGoodsId(long goodsId);

    void previewGoods(Context context, PublishGoodsItem goods);

    void setCategory(GoodsCategory defaultCategory);

    boolean isCategoryValid(GoodsCategory category);

    boolean isCategorySelectable(GoodsCategory category);

    boolean isCategoryDisabled(GoodsCategory category);

    Spec getSpecAt(int index);

    /**
     * Returns an int position, which callers can pass to getSpecAt.
     */
    int findSpecIndex(String specKey);

    List<GoodsCategory> getChildCategories(GoodsCategory category);

    void selectCategory(GoodsCategory category);

    boolean isCategoryAllowed(GoodsCategory category);

    int getLogisticsId();

    /**
     * Returns the concrete ArrayList type rather than List, as do getSkuList and
     * getCommunitySkuList2.
     */
    ArrayList<GetGoodsPublishPreDataResult.Logistics> getLogisticsList();

    boolean isCategoryHidden(GoodsCategory category);

    boolean isCategoryFrozen(GoodsCategory category);

    boolean isDistributeProduct();

    boolean isSupplyProduct();

    List<GoodsCategory> getParentCategories(GoodsCategory category);

    /**
     * Takes the same ArrayList<SKU> type that getSkuList returns.
     */
    void setSkuList(ArrayList<SKU> skuList);

    void setLogisticsId(int logisticsId);

    void loadCategories();

    void showSpecDialog();

    boolean hasSpecs();

    boolean isPublished();

    boolean isDraftSaved();

    List<GoodsCategory> getCategoryPath();

    int getSpecCount();

    LightSpec getLightSpec();

    Goods getGoods();

    List<String> getImageUrls();

    List<String> getVideoUrls();

    boolean isSkuEnabled();

    ArrayList<SKU> getSkuList();

    List<LightSKU> getLightSkuList();

    String getTitle();

    boolean isValid();

    String getDescription();

    void clearForm();

    int getStatus();

    boolean isEditable();

    boolean isReadOnly();

    boolean isSubmitting();

    ArrayList<CommunitySku> getCommunitySkuList2();
}
