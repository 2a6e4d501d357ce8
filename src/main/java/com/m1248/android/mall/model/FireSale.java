/*
 * FireSale is a plain mutable holder for one record with price, timing, audit, share and count
 * fields, plus a list of nested Sku entries. Every field has a getter and setter pair that reads
 * or replaces it with no checks or conversion. Unlike Brand it is not Parcelable, so within a
 * process instances are passed by reference rather than through a Parcel. Times stay as the
 * strings they were set to, shareImage and nextEndTime are typed Object, and skuList is the very
 * list handed in, so callers handle parsing, type checks and any copying.
 */
package com.m1248.android.mall.model;

import java.util.List;

public class FireSale {

    /**
     * Unset fields default to null for references, 0 for ints and false for booleans, so a 0 or
     * false read back cannot show whether the value was ever set.
     */
    private String productSpecDefine;
    private String createTime;
    private String title;
    private int logisticsId;
    private String auditTime;
    private int groupedSoldCount;
    private String mainThumbnail;
    private int activityPlat;
    /**
     * startTime, endTime, nextStartTime and the create, update and audit times are stored as raw
     * strings with no parsing here. To order or compare them the caller must parse them first, and
     * plain string comparison orders them correctly only if they all share one fixed-width format.
     */
    private String startTime;
    private String thumbnails;
    private int id;
    private int shopId;
    private int productId;
    private String nextStartTime;
    private int orderCount;
    private String auditRemark;
    private String updateTime;
    private String productSubTitle;
    /**
     * soldCount/soldCountSucc, orderCount/orderCountSucc, teamCount/teamCountSucc and
     * soldAmount/soldAmountSucc come in pairs that are set independently. Nothing here keeps the
     * Succ value at or below its partner, so no such bound may be assumed.
     */
    private int soldCountSucc;
    private String catCode;
    private int groupingMinutes;
    private boolean platAutoOpened;
    private boolean platAutoGrouped;
    private String shareTitle;
    private int auditStatus;
    private int soldCount;
    private boolean platAutoJoined;
    private boolean platCycleOpened;
    private String shopName;
    private String shareDesc;
    /**
     * price, discount and the amount fields are ints, so they hold whole numbers only, and whoever
     * sets them must encode any fraction; this class does not fix their unit.
     */
    private int price;
    private String endTime;
    private int orderCountSucc;
    private int status;
    private int teamCountSucc;
    private int platJoinQuantity;
    private boolean deleted;
    private int sortNumber;
    /**
     * shareImage and nextEndTime are declared Object, so any value can be stored. Readers must
     * check the runtime type before casting, since a wrong cast throws ClassCastException.
     */
    private Object shareImage;
    private int teamCount;
    /**
     * Holds the list reference exactly as set and is null until setSkuList is called. Changes made
     * through the caller's reference or through getSkuList are visible to both.
     */
    private List<Sku> skuList;
    private int soldAmount;
    private int soldAmountSucc;
    private int discount;
    private Object nextEndTime;

    public String getProductSpecDefine() {
        return productSpecDefine;
    }

    public void setProductSpecDefine(String productSpecDefine) {
        this.productSpecDefine = productSpecDefine;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public int getGroupedSoldCount() {
        return groupedSoldCount;
    }

    public void setGroupedSoldCount(int groupedSoldCount) {
        this.groupedSoldCount = groupedSoldCount;
    }

    public String getMainThumbnail() {
        return mainThumbnail;
    }

    public void setMainThumbnail(String mainThumbnail) {
        this.mainThumbnail = mainThumbnail;
    }

    public int getActivityPlat() {
        return activityPlat;
    }

    public void setActivityPlat(int activityPlat) {
        this.activityPlat = activityPlat;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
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

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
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

    public String getProductSubTitle() {
        return productSubTitle;
    }

    public void setProductSubTitle(String productSubTitle) {
        this.productSubTitle = productSubTitle;
    }

    public int getSoldCountSucc() {
        return soldCountSucc;
    }

    public void setSoldCountSucc(int soldCountSucc) {
        this.soldCountSucc = soldCountSucc;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    /**
     * groupingMinutes has no range check, so 0 or negative values are stored as given.
     */
    public int getGroupingMinutes() {
        return groupingMinutes;
    }

    public void setGroupingMinutes(int groupingMinutes) {
        this.groupingMinutes = groupingMinutes;
    }

    /**
     * The four plat* flags are independent booleans; setting one never changes another.
     */
    public boolean isPlatAutoOpened() {
        return platAutoOpened;
    }

    public void setPlatAutoOpened(boolean platAutoOpened) {
        this.platAutoOpened = platAutoOpened;
    }

    public boolean isPlatAutoGrouped() {
        return platAutoGrouped;
    }

    public void setPlatAutoGrouped(boolean platAutoGrouped) {
        this.platAutoGrouped = platAutoGrouped;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public boolean isPlatAutoJoined() {
        return platAutoJoined;
    }

    public void setPlatAutoJoined(boolean platAutoJoined) {
        this.platAutoJoined = platAutoJoined;
    }

    public boolean isPlatCycleOpened() {
        return platCycleOpened;
    }

    public void setPlatCycleOpened(boolean platCycleOpened) {
        this.platCycleOpened = platCycleOpened;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getOrderCountSucc() {
        return orderCountSucc;
    }

    public void setOrderCountSucc(int orderCountSucc) {
        this.orderCountSucc = orderCountSucc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTeamCountSucc() {
        return teamCountSucc;
    }

    public void setTeamCountSucc(int teamCountSucc) {
        this.teamCountSucc = teamCountSucc;
    }

    public int getPlatJoinQuantity() {
        return platJoinQuantity;
    }

    public void setPlatJoinQuantity(int platJoinQuantity) {
        this.platJoinQuantity = platJoinQuantity;
    }

    /**
     * Only reports the stored flag. No other getter checks it, so a deleted record still answers
     * every other getter normally.
     */
    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public Object getShareImage() {
        return shareImage;
    }

    public void setShareImage(Object shareImage) {
        this.shareImage = shareImage;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    /**
     * Returns the stored list itself rather than a copy, and may return null, so callers should
     * null-check before iterating.
     */
    public List<Sku> getSkuList() {
        return skuList;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up in this FireSale.
     */
    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
    }

    public int getSoldAmount() {
        return soldAmount;
    }

    public void setSoldAmount(int soldAmount) {
        this.soldAmount = soldAmount;
    }

    public int getSoldAmountSucc() {
        return soldAmountSucc;
    }

    public void setSoldAmountSucc(int soldAmountSucc) {
        this.soldAmountSucc = soldAmountSucc;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public Object getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(Object nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    /**
     * Sku is a nested static holder for one entry of skuList. Because it is static it keeps no
     * reference to an enclosing FireSale, so it can be created and kept on its own. It follows the
     * same unchecked getter/setter pattern.
     */
    public static class Sku {

        private int shopId;
        private int supplyPrice;
        /**
         * feeRate is a double while communityFeeRate is an int, so the two rates cannot be assumed
         * to share a scale. Converting between them needs care, and double arithmetic on feeRate
         * may show small rounding errors.
         */
        private double feeRate;
        private int id;
        private int skuId;
        /**
         * limitQuantityMin defaults to 0 when unset, and no check here keeps it non-negative or
         * ties it to stock.
         */
        private int limitQuantityMin;
        /**
         * skuPrice, price, supplyPrice and settlementPrice are separate int fields with no
         * relation enforced between them, so updating one never updates another.
         */
        private int skuPrice;
        private boolean limitMultipled;
        private int productId;
        /**
         * stock and soldCount are independent; nothing here lowers stock when soldCount rises.
         */
        private int stock;
        private int discount;
        private int soldCount;
        private int communityFeeRate;
        /**
         * specs and specsName are plain strings; no parsing or structure is imposed on them here.
         */
        private String specs;
        private int soldAmount;
        private int price;
        private String specsName;
        private int settlementPrice;
        private String createTime;
        private String updateTime;
        private boolean deleted;
        private int infoId;

        public int getInfoId() {
            return infoId;
        }

        public void setInfoId(int infoId) {
            this.infoId = infoId;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getSupplyPrice() {
            return supplyPrice;
        }

        public void setSupplyPrice(int supplyPrice) {
            this.supplyPrice = supplyPrice;
        }

        public double getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(double feeRate) {
            this.feeRate = feeRate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getLimitQuantityMin() {
            return limitQuantityMin;
        }

        public void setLimitQuantityMin(int limitQuantityMin) {
            this.limitQuantityMin = limitQuantityMin;
        }

        public int getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(int skuPrice) {
            this.skuPrice = skuPrice;
        }

        public boolean isLimitMultipled() {
            return limitMultipled;
        }

        public void setLimitMultipled(boolean limitMultipled) {
            this.limitMultipled = limitMultipled;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
        }

        public int getCommunityFeeRate() {
            return communityFeeRate;
        }

        public void setCommunityFeeRate(int communityFeeRate) {
            this.communityFeeRate = communityFeeRate;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public int getSoldAmount() {
            return soldAmount;
        }

        public void setSoldAmount(int soldAmount) {
            this.soldAmount = soldAmount;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getSpecsName() {
            return specsName;
        }

        public void setSpecsName(String specsName) {
            this.specsName = specsName;
        }

        public int getSettlementPrice() {
            return settlementPrice;
        }

        public void setSettlementPrice(int settlementPrice) {
            this.settlementPrice = settlementPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Reports only the stored flag. A deleted Sku still stays in skuList, so callers that must
         * hide deleted entries have to filter on this flag themselves.
         */
        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }
}
