/*
 * Plain data holder for a product listed in a partner shop: prices, status, share link and count,
 * sales count and a nested SkuReward breakdown of per-level rates and rewards. It has no
 * serialization or computation of its own, so values enter and leave through the accessors or
 * field reflection. Status codes are exposed as constants for callers to compare against.
 */
package com.m1248.android.model.shop;

public class ShopProduct {
    /**
     * Codes for status, spaced by ten. No method here checks status against them; callers compare
     * getStatus() with these values themselves.
     */
    public final static int STATUS_HAS_PUTAWAY = 10;
    public final static int STATUS_HAS_SOLDOUT = 20;
    public final static int STATUS_HAS_DELETED = 30;
    private String createTime;
    /**
     * Prices are whole ints; nothing in this class relates marketPrice, proxyPrice and price or
     * converts their units.
     */
    private int marketPrice;
    private int partnerShopId;
    private String updateTime;
    private int status;
    private int partnerProductId;
    private long productId;
    private int proxyPrice;
    private long id;
    private String title;
    private int price;
    /**
     * Null until set; getSkuReward returns the same instance that was stored.
     */
    private SkuReward skuReward;
    private long wholesaleProductId;
    private long userId;
    private String shareUrl;
    private int skuId;
    private String subtitle;
    /**
     * Counters are stored as given; no method here increments shareTimes or soldCount.
     */
    private int shareTimes;
    private String mainThumbnail;
    private int soldCount;
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getPartnerShopId() {
        return partnerShopId;
    }

    public void setPartnerShopId(int partnerShopId) {
        this.partnerShopId = partnerShopId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPartnerProductId() {
        return partnerProductId;
    }

    public void setPartnerProductId(int partnerProductId) {
        this.partnerProductId = partnerProductId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getProxyPrice() {
        return proxyPrice;
    }

    public void setProxyPrice(int proxyPrice) {
        this.proxyPrice = proxyPrice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public SkuReward getSkuReward() {
        return skuReward;
    }

    public void setSkuReward(SkuReward skuReward) {
        this.skuReward = skuReward;
    }

    public long getWholesaleProductId() {
        return wholesaleProductId;
    }

    public void setWholesaleProductId(long wholesaleProductId) {
        this.wholesaleProductId = wholesaleProductId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(int shareTimes) {
        this.shareTimes = shareTimes;
    }

    public String getMainThumbnail() {
        return mainThumbnail;
    }

    public void setMainThumbnail(String mainThumbnail) {
        this.mainThumbnail = mainThumbnail;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount){
        this.soldCount = soldCount;
    }

    /**
     * Per-SKU price and commission split: each of three levels and the partner shop has a rate and
     * a reward, alongside a fee rate and a fee commission. No method derives a reward from its
     * rate or checks that the parts add up to skuPrice; every value is kept exactly as given.
     */
    public static class SkuReward{
        private int skuPrice;
        private int firstLevelReward;
        private int threeLevelReward;
        /**
         * Typed as String, unlike the outer skuReward field of the same name, which holds a
         * SkuReward.
         */
        private String skuReward;
        private int feeRate;
        private int partnerShopRate;
       private int feeCommission;
        private int proxyPrice;
        private int skuId;
        private int secondLevelRate;
        private int secondLevelReward;
        private String skuSpecs;
        private int partnerShopReward;
        private int threeLevelRate;
        private int firstLevelRate;

        public int getFirstLevelReward() {
            return firstLevelReward;
        }

        public void setFirstLevelReward(int firstLevelReward) {
            this.firstLevelReward = firstLevelReward;
        }

        public int getPartnerShopReward() {
            return partnerShopReward;
        }

        /**
         * Writes partnerShopReward; partnerShopRate changes through setPartnerShopRate instead.
         */
        public void setPartnerShopReward(int partnerShopRate) {
            this.partnerShopReward = partnerShopRate;
        }

        public int getFeeCommission() {
            return feeCommission;
        }

        public void setFeeCommission(int feeCommission) {
            this.feeCommission = feeCommission;
        }

        public int getPartnerShopRate() {
            return partnerShopRate;
        }

        public void setPartnerShopRate(int partnerShopRate) {
            this.partnerShopRate = partnerShopRate;
        }

        public int getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(int feeRate) {
            this.feeRate = feeRate;
        }

        public int getProxyPrice() {
            return proxyPrice;
        }

        public void setProxyPrice(int proxyPrice) {
            this.proxyPrice = proxyPrice;
        }

        public int getSkuPrice() {
            return skuPrice;
        }

        public void setSkuPrice(int skuPrice) {
            this.skuPrice = skuPrice;
        }

        public String getSkuReward() {
            return skuReward;
        }

        public void setSkuReward(String skuReward) {
            this.skuReward = skuReward;
        }

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public String getSkuSpecs() {
            return skuSpecs;
        }

        public void setSkuSpecs(String skuSpecs) {
            this.skuSpecs = skuSpecs;
        }

        public int getSecondLevelReward() {
            return secondLevelReward;
        }

        public void setSecondLevelReward(int secondLevelReward) {
            this.secondLevelReward = secondLevelReward;
        }

        public int getThreeLevelReward() {
            return threeLevelReward;
        }

        public void setThreeLevelReward(int threeLevelReward) {
            this.threeLevelReward = threeLevelReward;
        }

        public int getThreeLevelRate() {
            return threeLevelRate;
        }

        public void setThreeLevelRate(int threeLevelRate) {
            this.threeLevelRate = threeLevelRate;
        }

        public int getFirstLevelRate() {
            return firstLevelRate;
        }

        /**
         * Stores the argument in firstLevelRate; each level's getter and setter touch only that
         * level's own field.
         */
        public void setFirstLevelRate(int firmRate) {
            this.firstLevelRate = firmRate;
        }

        public int getSecondLevelRate() {
            return secondLevelRate;
        }

        public void setSecondLevelRate(int secondLevelRate) {
            this.secondLevelRate = secondLevelRate;
        }
    }
}
