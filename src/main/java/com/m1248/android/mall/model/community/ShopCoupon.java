/*
 * Plain holder for one shop coupon record: dates, quantities, amounts, usage scope and display
 * fields, each read and written through its own getter and setter. Nothing here validates the
 * values or relates them to each other, so keeping them consistent is up to whoever fills the
 * object.
 */
package com.m1248.android.mall.model.community;

public class ShopCoupon {

    /**
     * Amounts are ints kept as set; no comparison between minAmount and amount happens here.
     */
    private int minAmount;
    private int validateType;
    /**
     * Stored independently of issueQuantity and never decremented by this class.
     */
    private int remainedQuantity;
    private int profitAmount;
    /**
     * endDate and startDate are text that is never parsed, so their format and their order are not
     * checked.
     */
    private String endDate;
    /**
     * A single string; any list of ids inside it is not split or parsed here.
     */
    private String usableProductIds;
    private String mainThumbnail;
    private int sortNumber;
    private int channel;
    /**
     * validDay, validateType and the date pair are stored side by side, and no field here is
     * derived from another.
     */
    private int validDay;
    /**
     * discount, remark and url are typed Object and hold any assigned value, including null.
     */
    private Object discount;
    private String shopName;
    private Object remark;
    /**
     * Stored as set; no claim or quantity is checked against it in this class.
     */
    private int restrictionQuantity;
    private String title;
    private int id;
    private int issueQuantity;
    private int settingId;
    private int amount;
    private int usableSkuId;
    private int productId;
    private int usableProduct;
    private String updateTime;
    private Object url;
    private String createTime;
    private String name;
    private int communityProductId;
    /**
     * Kept under this name and returned unchanged by getGrundlagen.
     */
    private int grundlagen;
    private String startDate;

    public int getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public int getValidateType() {
        return validateType;
    }

    public void setValidateType(int validateType) {
        this.validateType = validateType;
    }

    public int getRemainedQuantity() {
        return remainedQuantity;
    }

    public void setRemainedQuantity(int remainedQuantity) {
        this.remainedQuantity = remainedQuantity;
    }

    public int getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(int profitAmount) {
        this.profitAmount = profitAmount;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getUsableProductIds() {
        return usableProductIds;
    }

    public void setUsableProductIds(String usableProductIds) {
        this.usableProductIds = usableProductIds;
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

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getValidDay() {
        return validDay;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }

    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public int getRestrictionQuantity() {
        return restrictionQuantity;
    }

    public void setRestrictionQuantity(int restrictionQuantity) {
        this.restrictionQuantity = restrictionQuantity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIssueQuantity() {
        return issueQuantity;
    }

    public void setIssueQuantity(int issueQuantity) {
        this.issueQuantity = issueQuantity;
    }

    public int getSettingId() {
        return settingId;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getUsableSkuId() {
        return usableSkuId;
    }

    public void setUsableSkuId(int usableSkuId) {
        this.usableSkuId = usableSkuId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getUsableProduct() {
        return usableProduct;
    }

    public void setUsableProduct(int usableProduct) {
        this.usableProduct = usableProduct;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCommunityProductId() {
        return communityProductId;
    }

    public void setCommunityProductId(int communityProductId) {
        this.communityProductId = communityProductId;
    }

    public int getGrundlagen() {
        return grundlagen;
    }

    public void setGrundlagen(int grundlagen) {
        this.grundlagen = grundlagen;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
