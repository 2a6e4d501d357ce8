/*
 * Carries one fire-sale detail payload: two default rates and a product at the top level, one
 * nested EditModel holding the sale's settings and counters, and inside that a list of Sku rows.
 * All three classes are plain mutable holders with an implicit public no-argument constructor and
 * one getter/setter pair per field, so a bean-style or reflective mapper can fill them field by
 * field. Nothing is validated, derived or copied. Each setter stores the value or reference it
 * gets, and each getter returns exactly what is stored. Fields never set keep Java defaults:
 * numbers read 0, booleans false, and strings, lists and objects null.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.Goods;

import java.util.List;

public class GetFireSaleDetailResult {
    /**
     * Top-level float community fee rate. Each Sku also carries its own float communityFeeRate.
     * The two are independent, and nothing here copies the default into the rows or compares them.
     */
    private float defaultCommunityFeeRate;
    /**
     * Null until setModel is called. Callers that chain getModel().getSkuList() must check it
     * first, because calling a method on null throws NullPointerException.
     */
    private EditModel model;
    /**
     * Held as a float, while Sku.feeRate is an int, so moving a value between them needs an
     * explicit conversion. For example, casting 0.15f to int gives 0.
     */
    private float defaultFeeRate;
    /**
     * Only the reference passed to setProduct is kept, and getProduct returns that same object. No
     * copy is made.
     */
    private Goods product;

    public float getDefaultCommunityFeeRate() {
        return defaultCommunityFeeRate;
    }

    public void setDefaultCommunityFeeRate(float defaultCommunityFeeRate) {
        this.defaultCommunityFeeRate = defaultCommunityFeeRate;
    }

    public EditModel getModel() {
        return model;
    }

    public void setModel(EditModel model) {
        this.model = model;
    }

    public float getDefaultFeeRate() {
        return defaultFeeRate;
    }

    public void setDefaultFeeRate(float defaultFeeRate) {
        this.defaultFeeRate = defaultFeeRate;
    }

    public Goods getProduct() {
        return product;
    }

    public void setProduct(Goods product) {
        this.product = product;
    }

    /**
     * Static nested class, so it can be created without an outer GetFireSaleDetailResult instance.
     * Its only tie to the outer object is being referenced from the model field.
     */
    public static class EditModel {

        private int logisticsId;
        /**
         * The image fields mainThumbnail, shareImage and thumbnails are plain Strings. thumbnails
         * is a single String, not a list, and this class does no splitting or parsing of it.
         */
        private String mainThumbnail;
        private int sortNumber;
        private String shareImage;
        private int teamCount;
        /**
         * shopName is kept alongside shopId with no check that the two agree.
         */
        private String shopName;
        /**
         * discount and price are ints, here and in Sku. They cannot hold fractions, and this class
         * does no rounding or scaling of them.
         */
        private int discount;
        private String title;
        /**
         * The counters (soldCount, soldCountSucc, groupedSoldCount, orderCount, orderCountSucc,
         * teamCount, teamCountSucc, soldAmount, soldAmountSucc) are each set on their own. The
         * class keeps no relation among them; for example, nothing stops a Succ value from
         * exceeding its total.
         */
        private int groupedSoldCount;
        /**
         * activityPlat, like auditStatus and status, is a bare int with no constants or range
         * checks here. Any int fits, including negatives.
         */
        private int activityPlat;
        /**
         * productSpecDefine is stored as a raw String and never parsed here. It is not linked to
         * the specs objects on each Sku.
         */
        private String productSpecDefine;
        private int soldCount;
        /**
         * The time fields (startTime, endTime, nextStartTime, nextEndTime, createTime, updateTime,
         * auditTime) are raw Strings. Ordering or comparing them as times needs parsing by the
         * caller, because String comparison orders by characters only.
         */
        private String nextEndTime;
        private int price;
        private int orderCountSucc;
        /**
         * The list reference is stored as given. It is null, not empty, when never set, so
         * iterating it unchecked throws NullPointerException.
         */
        private List<Sku> skuList;
        private String startTime;
        /**
         * id, shopId and productId are int ids that default to 0 when absent. A missing id
         * therefore cannot be told apart from a real id of 0.
         */
        private int id;
        private int shopId;
        private int productId;
        private int orderCount;
        /**
         * auditRemark is free text kept next to auditStatus and auditTime. The class does not
         * require all three to be set together.
         */
        private String auditRemark;
        private String updateTime;
        private String productSubTitle;
        private int soldCountSucc;
        /**
         * platAutoGrouped and the other plat* flags are primitive booleans, as is deleted. A value
         * that was never set reads as false, the same as an explicit false.
         */
        private boolean platAutoGrouped;
        private int teamCountSucc;
        private String catCode;
        private int soldAmountSucc;
        private int platJoinQuantity;
        private boolean deleted;
        private String shareTitle;
        private String auditTime;
        private String createTime;
        private int groupingMinutes;
        private boolean platAutoOpened;
        private String nextStartTime;
        private boolean platCycleOpened;
        private int auditStatus;
        private boolean platAutoJoined;
        private int soldAmount;
        private String endTime;
        private String thumbnails;
        private String shareDesc;
        private int status;

        public int getLogisticsId() {
            return logisticsId;
        }

        public void setLogisticsId(int logisticsId) {
            this.logisticsId = logisticsId;
        }

        public String getMainThumbnail() {
            return mainThumbnail;
        }

        public void setMainThumbnail(String mainThumbnail) {
            this.mainThumbnail = mainThumbnail;
        }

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

        public int getTeamCount() {
            return teamCount;
        }

        public void setTeamCount(int teamCount) {
            this.teamCount = teamCount;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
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

        public int getGroupedSoldCount() {
            return groupedSoldCount;
        }

        public void setGroupedSoldCount(int groupedSoldCount) {
            this.groupedSoldCount = groupedSoldCount;
        }

        public int getActivityPlat() {
            return activityPlat;
        }

        public void setActivityPlat(int activityPlat) {
            this.activityPlat = activityPlat;
        }

        public String getProductSpecDefine() {
            return productSpecDefine;
        }

        public void setProductSpecDefine(String productSpecDefine) {
            this.productSpecDefine = productSpecDefine;
        }

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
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

        public int getOrderCountSucc() {
            return orderCountSucc;
        }

        public void setOrderCountSucc(int orderCountSucc) {
            this.orderCountSucc = orderCountSucc;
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

        public boolean isPlatAutoGrouped() {
            return platAutoGrouped;
        }

        public void setPlatAutoGrouped(boolean platAutoGrouped) {
            this.platAutoGrouped = platAutoGrouped;
        }

        public int getTeamCountSucc() {
            return teamCountSucc;
        }

        public void setTeamCountSucc(int teamCountSucc) {
            this.teamCountSucc = teamCountSucc;
        }

        public String getCatCode() {
            return catCode;
        }

        public void setCatCode(String catCode) {
            this.catCode = catCode;
        }

        public int getSoldAmountSucc() {
            return soldAmountSucc;
        }

        public void setSoldAmountSucc(int soldAmountSucc) {
            this.soldAmountSucc = soldAmountSucc;
        }

        public int getPlatJoinQuantity() {
            return platJoinQuantity;
        }

        public void setPlatJoinQuantity(int platJoinQuantity) {
            this.platJoinQuantity = platJoinQuantity;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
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

        public int getGroupingMinutes() {
            return groupingMinutes;
        }

        public void setGroupingMinutes(int groupingMinutes) {
            this.groupingMinutes = groupingMinutes;
        }

        public boolean isPlatAutoOpened() {
            return platAutoOpened;
        }

        public void setPlatAutoOpened(boolean platAutoOpened) {
            this.platAutoOpened = platAutoOpened;
        }

        public String getNextStartTime() {
            return nextStartTime;
        }

        public void setNextStartTime(String nextStartTime) {
            this.nextStartTime = nextStartTime;
        }

        public boolean isPlatCycleOpened() {
            return platCycleOpened;
        }

        public void setPlatCycleOpened(boolean platCycleOpened) {
            this.platCycleOpened = platCycleOpened;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public boolean isPlatAutoJoined() {
            return platAutoJoined;
        }

        public void setPlatAutoJoined(boolean platAutoJoined) {
            this.platAutoJoined = platAutoJoined;
        }

        public int getSoldAmount() {
            return soldAmount;
        }

        public void setSoldAmount(int soldAmount) {
            this.soldAmount = soldAmount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getThumbnails() {
            return thumbnails;
        }

        public void setThumbnails(String thumbnails) {
            this.thumbnails = thumbnails;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * model's rows directly.
         */
        public List<Sku> getSkuList() {
            return skuList;
        }

        /**
         * No defensive copy is made, so later changes the caller makes to the passed list show
         * through here. Passing null clears the rows.
         */
        public void setSkuList(List<Sku> skuList) {
            this.skuList = skuList;
        }

        /**
         * Static nested class with one instance per entry in skuList. Its price, stock and rate
         * fields are separate from the parent EditModel's price and discount and are not
         * synchronised with them.
         */
        public static class Sku {
            /**
             * A float, like the top-level defaultCommunityFeeRate, while feeRate in the same row
             * is an int.
             */
            private float communityFeeRate;
            private String createTime;
            private boolean deleted;
            private int discount;
            /**
             * Stored as an int, unlike the float rates beside it, so it holds whole numbers only.
             */
            private int feeRate;
            /**
             * id, infoId, skuId, productId and shopId are independent ints. Nothing here checks
             * that productId or shopId match the parent EditModel's values.
             */
            private int id;
            private int infoId;
            /**
             * limitMultipled and limitQuantityMin are stored without checks. Nothing here keeps
             * the minimum positive or ties it to stock.
             */
            private boolean limitMultipled;
            private int limitQuantityMin;
            private int price;
            private int productId;
            /**
             * Four prices coexist in each row (price, skuPrice, settlementPrice, supplyPrice), all
             * ints. None is computed from another, so each must be set separately.
             */
            private int settlementPrice;
            private int shopId;
            private int skuId;
            private int skuPrice;
            /**
             * soldAmount and soldCount are separate ints, and neither is derived from price times
             * count. An int holds at most 2147483647.
             */
            private int soldAmount;
            private int soldCount;
            /**
             * Declared as Object, so it accepts whatever is assigned, such as a String, Map or
             * List. Callers must check the runtime type with instanceof before casting, or a
             * ClassCastException follows.
             */
            private Object specs;
            /**
             * Typed as Object like specs. This class does not keep the two in step.
             */
            private Object specsName;
            /**
             * A plain int that is never decremented or clamped here, so a negative value is stored
             * as given.
             */
            private int stock;
            private int supplyPrice;
            private String updateTime;

            public int getInfoId() {
                return infoId;
            }

            public void setInfoId(int infoId) {
                this.infoId = infoId;
            }

            public int getSupplyPrice() {
                return supplyPrice;
            }

            public void setSupplyPrice(int supplyPrice) {
                this.supplyPrice = supplyPrice;
            }

            public Object getSpecsName() {
                return specsName;
            }

            public void setSpecsName(Object specsName) {
                this.specsName = specsName;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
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

            public int getFeeRate() {
                return feeRate;
            }

            public void setFeeRate(int feeRate) {
                this.feeRate = feeRate;
            }

            public boolean isLimitMultipled() {
                return limitMultipled;
            }

            public void setLimitMultipled(boolean limitMultipled) {
                this.limitMultipled = limitMultipled;
            }

            public float getCommunityFeeRate() {
                return communityFeeRate;
            }

            public void setCommunityFeeRate(float communityFeeRate) {
                this.communityFeeRate = communityFeeRate;
            }

            public Object getSpecs() {
                return specs;
            }

            public void setSpecs(Object specs) {
                this.specs = specs;
            }

            public int getSoldCount() {
                return soldCount;
            }

            public void setSoldCount(int soldCount) {
                this.soldCount = soldCount;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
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

            public int getSettlementPrice() {
                return settlementPrice;
            }

            public void setSettlementPrice(int settlementPrice) {
                this.settlementPrice = settlementPrice;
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

            public int getSoldAmount() {
                return soldAmount;
            }

            public void setSoldAmount(int soldAmount) {
                this.soldAmount = soldAmount;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }
        }
    }
}
