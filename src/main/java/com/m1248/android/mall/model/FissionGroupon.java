/*
 * FissionGroupon is a plain mutable holder for one activity record: prices, rewards, share text
 * and image, audit fields, timing and status flags. Each field is read and replaced through an
 * unchecked getter/setter pair. It is not Parcelable and holds no logic, so isFinished, isSoldOut
 * and secondsBeforeStarting are only what the setter last stored and are never recomputed from the
 * times or counts here.
 */
package com.m1248.android.mall.model;

public class FissionGroupon {

    /**
     * Unset ints read 0, booleans false and references null, so a 0 for id or shopId cannot be
     * told apart from a value never set.
     */
    private int shopId;
    private int id;
    private String createTime;
    private String updateTime;
    private String activityName;
    private String shareTitle;
    private int logisticsId;
    private int activityPrice;
    private String activityPicPath;
    private String startTime;
    /**
     * endTime, commonLogisticsPrice and finishTime are declared Object while startTime is a
     * String. Readers must check the runtime type before casting, because a wrong cast throws
     * ClassCastException, and these fields are null when unset.
     */
    private Object endTime;
    private String auditTime;
    private int auditStatus;
    private String shareDesc;
    private int headReward;
    private String shareImage;
    private int inviteReward;
    private int costPrice;
    private Object commonLogisticsPrice;
    private int soldCount;
    private String auditRemark;
    private String shareUrl;
    private boolean deleted;
    private boolean isSoldOut;
    private boolean isFinished;
    private int activityStatus;
    private boolean isShare;
    /**
     * secondsBeforeStarting is a stored snapshot, not a countdown: it does not shrink as time
     * passes. A caller showing a timer must track elapsed time itself from when the value was set.
     */
    private int secondsBeforeStarting;
    private Object finishTime;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public int getHeadReward() {
        return headReward;
    }

    public void setHeadReward(int headReward) {
        this.headReward = headReward;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public int getInviteReward() {
        return inviteReward;
    }

    public void setInviteReward(int inviteReward) {
        this.inviteReward = inviteReward;
    }

    public int getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(int costPrice) {
        this.costPrice = costPrice;
    }

    public Object getCommonLogisticsPrice() {
        return commonLogisticsPrice;
    }

    public void setCommonLogisticsPrice(Object commonLogisticsPrice) {
        this.commonLogisticsPrice = commonLogisticsPrice;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * The pair isIsSoldOut/setIsSoldOut follows JavaBeans naming for a boolean field called
     * isSoldOut, so the bean property it exposes is named isSoldOut. isIsFinished and isIsShare
     * follow the same pattern, and renaming a field alone leaves its accessor names unchanged.
     */
    public boolean isIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(boolean isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public boolean isIsFinished() {
        return isFinished;
    }

    public void setIsFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    /**
     * activityStatus is an int kept apart from isFinished and isSoldOut. Setting one never updates
     * the others, so they can disagree.
     */
    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public boolean isIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    /**
     * Returns the stored number of seconds unchanged, which may be 0 or negative if it was set
     * that way; nothing here clamps it.
     */
    public int getSecondsBeforeStarting() {
        return secondsBeforeStarting;
    }

    public void setSecondsBeforeStarting(int secondsBeforeStarting) {
        this.secondsBeforeStarting = secondsBeforeStarting;
    }

    public Object getFinishTime() {
        return finishTime;
    }

    /**
     * Accepts any Object, including null, without checking it against startTime or endTime.
     */
    public void setFinishTime(Object finishTime) {
        this.finishTime = finishTime;
    }
}
