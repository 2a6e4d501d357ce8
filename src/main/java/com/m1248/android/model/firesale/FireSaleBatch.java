/*
 * Describes one batch for a product: its id, a minutes value, a grouped sold count and its list of
 * FireSaleBatchSku entries, each reachable through plain accessors with no logic between them.
 */
package com.m1248.android.model.firesale;

import java.util.List;

public class FireSaleBatch {
    private long productId;
    private int id;
    private int groupingMinutes;
    private int groupedSoldCount;
    private List<FireSaleBatchSku> skuList;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupingMinutes() {
        return groupingMinutes;
    }

    public void setGroupingMinutes(int groupingMinutes) {
        this.groupingMinutes = groupingMinutes;
    }

    public int getGroupedSoldCount() {
        return groupedSoldCount;
    }

    public void setGroupedSoldCount(int groupedSoldCount) {
        this.groupedSoldCount = groupedSoldCount;
    }

    /**
     * Returns the stored list reference, which is null until setSkuList runs; no copy is made, so
     * the caller's edits to the list are seen by this object.
     */
    public List<FireSaleBatchSku> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<FireSaleBatchSku> skuList) {
        this.skuList = skuList;
    }
}
