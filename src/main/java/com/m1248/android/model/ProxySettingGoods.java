/*
 * Holds one goods record as plain fields with getters and setters. It also nests two value types:
 * a list of AgentProduct entries carrying per-SKU prices and reward values, and a CommunityProduct
 * that holds its own list of CommunitySku entries. The only logic is getSpecInfo, which turns a
 * SKU spec string made of id pairs into readable text. On its first call it parses the specDefine
 * JSON with Gson into specsList and keeps that list for every later call. No setter checks its
 * input, and nothing here keeps the counts, prices or flags consistent with one another.
 */
package com.m1248.android.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Every field starts at its Java default (0, false or null) until a setter assigns it, so
 * specDefine must be set before getSpecInfo can return anything but null.
 */
public class ProxySettingGoods {

    private int cubage;
    /**
     * The per-kind comment counts (neutral, passive, positive, with images) and commentCount are
     * stored separately; nothing here checks that they add up.
     */
    private int neutralCommentCount;
    private boolean isPartnerProduct;
    private boolean isCommunityWholesaleProduct;
    private int id;
    private String title;
    private String description;
    private int shopId;
    private int brandId;
    private String catCode;
    private String producingArea;
    /**
     * Typed Object, so any value is kept as is, and callers must check the runtime type before
     * casting; the same holds for keywords and nextStartTime.
     */
    private Object code;
    private String mainThumbnail;
    private int status;
    private int ptype;
    private String thumbnails;
    private Object keywords;
    private boolean isSupplyProduct;
    private boolean isDistributeProduct;
    private boolean isAgentPartnerProduct;
    private boolean isProxyPartnerProduct;
    private boolean overseas;
    private boolean invoiced;
    private boolean recommended;
    private boolean storeGoods;
    private int channel;
    private int sortNumber;
    /**
     * An int like the other rates and prices here, while CommunitySku keeps its community fee rate
     * as a float.
     */
    private int feeRate;
    private int source;
    /**
     * settlementPrice, marketPrice and price are independent ints; nothing here orders them or
     * rejects negative values.
     */
    private int settlementPrice;
    private int passiveCommentCount;
    private String updateTime;
    private int hasImagesCommentCount;
    private int showPlatform;
    private String createTime;
    private int stock;
    private int weight;
    /**
     * JSON text that getSpecInfo reads as a list of Spec objects, each with a spec name, an id, a
     * specId and a list of values.
     */
    private String specDefine;
    private int positiveCommentCount;
    private int marketPrice;
    private int soldCount;
    /**
     * postFreeMinCount and postFreeThreshold are plain stored numbers; no method in this class
     * applies them to an order.
     */
    private int postFreeMinCount;
    private int postFreeThreshold;
    private String props;
    private String subtitle;
    private String qrcode;
    /**
     * An int rather than a boolean, so any number can be stored; nothing here limits it to 0 or 1.
     */
    private int valid;
    private int startType;
    private int expiredType;
    private int logisticsId;
    private int communityId;
    private int communityProductId;
    private int communitySource;
    private int commentCount;
    private int favoriteCount;
    private String promotionTips;
    private int price;
    /**
     * nextStartTime is an Object while nextEndTime is a String, so the two cannot be compared
     * without first converting the start value.
     */
    private Object nextStartTime;
    private String nextEndTime;
    /**
     * Cache of the parsed specDefine, filled only inside getSpecInfo; it has no getter or setter
     * and stays null until the first call that gets past the empty-input check.
     */
    private List<Spec> specsList;

    /**
     * Null until setCommunityProduct is called; getCommunityProduct hands back the stored
     * reference.
     */
    private CommunityProduct communityProduct;

    public int getCubage() {
        return cubage;
    }

    public void setCubage(int cubage) {
        this.cubage = cubage;
    }

    public int getNeutralCommentCount() {
        return neutralCommentCount;
    }

    public void setNeutralCommentCount(int neutralCommentCount) {
        this.neutralCommentCount = neutralCommentCount;
    }

    /**
     * The doubled prefix gives the JavaBeans property name isPartnerProduct, which matches the
     * field; the other flags whose fields start with "is" follow the same pattern.
     */
    public boolean isIsPartnerProduct() {
        return isPartnerProduct;
    }

    public void setIsPartnerProduct(boolean isPartnerProduct) {
        this.isPartnerProduct = isPartnerProduct;
    }

    public boolean isIsCommunityWholesaleProduct() {
        return isCommunityWholesaleProduct;
    }

    public void setIsCommunityWholesaleProduct(boolean isCommunityWholesaleProduct) {
        this.isCommunityWholesaleProduct = isCommunityWholesaleProduct;
    }

    public String getSpecDefine() {
        return specDefine;
    }

    /**
     * Only replaces the text; a list already parsed into specsList stays in use, so later
     * getSpecInfo calls keep answering from the first definition they parsed.
     */
    public void setSpecDefine(String specDefine) {
        this.specDefine = specDefine;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public void setPromotionTips(String promotionTips) {
        this.promotionTips = promotionTips;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public Object getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(Object nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public Object getKeywords() {
        return keywords;
    }

    public void setKeywords(Object keywords) {
        this.keywords = keywords;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getExpiredType() {
        return expiredType;
    }

    public void setExpiredType(int expiredType) {
        this.expiredType = expiredType;
    }

    public int getCommunityProductId() {
        return communityProductId;
    }

    public void setCommunityProductId(int communityProductId) {
        this.communityProductId = communityProductId;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public boolean isInvoiced() {
        return invoiced;
    }

    public void setInvoiced(boolean invoiced) {
        this.invoiced = invoiced;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public int getPostFreeThreshold() {
        return postFreeThreshold;
    }

    public void setPostFreeThreshold(int postFreeThreshold) {
        this.postFreeThreshold = postFreeThreshold;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getHasImagesCommentCount() {
        return hasImagesCommentCount;
    }

    public void setHasImagesCommentCount(int hasImagesCommentCount) {
        this.hasImagesCommentCount = hasImagesCommentCount;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getMainThumbnail() {
        return mainThumbnail;
    }

    public void setMainThumbnail(String mainThumbnail) {
        this.mainThumbnail = mainThumbnail;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getShowPlatform() {
        return showPlatform;
    }

    public void setShowPlatform(int showPlatform) {
        this.showPlatform = showPlatform;
    }

    public String getProducingArea() {
        return producingArea;
    }

    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }

    public boolean isStoreGoods() {
        return storeGoods;
    }

    public void setStoreGoods(boolean storeGoods) {
        this.storeGoods = storeGoods;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public int getPositiveCommentCount() {
        return positiveCommentCount;
    }

    public void setPositiveCommentCount(int positiveCommentCount) {
        this.positiveCommentCount = positiveCommentCount;
    }

    public boolean isIsSupplyProduct() {
        return isSupplyProduct;
    }

    public void setIsSupplyProduct(boolean isSupplyProduct) {
        this.isSupplyProduct = isSupplyProduct;
    }

    public int getCommunitySource() {
        return communitySource;
    }

    public void setCommunitySource(int communitySource) {
        this.communitySource = communitySource;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPassiveCommentCount() {
        return passiveCommentCount;
    }

    public void setPassiveCommentCount(int passiveCommentCount) {
        this.passiveCommentCount = passiveCommentCount;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getPostFreeMinCount() {
        return postFreeMinCount;
    }

    public void setPostFreeMinCount(int postFreeMinCount) {
        this.postFreeMinCount = postFreeMinCount;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public boolean isIsDistributeProduct() {
        return isDistributeProduct;
    }

    public void setIsDistributeProduct(boolean isDistributeProduct) {
        this.isDistributeProduct = isDistributeProduct;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public boolean isIsProxyPartnerProduct() {
        return isProxyPartnerProduct;
    }

    public void setIsProxyPartnerProduct(boolean isProxyPartnerProduct) {
        this.isProxyPartnerProduct = isProxyPartnerProduct;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(int settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getProps() {
        return props;
    }

    public void setProps(String props) {
        this.props = props;
    }

    /**
     *
     * @param specInfo sku id需要转换为实际的规格名称信息
     * @param showSpecKey 为true时只输出规格值，不带规格名
     * @return 规格信息
     */

    public String getSpecInfo(String specInfo, boolean showSpecKey) {
        // Returns null rather than an empty string when either the definition or the input is null
        // or empty, so callers must handle both null and the empty string produced when no pair
        // matches.
        if (TextUtils.isEmpty(specDefine) || TextUtils.isEmpty(specInfo)) return null;

        // Parses at most once per object while the cache is still null; Gson throws on malformed
        // JSON, and in that case the cache stays null, so the next call tries again.
        if (specsList == null) {
            specsList = new Gson().fromJson(specDefine, new TypeToken<List<Spec>>(){}.getType());
        }

        // Each matched value name is appended with a trailing space, so any non-empty result ends
        // in a space that callers must trim if they need to.
        StringBuffer sb = new StringBuffer();
        // The separator is passed to split as a regex, but "#" has no special meaning there, so it
        // needs no escaping; an input with no "##" is a single segment.
        String[] spec = specInfo.split("##"); // [{4:1},{11:12}]
        for (int i = 0; i < spec.length; i++) {
            // Each segment needs a colon with numbers on both sides: without a colon, index 1
            // throws ArrayIndexOutOfBoundsException, and empty or non-numeric text makes
            // Long.valueOf throw NumberFormatException; parts after a second colon are ignored.
            String[] splitSpecIds = spec[i].split(":"); // [4,1]
            long key = Long.valueOf(splitSpecIds[0]); // 4
            long value = Long.valueOf(splitSpecIds[1]); // 1
            // Every spec in the list is checked rather than stopping at the first hit, so a key
            // that equals one spec's specId and another spec's id appends text for both.
            for (Spec s : specsList) {
                // A pair can name its spec by either specId or id, so both numbering schemes in
                // the definition resolve.
                if (s.getSpecId() == key || s.getId() == key) {
                    // The "name:" prefix is written only when showSpecKey is false and the spec
                    // has a non-empty name; with showSpecKey true only value names appear.
                    if (!TextUtils.isEmpty(s.getSpec()) && !showSpecKey) {
                        sb.append(s.getSpec()).append(":");
                    }
                    // Stops at the first value with the matching id; if none matches, a spec name
                    // already written stays without a value, giving for example "Color:" followed
                    // directly by the next segment's text.
                    for (SpecItem si : s.getValues()) {
                        if (si.getId() == value) {
                            sb.append(si.getName()).append(" ");
                            break;
                        }
                    }
                }
            }
        }
        // Example: spec 4 named Color has value 1 named Red, and spec 11 named Size has value 12
        // named L. The input "4:1##11:12" then gives "Color:Red Size:L " when showSpecKey is false
        // and "Red L " when it is true.
        return sb.toString();
    }

    /**
     * Read and written only through isAgent and setAgent; no other method in this class uses it.
     */
    private boolean isAgent;

    /**
     * These accessors drop the doubled prefix that the other flags use, so their JavaBeans
     * property name is agentPartnerProduct and not the field name isAgentPartnerProduct.
     */
    public boolean isAgentPartnerProduct() {
        return isAgentPartnerProduct;
    }

    public void setAgentPartnerProduct(boolean agentPartnerProduct) {
        isAgentPartnerProduct = agentPartnerProduct;
    }

    public boolean isAgent() {
        return isAgent;
    }

    public void setAgent(boolean agent) {
        isAgent = agent;
    }

    private List<AgentProduct> agentProduct; // 级差配置列表

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; null
     * until set.
     */
    public List<AgentProduct> getAgentProduct() {
        return agentProduct;
    }

    public void setAgentProduct(List<AgentProduct> agentProduct) {
        this.agentProduct = agentProduct;
    }

    /**
     * One per-SKU entry of the agentProduct list, pairing a SKU with its price, settlement price,
     * a guaranteed profit and two pairs of level and agent reward values.
     */
    public static class AgentProduct {

        private int shopId;
        private int productId;
        private int skuId;
        /**
         * skuSpecs and skuSpecsName are stored separately; this class never derives the name from
         * the specs string or calls getSpecInfo for it.
         */
        private String skuSpecs;
        private String skuSpecsName;
        private int price;
        /**
         * The two level rewards and the two agent rewards are independent ints; nothing here
         * checks them against price or settlementPrice.
         */
        private int firstLevelReward;
        private int secondLevelReward;
        /**
         * A separate flag; setting it does not clear or fill in firstLevelReward or
         * secondLevelReward, and setting those does not change it.
         */
        private boolean hasLevelReward;
        private int guaranteeProfit;
        private int firstAgentReward;
        private int secondAgentReward;
        /**
         * This per-SKU settlement price is held apart from the outer record's settlementPrice;
         * nothing keeps the two in step.
         */
        private int settlementPrice;

        public String getSkuSpecsName() {
            return skuSpecsName;
        }

        public void setSkuSpecsName(String skuSpecsName) {
            this.skuSpecsName = skuSpecsName;
        }

        public int getFirstLevelReward() {
            return firstLevelReward;
        }

        public void setFirstLevelReward(int firstLevelReward) {
            this.firstLevelReward = firstLevelReward;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getFirstAgentReward() {
            return firstAgentReward;
        }

        public void setFirstAgentReward(int firstAgentReward) {
            this.firstAgentReward = firstAgentReward;
        }

        public String getSkuSpecs() {
            return skuSpecs;
        }

        public void setSkuSpecs(String skuSpecs) {
            this.skuSpecs = skuSpecs;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }


        public int getSecondAgentReward() {
            return secondAgentReward;
        }

        public void setSecondAgentReward(int secondAgentReward) {
            this.secondAgentReward = secondAgentReward;
        }

        public int getSecondLevelReward() {
            return secondLevelReward;
        }

        public void setSecondLevelReward(int secondLevelReward) {
            this.secondLevelReward = secondLevelReward;
        }

        public int getSettlementPrice() {
            return settlementPrice;
        }

        public void setSettlementPrice(int settlementPrice) {
            this.settlementPrice = settlementPrice;
        }

        public boolean isHasLevelReward() {
            return hasLevelReward;
        }

        public void setHasLevelReward(boolean hasLevelReward) {
            this.hasLevelReward = hasLevelReward;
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

        public int getGuaranteeProfit() {
            return guaranteeProfit;
        }

        public void setGuaranteeProfit(int guaranteeProfit) {
            this.guaranteeProfit = guaranteeProfit;
        }
    }

    public CommunityProduct getCommunityProduct() {
        return communityProduct;
    }

    public void setCommunityProduct(CommunityProduct communityProduct) {
        this.communityProduct = communityProduct;
    }

    /**
     * Nested record linked to the goods by shopId, communityId and productId values, with its own
     * price, profit rate, audit fields and a list of community SKUs.
     */
    public static class CommunityProduct {

        private int id;
        private int shopId;
        private int communityId;
        private int productId;
        private String auditRemark;
        private String createTime;
        private String updateTime;
        /**
         * hostDeleted and supplyDeleted are plain flags kept apart from their Object-typed
         * deletion times; setting a flag does not set or clear its time.
         */
        private boolean hostDeleted;
        /**
         * Stored as an int, unlike the float communityFeeRate in CommunitySku.
         */
        private int profitRate;
        private int auditStatus;
        private String catCode;
        /**
         * invalidRemark, invalidTime, commitTime and the deletion times are typed Object, so
         * callers must check the runtime type before use.
         */
        private Object invalidRemark;
        private int distributeShopCount;
        private String auditTime;
        private int status;
        private int commitCount;
        private Object invalidTime;
        private int price;
        private Object hostDeletedTime;
        private Object commitTime;
        private int soldCount;
        /**
         * An Object here while the outer record's sortNumber is an int, so the two cannot be
         * compared directly.
         */
        private Object sortNumber;
        private Object supplyDeletedTime;
        private boolean supplyDeleted;

        /**
         * Null until set; the getter returns the stored list itself, not a copy.
         */
        private List<CommunitySku> communitySkuList;

        public boolean isSupplyDeleted() {
            return supplyDeleted;
        }

        public void setSupplyDeleted(boolean supplyDeleted) {
            this.supplyDeleted = supplyDeleted;
        }

        public Object getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(Object sortNumber) {
            this.sortNumber = sortNumber;
        }

        public int getCommitCount() {
            return commitCount;
        }

        public void setCommitCount(int commitCount) {
            this.commitCount = commitCount;
        }

        public Object getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(Object invalidTime) {
            this.invalidTime = invalidTime;
        }

        public int getSoldCount() {
            return soldCount;
        }

        public void setSoldCount(int soldCount) {
            this.soldCount = soldCount;
        }

        public Object getHostDeletedTime() {
            return hostDeletedTime;
        }

        public void setHostDeletedTime(Object hostDeletedTime) {
            this.hostDeletedTime = hostDeletedTime;
        }

        public Object getCommitTime() {
            return commitTime;
        }

        public void setCommitTime(Object commitTime) {
            this.commitTime = commitTime;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public Object getSupplyDeletedTime() {
            return supplyDeletedTime;
        }

        public void setSupplyDeletedTime(Object supplyDeletedTime) {
            this.supplyDeletedTime = supplyDeletedTime;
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

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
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

        public int getProfitRate() {
            return profitRate;
        }

        public void setProfitRate(int profitRate) {
            this.profitRate = profitRate;
        }

        public String getCatCode() {
            return catCode;
        }

        public void setCatCode(String catCode) {
            this.catCode = catCode;
        }

        public int getDistributeShopCount() {
            return distributeShopCount;
        }

        public void setDistributeShopCount(int distributeShopCount) {
            this.distributeShopCount = distributeShopCount;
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

        public boolean isHostDeleted() {
            return hostDeleted;
        }

        public void setHostDeleted(boolean hostDeleted) {
            this.hostDeleted = hostDeleted;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public Object getInvalidRemark() {
            return invalidRemark;
        }

        public void setInvalidRemark(Object invalidRemark) {
            this.invalidRemark = invalidRemark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<CommunitySku> getCommunitySkuList() {
            return communitySkuList;
        }

        public void setCommunitySkuList(List<CommunitySku> communitySkuList) {
            this.communitySkuList = communitySkuList;
        }

        /**
         * One SKU row of a community product, carrying its own price, skuPrice and supplyPrice
         * plus a profit rate and two fee rates, each stored as given.
         */
        public static class CommunitySku {
            private int shopId;
            private int id;
            private int price;
            private int skuPrice;
            private int profitRate;
            private int productId;
            private String updateTime;
            private int feeRate;
            /**
             * The only float among the rates in this file, so it can hold fractions that feeRate
             * and profitRate cannot.
             */
            private float communityFeeRate;
            private int communityProductId;
            private int communityId;
            private String createTime;
            /**
             * Kept as an untyped Object; this class does not parse it or pass it to getSpecInfo.
             */
            private Object specs;
            private int soldCount;
            /**
             * A plain flag; this class neither filters deleted rows out of communitySkuList nor
             * checks it anywhere else.
             */
            private boolean deleted;
            private int skuId;
            private int supplyPrice;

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

            public int getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(int skuPrice) {
                this.skuPrice = skuPrice;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public int getProfitRate() {
                return profitRate;
            }

            public void setProfitRate(int profitRate) {
                this.profitRate = profitRate;
            }

            public int getFeeRate() {
                return feeRate;
            }

            public void setFeeRate(int feeRate) {
                this.feeRate = feeRate;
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

            public int getCommunityProductId() {
                return communityProductId;
            }

            public void setCommunityProductId(int communityProductId) {
                this.communityProductId = communityProductId;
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

            public int getCommunityId() {
                return communityId;
            }

            public void setCommunityId(int communityId) {
                this.communityId = communityId;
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
