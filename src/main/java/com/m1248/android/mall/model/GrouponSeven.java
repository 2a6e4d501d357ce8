/*
 * Holds one activity record as plain mutable state: prices and rewards, today's and total order
 * and customer counts, share text and image, audit outcome and several timestamps, each behind a
 * getter and setter pair. No method validates, converts or derives anything. Every value read back
 * is exactly what was last set, or the Java default (0, false or null) if it was never set.
 * Instances share no state with each other.
 */
package com.m1248.android.mall.model;

/**
 * With no explicit constructor, the compiler supplies a public no-argument one, so an instance can
 * be created empty and filled through the setters in any order.
 */
public class GrouponSeven {

    private int logisticsId;
    /**
     * Prices, rewards and counts are plain ints with no unit or range enforced here; negative or
     * overflowed values are stored as given.
     */
    private int inviteReward;
    private String shareImage;
    private int todayOrderCount;
    private int soldCount;
    private int todayCustomerCount;
    private int activityPrice;
    private String activityPicPath;
    private int activityStatus;
    /**
     * The start, update, audit and create times are kept as strings exactly as supplied; nothing
     * here parses or compares them.
     */
    private String startTime;
    private int id;
    private int shopId;
    private int commonLogisticsPrice;
    /**
     * Unlike the string time fields, finishTime and endTime are typed Object, so they can hold any
     * value including null, and a reader must check the runtime type before casting.
     */
    private Object finishTime;
    private int headReward;
    /**
     * A plain int of seconds that is not counted down here; it keeps the value last set no matter
     * how much time passes.
     */
    private int secondsBeforeStarting;
    private String activityName;
    private int costPrice;
    private int orderCount;
    private String auditRemark;
    private String updateTime;
    /**
     * The boolean fields isFinished and isShare keep their "is" prefix in the field name, which is
     * why their accessors below are named isIsFinished and isIsShare.
     */
    private boolean isFinished;
    private boolean deleted;
    private String shareTitle;
    private String auditTime;
    private String createTime;
    private boolean isShare;
    private int auditStatus;
    private String shareUrl;
    private Object endTime;
    private String shareDesc;
    private int customerCount;

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public int getInviteReward() {
        return inviteReward;
    }

    public void setInviteReward(int inviteReward) {
        this.inviteReward = inviteReward;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public int getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(int todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getTodayCustomerCount() {
        return todayCustomerCount;
    }

    public void setTodayCustomerCount(int todayCustomerCount) {
        this.todayCustomerCount = todayCustomerCount;
    }

    public int getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(int activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getActivityPicPath() {
        return activityPicPath;
    }

    public void setActivityPicPath(String activityPicPath) {
        this.activityPicPath = activityPicPath;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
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

    public int getCommonLogisticsPrice() {
        return commonLogisticsPrice;
    }

    public void setCommonLogisticsPrice(int commonLogisticsPrice) {
        this.commonLogisticsPrice = commonLogisticsPrice;
    }

    /**
     * Returns the stored reference unchanged, so casting the result to String or a number throws
     * ClassCastException if some other type was stored.
     */
    public Object getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Object finishTime) {
        this.finishTime = finishTime;
    }

    public int getHeadReward() {
        return headReward;
    }

    public void setHeadReward(int headReward) {
        this.headReward = headReward;
    }

    public int getSecondsBeforeStarting() {
        return secondsBeforeStarting;
    }

    public void setSecondsBeforeStarting(int secondsBeforeStarting) {
        this.secondsBeforeStarting = secondsBeforeStarting;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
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

    /**
     * Under the JavaBeans naming rule, a boolean getter named isIsFinished maps to a property
     * called isFinished, which matches the field name rather than "finished".
     */
    public boolean isIsFinished() {
        return isFinished;
    }

    public void setIsFinished(boolean isFinished) {
        this.isFinished = isFinished;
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

    public boolean isIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public int getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
    }
}
