/*
 * Bundles a Shop, a ShopVerify record and a nested ShopStatistics block of int counters. Both the
 * outer class and the nested one are plain holders with getters and setters. None of their methods
 * computes or checks anything, so any comparison between the today and yesterday counters has to
 * be worked out by the caller.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.ShopVerify;
import com.m1248.android.model.shop.Shop;

public class GetShopMgrResult {

    /**
     * Null until set. A statistics block can be built and assigned on its own, separately from the
     * shop and verify fields.
     */
    private ShopStatistics shopStatistics;
    private Shop shop;
    private ShopVerify verify;


    public ShopStatistics getShopStatistics() {
        return shopStatistics;
    }

    public void setShopStatistics(ShopStatistics shopStatistics) {
        this.shopStatistics = shopStatistics;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }


    /**
     * verify is independent of shop, and nothing here checks that the two refer to the same shop.
     */
    public ShopVerify getVerify() {
        return verify;
    }

    public void setVerify(ShopVerify verify) {
        this.verify = verify;
    }


    /**
     * This is a static nested class, so instances exist without an enclosing GetShopMgrResult. It
     * holds fifteen int counters, each 0 until set. Several of them come in today and yesterday
     * pairs, but no method relates them, sums them or rolls one into the other.
     */
    public static class ShopStatistics {

        /**
         * Every counter is a plain int with no unit conversion. A fee or balance is returned as
         * exactly the integer that was stored.
         */
        private int deliveryOrders;
        private int balance;
        private int refundOrders;
        /**
         * The fee and order counts for yesterday sit beside their today counterparts,
         * todayOrderFee and todayOrders. Each pair is two separate fields that must be set
         * individually.
         */
        private int yesterdayOrderFee;
        private int yesterdayOrders;
        private int todayUV;
        private int todayPV;
        private int todayOrderFee;
        private int yesterdayPV;
        private int yesterdayUV;
        /**
         * Product-level UV and PV exist only for yesterday. The today fields cover shop-level UV
         * and PV plus todayOrderProducts instead.
         */
        private int yesterdayProductUV;
        private int todayOrderProducts;
        private int yesterdayProductPV;
        /**
         * onlineProducts has no today or yesterday split. It is a single count stored as given.
         */
        private int onlineProducts;
        private int todayOrders;

        public int getDeliveryOrders() {
            return deliveryOrders;
        }

        public void setDeliveryOrders(int deliveryOrders) {
            this.deliveryOrders = deliveryOrders;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getRefundOrders() {
            return refundOrders;
        }

        public void setRefundOrders(int refundOrders) {
            this.refundOrders = refundOrders;
        }

        public int getYesterdayOrderFee() {
            return yesterdayOrderFee;
        }

        public void setYesterdayOrderFee(int yesterdayOrderFee) {
            this.yesterdayOrderFee = yesterdayOrderFee;
        }

        public int getYesterdayOrders() {
            return yesterdayOrders;
        }

        public void setYesterdayOrders(int yesterdayOrders) {
            this.yesterdayOrders = yesterdayOrders;
        }

        public int getTodayUV() {
            return todayUV;
        }

        public void setTodayUV(int todayUV) {
            this.todayUV = todayUV;
        }

        public int getTodayPV() {
            return todayPV;
        }

        public void setTodayPV(int todayPV) {
            this.todayPV = todayPV;
        }

        public int getTodayOrderFee() {
            return todayOrderFee;
        }

        public void setTodayOrderFee(int todayOrderFee) {
            this.todayOrderFee = todayOrderFee;
        }

        public int getYesterdayPV() {
            return yesterdayPV;
        }

        public void setYesterdayPV(int yesterdayPV) {
            this.yesterdayPV = yesterdayPV;
        }

        public int getYesterdayUV() {
            return yesterdayUV;
        }

        public void setYesterdayUV(int yesterdayUV) {
            this.yesterdayUV = yesterdayUV;
        }

        public int getYesterdayProductUV() {
            return yesterdayProductUV;
        }

        public void setYesterdayProductUV(int yesterdayProductUV) {
            this.yesterdayProductUV = yesterdayProductUV;
        }

        public int getTodayOrderProducts() {
            return todayOrderProducts;
        }

        public void setTodayOrderProducts(int todayOrderProducts) {
            this.todayOrderProducts = todayOrderProducts;
        }

        public int getYesterdayProductPV() {
            return yesterdayProductPV;
        }

        public void setYesterdayProductPV(int yesterdayProductPV) {
            this.yesterdayProductPV = yesterdayProductPV;
        }

        public int getOnlineProducts() {
            return onlineProducts;
        }

        public void setOnlineProducts(int onlineProducts) {
            this.onlineProducts = onlineProducts;
        }

        public int getTodayOrders() {
            return todayOrders;
        }

        public void setTodayOrders(int todayOrders) {
            this.todayOrders = todayOrders;
        }
    }
}
