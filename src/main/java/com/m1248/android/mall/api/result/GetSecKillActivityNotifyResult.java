/*
 * Result holding one nested SeckillProduct, whose fields are all exposed read-only: a name, a
 * distributor name and mobile, start and end times kept as strings, stock, int prices, store names
 * and a promotion list. No setters exist, so the values are only what fills the private fields.
 * SeckillPromotion adds no members to SecKill.Promotion; it only gives the list elements a type of
 * their own.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.community.SecKill;

import java.util.List;

public class GetSecKillActivityNotifyResult {
    private SeckillProduct seckillProduct;

    public SeckillProduct getSeckillProduct() {
        return seckillProduct;
    }

    public static class SeckillProduct {
        private String name;
        private String distributeName;
        private String distributeMobile;
        private String startTime;
        private String endTime;
        private int stock;
        private int price;
        private int subsidyPrice;
        private String storeNames;
        /**
         * Left null unless filled; the getter returns this list itself, not a copy.
         */
        private List<SeckillPromotion> seckillPromotionList;

        public String getName() {
            return name;
        }

        public String getDistributeName() {
            return distributeName;
        }

        public String getDistributeMobile() {
            return distributeMobile;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getStock() {
            return stock;
        }

        public int getPrice() {
            return price;
        }

        public int getSubsidyPrice() {
            return subsidyPrice;
        }

        public String getStoreNames() {
            return storeNames;
        }

        public List<SeckillPromotion> getSeckillPromotionList() {
            return seckillPromotionList;
        }
    }

    /**
     * Same shape as SecKill.Promotion.
     */
    public static class SeckillPromotion extends SecKill.Promotion {
    }
}
