/*
 * Holds a group-buy activity notice: a contact name and mobile, one Groupon and a promotion list.
 * Groupon carries a name, price, settlement price, stock, and next start and end times. Every
 * field is read through getters only.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.community.SecKill;

import java.util.List;

public class GetGrouponActivityNotifyResult {
    private String distributeName;
    private String distributeMobile;
    private Groupon model;
    private List<Promotion> promotionList;

    public String getDistributeName() {
        return distributeName;
    }

    public String getDistributeMobile() {
        return distributeMobile;
    }

    public Groupon getModel() {
        return model;
    }

    public List<Promotion> getPromotionList() {
        return promotionList;
    }

    public static class Groupon {
        private String name;
        /**
         * price, settlementPrice and stock are ints, so each reads 0 when unset.
         */
        private int price;
        private int settlementPrice;
        private int stock;
        /**
         * Both times are kept as strings and never parsed here.
         */
        private String nextStartTime;
        private String nextEndTime;

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getSettlementPrice() {
            return settlementPrice;
        }

        public int getStock() {
            return stock;
        }

        public String getNextStartTime() {
            return nextStartTime;
        }

        public String getNextEndTime() {
            return nextEndTime;
        }
    }

    /**
     * Same shape as SecKill.Promotion.
     */
    public static class Promotion extends SecKill.Promotion {
    }
}
