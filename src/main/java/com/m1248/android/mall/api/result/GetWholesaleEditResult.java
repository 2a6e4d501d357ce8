/*
 * Holds the data for one wholesale edit result as plain mutable fields: four result-level float
 * rates, a single Goods record whose Sku variants sit in a nested list, and a flat list of Info
 * records. Nothing here computes, validates or links values. Each getter returns exactly what its
 * setter last stored, and each field that was never set keeps its Java default of 0, 0f, false or
 * null. Goods and Info are static nested classes, so they can be built and filled on their own and
 * then attached through setGoods and setInfoList. Any rule tying the rates to the per-Sku or
 * per-Info values has to be kept by the calling code.
 */
package com.m1248.android.mall.api.result;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance, and every field starts at its default until a setter runs. No equals or hashCode is
 * overridden either, so two instances holding the same values still compare unequal.
 */
public class GetWholesaleEditResult {

    /**
     * The rates are stored with no range check, so a negative value or one above 1 passes through
     * unchanged. Because they are floats, a value such as 0.1 is held only approximately.
     */
    private float goodsFeeRate;
    /**
     * This rate and infoLimitSupplyPriceLessThenSkuPriceRate are two independent floats, and
     * setting one never touches the other.
     */
    private float goodsLimitSupplyPriceLessThenSkuPriceRate;
    private float infoFeeRate;
    private float infoLimitSupplyPriceLessThenSkuPriceRate;
    /**
     * Stays null until setGoods is called, so code reading getGoods must handle null before it
     * reaches into skuList.
     */
    private Goods goods;
    /**
     * Only the reference is kept. A caller that adds to or clears the list from getInfoList
     * changes the list this object holds. A null list stays null, and an empty one stays empty.
     */
    private List<Info> infoList;

    public float getGoodsFeeRate() {
        return goodsFeeRate;
    }

    public void setGoodsFeeRate(float goodsFeeRate) {
        this.goodsFeeRate = goodsFeeRate;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public float getGoodsLimitSupplyPriceLessThenSkuPriceRate() {
        return goodsLimitSupplyPriceLessThenSkuPriceRate;
    }

    public void setGoodsLimitSupplyPriceLessThenSkuPriceRate(float goodsLimitSupplyPriceLessThenSkuPriceRate) {
        this.goodsLimitSupplyPriceLessThenSkuPriceRate = goodsLimitSupplyPriceLessThenSkuPriceRate;
    }

    public float getInfoFeeRate() {
        return infoFeeRate;
    }

    public void setInfoFeeRate(float infoFeeRate) {
        this.infoFeeRate = infoFeeRate;
    }

    public List<Info> getInfoList() {
        return infoList;
    }

    /**
     * Passing the same list to two result objects makes them share it, because the setter assigns
     * the reference and does not copy the list.
     */
    public void setInfoList(List<Info> infoList) {
        this.infoList = infoList;
    }

    public float getInfoLimitSupplyPriceLessThenSkuPriceRate() {
        return infoLimitSupplyPriceLessThenSkuPriceRate;
    }

    public void setInfoLimitSupplyPriceLessThenSkuPriceRate(float infoLimitSupplyPriceLessThenSkuPriceRate) {
        this.infoLimitSupplyPriceLessThenSkuPriceRate = infoLimitSupplyPriceLessThenSkuPriceRate;
    }
    /**
     * Describes one goods record whose prices are whole ints and whose variants are kept as Sku
     * entries in skuList. Unlike Info, it holds no sku-level values directly.
     */
    public static class Goods {

        private int id;
        /**
         * The ids are ints that nothing here checks, so 0 is indistinguishable from an id that was
         * never set.
         */
        private int tenantId;
        private int productId;
        private int shopId;
        /**
         * Type, status and platform codes are plain ints with no enum or constant beside them, so
         * any int value is accepted.
         */
        private int limitMemberType;
        private String limitExcludeDistricts;
        private int status;
        /**
         * Because this is a primitive boolean, a value that was never set reads as false, exactly
         * like an explicit false.
         */
        private boolean fixed;
        /**
         * discount and price are ints, so only whole values fit. A fractional amount has to be
         * scaled or rounded before it is stored.
         */
        private int discount;
        private String description;
        private int sortNumber;
        private int activityPlat;
        /**
         * All the time fields are Strings that are never parsed, so their format is not checked.
         * Comparing them as Strings orders them by characters, not by time.
         */
        private String startTime;
        private String endTime;
        private String shareTitle;
        private String shareImage;
        private String shareDesc;
        private String title;
        private String image;
        private int auditStatus;
        /**
         * The audit fields are independent, so setting auditStatus does not set auditTime or
         * auditRemark.
         */
        private String auditRemark;
        private String auditTime;
        private String createTime;
        private String updateTime;
        private String nextEndTime;
        private String nextStartTime;
        /**
         * getSkuList hands back the stored list itself, so changes made through it are visible in
         * this Goods. The list is null until setSkuList runs.
         */
        private List<Sku> skuList;
        /**
         * This is a separate int and is not summed from the Sku entries' soldQuantity, so the two
         * can disagree when they are set separately.
         */
        private int soldQuantity;
        /**
         * This value is not derived from the Sku prices either. For example, Sku prices of 1200
         * and 1500 leave it at 0 until setPrice is called.
         */
        private int price;

        public int getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(int sortNumber) {
            this.sortNumber = sortNumber;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getActivityPlat() {
            return activityPlat;
        }

        public void setActivityPlat(int activityPlat) {
            this.activityPlat = activityPlat;
        }

        public int getSoldQuantity() {
            return soldQuantity;
        }

        public void setSoldQuantity(int soldQuantity) {
            this.soldQuantity = soldQuantity;
        }

        public String getNextEndTime() {
            return nextEndTime;
        }

        public void setNextEndTime(String nextEndTime) {
            this.nextEndTime = nextEndTime;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getLimitExcludeDistricts() {
            return limitExcludeDistricts;
        }

        public void setLimitExcludeDistricts(String limitExcludeDistricts) {
            this.limitExcludeDistricts = limitExcludeDistricts;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getTenantId() {
            return tenantId;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getNextStartTime() {
            return nextStartTime;
        }

        public void setNextStartTime(String nextStartTime) {
            this.nextStartTime = nextStartTime;
        }

        public boolean isFixed() {
            return fixed;
        }

        public void setFixed(boolean fixed) {
            this.fixed = fixed;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public int getLimitMemberType() {
            return limitMemberType;
        }

        public void setLimitMemberType(int limitMemberType) {
            this.limitMemberType = limitMemberType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<Sku> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<Sku> skuList) {
            this.skuList = skuList;
        }

        /**
         * One variant of the enclosing Goods. goodsId is stored on its own and never compared with
         * the outer Goods id, so a Sku whose goodsId differs can still sit in that Goods' list.
         */
        public static class Sku {

            private int id;
            private int goodsId;
            private int skuId;
            private int productId;
            private int shopId;
            /**
             * limitBuyQuantity and limitBuyQuantityMultiple are independent ints. Nothing here
             * checks a quantity against either one, and both read 0 when never set.
             */
            private int limitBuyQuantity;
            private int limitBuyQuantityMultiple;
            /**
             * price, skuPrice, skuSettlementPrice and supplyPrice are four separate ints with no
             * arithmetic between them. The result-level LessThen rates are not applied to them
             * here.
             */
            private int price;
            private int discount;
            /**
             * This per-Sku float lives alongside the result-level goodsFeeRate. The class keeps
             * both values and prefers neither.
             */
            private float feeRate;
            private int status;
            private int skuPrice;
            /**
             * specs and specName are free Strings and are not parsed or split here.
             */
            private String specs;
            private String specName;
            private int skuSettlementPrice;
            private int supplyPrice;
            private int soldQuantity;
            private String createTime;
            private String updateTime;

            public int getSkuSettlementPrice() {
                return skuSettlementPrice;
            }

            public void setSkuSettlementPrice(int skuSettlementPrice) {
                this.skuSettlementPrice = skuSettlementPrice;
            }

            public int getSupplyPrice() {
                return supplyPrice;
            }

            public void setSupplyPrice(int supplyPrice) {
                this.supplyPrice = supplyPrice;
            }

            public int getLimitBuyQuantity() {
                return limitBuyQuantity;
            }

            public void setLimitBuyQuantity(int limitBuyQuantity) {
                this.limitBuyQuantity = limitBuyQuantity;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            /**
             * Returns skuPrice as stored. It is not compared with price or supplyPrice at this
             * point.
             */
            public int getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(int skuPrice) {
                this.skuPrice = skuPrice;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Returns this variant's own rate, which may differ from getGoodsFeeRate on the outer
             * result.
             */
            public float getFeeRate() {
                return feeRate;
            }

            public void setFeeRate(float feeRate) {
                this.feeRate = feeRate;
            }

            public int getLimitBuyQuantityMultiple() {
                return limitBuyQuantityMultiple;
            }

            public void setLimitBuyQuantityMultiple(int limitBuyQuantityMultiple) {
                this.limitBuyQuantityMultiple = limitBuyQuantityMultiple;
            }

            public int getSoldQuantity() {
                return soldQuantity;
            }

            public void setSoldQuantity(int soldQuantity) {
                this.soldQuantity = soldQuantity;
            }

            public String getSpecs() {
                return specs;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }

    /**
     * A flat record that repeats most Goods fields and also carries one set of sku-level values
     * directly: skuId, skuPrice, specs, supplyPrice and feeRate. Each Info therefore holds at most
     * one variant, where Goods holds a list of them.
     */
    public static class Info {

        private int id;
        private String title;
        private int productId;
        private String image;
        private String description;
        private int activityPlat;
        private int limitMemberType;
        private String limitExcludeDistricts;
        private int price;
        private int discount;
        private int supplyPrice;
        private int sortNumber;
        /**
         * Held as a String rather than an int. Code that needs a number must parse it, and
         * Integer.parseInt throws NumberFormatException on text that is not numeric or on null.
         */
        private String groupingMinutes;
        private String startTime;
        private String endTime;
        private String shareTitle;
        private String shareDesc;
        private String shareImage;
        private boolean fixed;
        private int status;
        private int auditStatus;
        private String auditRemark;
        private String auditTime;
        private String createTime;
        private String updateTime;
        private String nextEndTime;
        private String nextStartTime;
        /**
         * The counters from successTeamCount through platAutoJoin are plain ints with no relation
         * enforced. For example, successSoldQuantity can be set above soldQuantity without any
         * complaint.
         */
        private int successTeamCount;
        private float feeRate;
        /**
         * limitMemberBuyQuantity, limitBuyQuantityMultiple and limitGroupedBuyQuantity are stored
         * independently, and 0 is what each reads when never set.
         */
        private int limitMemberBuyQuantity;
        private int limitBuyQuantityMultiple;
        private int limitGroupedBuyQuantity;
        private int soldQuantity;
        private int successSoldQuantity;
        private int orderCount;
        private int successOrderCount;
        private int platJoinQuantity;
        /**
         * This is an int rather than a boolean, so any int value is accepted, not just two states.
         */
        private int platAutoJoin;
        /**
         * skuPrice, skuId, shopId and specs describe the single variant this Info stands for,
         * because Info has no Sku list of its own.
         */
        private int skuPrice;
        private int skuId;
        private int shopId;
        private String specs;
        private int tenantId;

        public int getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(int sortNumber) {
            this.sortNumber = sortNumber;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(int skuPrice) {
            this.skuPrice = skuPrice;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns this Info's own rate, independent of getInfoFeeRate on the outer result.
         */
        public float getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(float feeRate) {
            this.feeRate = feeRate;
        }

        public int getActivityPlat() {
            return activityPlat;
        }

        public void setActivityPlat(int activityPlat) {
            this.activityPlat = activityPlat;
        }

        public int getLimitMemberBuyQuantity() {
            return limitMemberBuyQuantity;
        }

        public void setLimitMemberBuyQuantity(int limitMemberBuyQuantity) {
            this.limitMemberBuyQuantity = limitMemberBuyQuantity;
        }

        public int getLimitBuyQuantityMultiple() {
            return limitBuyQuantityMultiple;
        }

        public void setLimitBuyQuantityMultiple(int limitBuyQuantityMultiple) {
            this.limitBuyQuantityMultiple = limitBuyQuantityMultiple;
        }

        public int getSoldQuantity() {
            return soldQuantity;
        }

        public void setSoldQuantity(int soldQuantity) {
            this.soldQuantity = soldQuantity;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public int getLimitGroupedBuyQuantity() {
            return limitGroupedBuyQuantity;
        }

        public void setLimitGroupedBuyQuantity(int limitGroupedBuyQuantity) {
            this.limitGroupedBuyQuantity = limitGroupedBuyQuantity;
        }

        public String getNextEndTime() {
            return nextEndTime;
        }

        public void setNextEndTime(String nextEndTime) {
            this.nextEndTime = nextEndTime;
        }

        public int getSuccessTeamCount() {
            return successTeamCount;
        }

        public void setSuccessTeamCount(int successTeamCount) {
            this.successTeamCount = successTeamCount;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getLimitExcludeDistricts() {
            return limitExcludeDistricts;
        }

        public void setLimitExcludeDistricts(String limitExcludeDistricts) {
            this.limitExcludeDistricts = limitExcludeDistricts;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Returns supplyPrice as stored. It is not checked against skuPrice here, so any rule
         * between the two belongs to the caller.
         */
        public int getSupplyPrice() {
            return supplyPrice;
        }

        public void setSupplyPrice(int supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getPlatAutoJoin() {
            return platAutoJoin;
        }

        public void setPlatAutoJoin(int platAutoJoin) {
            this.platAutoJoin = platAutoJoin;
        }

        public int getSuccessOrderCount() {
            return successOrderCount;
        }

        public void setSuccessOrderCount(int successOrderCount) {
            this.successOrderCount = successOrderCount;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getPlatJoinQuantity() {
            return platJoinQuantity;
        }

        public void setPlatJoinQuantity(int platJoinQuantity) {
            this.platJoinQuantity = platJoinQuantity;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * The value comes back as the raw String, or null if it was never set.
         */
        public String getGroupingMinutes() {
            return groupingMinutes;
        }

        public void setGroupingMinutes(String groupingMinutes) {
            this.groupingMinutes = groupingMinutes;
        }

        public int getTenantId() {
            return tenantId;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        public int getSuccessSoldQuantity() {
            return successSoldQuantity;
        }

        public void setSuccessSoldQuantity(int successSoldQuantity) {
            this.successSoldQuantity = successSoldQuantity;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getNextStartTime() {
            return nextStartTime;
        }

        public void setNextStartTime(String nextStartTime) {
            this.nextStartTime = nextStartTime;
        }

        /**
         * Returns false both when fixed was set to false and when setFixed was never called.
         */
        public boolean isFixed() {
            return fixed;
        }

        public void setFixed(boolean fixed) {
            this.fixed = fixed;
        }

        /**
         * Returns the raw String, which is null if setEndTime was never called or was given null.
         */
        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public int getLimitMemberType() {
            return limitMemberType;
        }

        public void setLimitMemberType(int limitMemberType) {
            this.limitMemberType = limitMemberType;
        }

        /**
         * Returns whatever int was last stored, or 0 by default, with no check that it is a known
         * code.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
