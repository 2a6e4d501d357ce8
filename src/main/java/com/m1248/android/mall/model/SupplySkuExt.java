/*
 * Holds a SKU's ladder price list and reports whether it has any tier.
 */
package com.m1248.android.mall.model;

import java.util.List;

/**
 * Extra supply data of a SKU (JSON): the ladder prices by minimum quantity.
 */
public class SupplySkuExt {
    private List<LadderPrice> ladderPriceList;

    public List<LadderPrice> getLadderPriceList() {
        return ladderPriceList;
    }

    public void setLadderPriceList(List<LadderPrice> ladderPriceList) {
        this.ladderPriceList = ladderPriceList;
    }

    /**
     * False for both a null list and an empty one, so callers can rely on this check instead of
     * testing for null before reading tiers.
     */
    public boolean isHasLadderPrice() {
        return ladderPriceList != null && !ladderPriceList.isEmpty();
    }

    /**
     * One price tier. Nothing here sorts the list or checks its order, so callers can't assume
     * tiers are ordered by minQuantity.
     */
    public static class LadderPrice {
        private int minQuantity;
        private int price;

        public int getMinQuantity() {
            return minQuantity;
        }

        public void setMinQuantity(int minQuantity) {
            this.minQuantity = minQuantity;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
