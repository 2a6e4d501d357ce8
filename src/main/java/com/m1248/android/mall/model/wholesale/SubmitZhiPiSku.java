/*
 * Carries one SKU's submitted terms as a BaseSubmit subtype: the SKU id, a supply price, a
 * purchase limit and a quantity multiple, all passed through accessors without checks.
 */
package com.m1248.android.mall.model.wholesale;

public class SubmitZhiPiSku extends BaseSubmit{
    private int skuId;
    /**
     * The price stays a String, so no number format is enforced here.
     */
    private String supplyPrice;
    /**
     * Both limits read 0 when unset, and no setter rejects negative values.
     */
    private int limitBuyQuantity;
    private int limitBuyQuantityMultiple;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(String supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public int getLimitBuyQuantity() {
        return limitBuyQuantity;
    }

    public void setLimitBuyQuantity(int limitBuyQuantity) {
        this.limitBuyQuantity = limitBuyQuantity;
    }

    public int getLimitBuyQuantityMultiple() {
        return limitBuyQuantityMultiple;
    }

    public void setLimitBuyQuantityMultiple(int limitBuyQuantityMultiple) {
        this.limitBuyQuantityMultiple = limitBuyQuantityMultiple;
    }
}
