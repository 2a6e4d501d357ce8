/*
 * Drives the publish form for a wholesale listing built either from a Goods item or from an
 * existing wholesale product. setSource must run first, with at least one of the two non-null.
 * When the Goods item is set it wins in every lookup except the excluded-district check; otherwise
 * the wholesale product is used. loadPublishData fetches the form's prepare data and replaces the
 * stored wholesale product with the model the server returns, so later lookups in edit mode read
 * that model. publish serialises the SKU entries to JSON and posts them with two ids derived from
 * the source.
 */
package com.m1248.android.mall.wholesale;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.WholesalePublishPrepareDataResultResponse;
import com.m1248.android.mall.model.WholesalePublishSKU;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SkuSpec;
import com.m1248.android.model.wholesale.ProductSKU;
import com.m1248.android.model.wholesale.WholesaleProduct;

import java.util.List;

public class WholesalePublishPresenter extends MvpBasePresenter<WholesalePublishView> implements WholesalePublishContract {
    /**
     * Goods item to publish from; when non-null, it is checked before wholesaleProduct in every
     * SKU and price lookup.
     */
    private Goods goods;
    /**
     * Existing wholesale listing; replaced by the server model once loadPublishData succeeds.
     */
    private WholesaleProduct wholesaleProduct;

    @Override
    public void setSource(Goods goods, WholesaleProduct wholesaleProduct) {
        this.goods = goods;
        this.wholesaleProduct = wholesaleProduct;
    }

    @Override
    public void loadPublishData() {
        if (!isViewAttached()) {
            return;
        }
        final WholesalePublishView view = getView();
        ApiService apiService = view.createApiService();
        view.showLoading();
        // A new listing built from goods is requested with id 0. Otherwise the existing listing's
        // id is sent, so wholesaleProduct must be set whenever goods is null.
        apiService.getWholesalePublishPrepareData(goods != null ? 0 : wholesaleProduct.getId(), Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient obj) {
                        handleResponse((WholesalePublishPrepareDataResultResponse) obj);
                    }

                    public void handleResponse(WholesalePublishPrepareDataResultResponse response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Storing the returned model before rendering keeps the getters below in
                        // line with what the form shows.
                        wholesaleProduct = response.getData().getModel();
                        view.showPrepareData(response.getData());
                        view.showContent();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Failure is shown as the screen's error state, with the server message
                        // and code, rather than as a toast.
                        view.showError(errorMessage, errorCode);
                    }
                });
    }

    @Override
    public void publish(String runTime, List<WholesalePublishSKU> skuList, String editId) {
        if (!isViewAttached()) {
            return;
        }
        final WholesalePublishView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        // The TypeToken gives Gson the list's element type, so the SKUs are written as a JSON
        // array of objects.
        Gson gson = new Gson();
        String skuListStr = gson.toJson(skuList, new TypeToken<List<WholesalePublishSKU>>() {
        }.getType());
        // From goods, the ids are 0 and the goods id; from an edit, they are the listing id and
        // its product id. Example: goods 7 sends (0, 7), and listing 12 of product 7 sends (12,
        // 7).
        apiService.publishWholesale(goods != null ? 0 : wholesaleProduct.getId(), goods != null ? goods.getId() : wholesaleProduct.getProductId(), runTime, editId,
                skuListStr, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient obj) {
                handleResponse((EmptyResultClientResponse) obj);
            }

            public void handleResponse(EmptyResultClientResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onPublishSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(errorMessage);
            }
        });
    }

    @Override
    public boolean isSingleSku() {
        if (goods != null) {
            return goods.getSkuList() == null || goods.getSkuList().size() <= 1;
        } else if (wholesaleProduct != null) {
            return wholesaleProduct.getGoodsSkuList() != null && wholesaleProduct.getGoodsSkuList().size() <= 1;
        } else {
            return goods != null;
        }
    }

    /**
     * The SKU id comes from the first SKU of the source, so that list must hold at least one
     * entry. The price and both quantity limits are stored as given.
     */
    @Override
    public WholesalePublishSKU buildDefaultSku(long limitPrice, int maxPerPerson, int quantityMultiple) {
        WholesalePublishSKU wholesalePublishSKU = new WholesalePublishSKU();
        wholesalePublishSKU.setSkuId(getFirstSkuId());
        wholesalePublishSKU.setPrice(limitPrice);
        wholesalePublishSKU.setLimitBuyQuantity(maxPerPerson);
        wholesalePublishSKU.setLimitBuyQuantityMultiple(quantityMultiple);
        return wholesalePublishSKU;
    }

    /**
     * Index i must be valid in the source's SKU list. For a wholesale product, the id comes from
     * the SKU nested in the ProductSKU entry. The result is null when no source is set.
     */
    @Override
    public WholesalePublishSKU buildSku(int i, long limitPrice, int maxPerPerson, int quantityMultiple) {
        WholesalePublishSKU wholesalePublishSKU;
        if (goods != null) {
            SkuSpec skuSpec = goods.getSkuList().get(i);
            wholesalePublishSKU = new WholesalePublishSKU();
            wholesalePublishSKU.setSkuId(skuSpec.getId());
            wholesalePublishSKU.setPrice(limitPrice);
            wholesalePublishSKU.setLimitBuyQuantity(maxPerPerson);
            wholesalePublishSKU.setLimitBuyQuantityMultiple(quantityMultiple);
        } else if (wholesaleProduct != null) {
            ProductSKU productSKU = wholesaleProduct.getGoodsSkuList().get(i);
            wholesalePublishSKU = new WholesalePublishSKU();
            wholesalePublishSKU.setSkuId(productSKU.getSku().getId());
            wholesalePublishSKU.setPrice(limitPrice);
            wholesalePublishSKU.setLimitBuyQuantity(maxPerPerson);
            wholesalePublishSKU.setLimitBuyQuantityMultiple(quantityMultiple);
        } else {
            wholesalePublishSKU = null;
        }

        return wholesalePublishSKU;
    }

    /**
     * Price of the first SKU of the active source, or 0 with no source; the source's SKU list must
     * hold at least one entry.
     */
    @Override
    public long getFirstPrice() {
        if (goods != null) {
            SkuSpec skuSpec = goods.getSkuList().get(0);
            return skuSpec.getPrice();
        } else if (wholesaleProduct != null) {
            ProductSKU productSKU = wholesaleProduct.getGoodsSkuList().get(0);
            return productSKU.getSku().getPrice();
        }
        return 0;
    }

    /**
     * Same lookup as getFirstPrice at index i; for a wholesale product the price is read from the
     * nested SKU.
     */
    @Override
    public long getSkuPrice(int i) {
        if (goods != null) {
            SkuSpec skuSpec = goods.getSkuList().get(i);
            return skuSpec.getPrice();
        } else if (wholesaleProduct != null) {
            ProductSKU productSKU = wholesaleProduct.getGoodsSkuList().get(i);
            return productSKU.getSku().getPrice();
        }
        return 0;
    }

    /**
     * Checks only the wholesale product, even when goods is also set. A null or empty string means
     * no excluded districts.
     */
    @Override
    public boolean hasExcludeDistricts() {
        if (wholesaleProduct != null) {
            return !TextUtils.isEmpty(wholesaleProduct.getLimitExcludeDistricts());
        }
        return false;
    }

    /**
     * A price is returned only when a community price applies. Goods must be a distribution
     * product, or a wholesale product must have a community product id above 0, and the SKU list
     * must be non-empty. Every other case yields 0, including goods that is not a distribution
     * product while a wholesale product is also set.
     */
    @Override
    public long getFirstCommunityPrice() {
        if (goods != null) {
            if (goods.isDistributeProduct()) {
                if (goods.getSkuList() != null && goods.getSkuList().size() > 0) {
                    SkuSpec skuSpec = goods.getSkuList().get(0);
                    return skuSpec.getCommunityPrice();
                }
            }
        } else if(wholesaleProduct != null){
            if (wholesaleProduct.getCommunityProductId() > 0) {
                if (wholesaleProduct.getGoodsSkuList() != null && wholesaleProduct.getGoodsSkuList().size() > 0) {
                    ProductSKU productSKU = wholesaleProduct.getGoodsSkuList().get(0);
                    // Unlike the sale price, the community price is read from the ProductSKU
                    // itself, not from its nested SKU.
                    return productSKU.getCommunityPrice();
                }
            }
        }
        return 0;
    }

    /**
     * Same rules as getFirstCommunityPrice, applied at index i. The non-empty check does not cover
     * i, so i must still be a valid index.
     */
    @Override
    public long getSkuCommunityPrice(int i) {
        if (goods != null) {
            if (goods.isDistributeProduct()) {
                if (goods.getSkuList() != null && goods.getSkuList().size() > 0) {
                    SkuSpec skuSpec = goods.getSkuList().get(i);
                    return skuSpec.getCommunityPrice();
                }
            }
        } else if(wholesaleProduct != null){
            if (wholesaleProduct.getCommunityProductId() > 0) {
                if (wholesaleProduct.getGoodsSkuList() != null && wholesaleProduct.getGoodsSkuList().size() > 0) {
                    ProductSKU productSKU = wholesaleProduct.getGoodsSkuList().get(i);
                    return productSKU.getCommunityPrice();
                }
            }
        }
        return 0;
    }

    /**
     * Id of the first SKU of the active source, as used by buildDefaultSku; 0 when no source is
     * set.
     */
    public long getFirstSkuId() {
        if (goods != null) {
            SkuSpec skuSpec = goods.getSkuList().get(0);
            return skuSpec.getId();
        } else if (wholesaleProduct != null) {
            ProductSKU productSKU = wholesaleProduct.getGoodsSkuList().get(0);
            return productSKU.getSku().getId();
        }
        return 0;
    }

}
