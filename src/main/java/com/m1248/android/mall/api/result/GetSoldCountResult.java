/*
 * Holds a single Counts object of nine independent int order tallies, reached through getCounts().
 * Both classes only store and return what is set.
 */
package com.m1248.android.mall.api.result;

public class GetSoldCountResult {
    /**
     * Null until setCounts is called, so getCounts().getOrderCount() throws NullPointerException
     * on an unfilled result.
     */
    private Counts counts;

    public Counts getCounts() {
        return counts;
    }

    public void setCounts(Counts counts) {
        this.counts = counts;
    }

    /**
     * Static nested class that can be created without an outer instance. Every tally defaults to 0
     * when unset, so a missing value reads the same as a true zero.
     */
    public static class Counts {
        private int zoneOrderCount;
        private int purchasingOrderCount;
        private int storeOrderCount;
        private int wholesaleOfBldOrderCount;
        private int teamOrderCount;
        private int wholesaleOrderCount;
        private int shopOrderCount;
        private int refundOrderCount;
        /**
         * orderCount is stored on its own like the rest, and nothing here adds up the other eight
         * counters. For example, a zoneOrderCount of 2 and a shopOrderCount of 3 still leave
         * orderCount at 0 unless it is set.
         */
        private int orderCount;

        public int getZoneOrderCount() {
            return zoneOrderCount;
        }

        public void setZoneOrderCount(int zoneOrderCount) {
            this.zoneOrderCount = zoneOrderCount;
        }

        public int getPurchasingOrderCount() {
            return purchasingOrderCount;
        }

        public void setPurchasingOrderCount(int purchasingOrderCount) {
            this.purchasingOrderCount = purchasingOrderCount;
        }

        public int getStoreOrderCount() {
            return storeOrderCount;
        }

        public void setStoreOrderCount(int storeOrderCount) {
            this.storeOrderCount = storeOrderCount;
        }

        public int getWholesaleOfBldOrderCount() {
            return wholesaleOfBldOrderCount;
        }

        public void setWholesaleOfBldOrderCount(int wholesaleOfBldOrderCount) {
            this.wholesaleOfBldOrderCount = wholesaleOfBldOrderCount;
        }

        public int getTeamOrderCount() {
            return teamOrderCount;
        }

        public void setTeamOrderCount(int teamOrderCount) {
            this.teamOrderCount = teamOrderCount;
        }

        public int getWholesaleOrderCount() {
            return wholesaleOrderCount;
        }

        public void setWholesaleOrderCount(int wholesaleOrderCount) {
            this.wholesaleOrderCount = wholesaleOrderCount;
        }

        public int getShopOrderCount() {
            return shopOrderCount;
        }

        public void setShopOrderCount(int shopOrderCount) {
            this.shopOrderCount = shopOrderCount;
        }

        public int getRefundOrderCount() {
            return refundOrderCount;
        }

        public void setRefundOrderCount(int refundOrderCount) {
            this.refundOrderCount = refundOrderCount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }
    }
}
