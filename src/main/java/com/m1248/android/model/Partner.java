/*
 * Parcelable record of a partner account. It holds ids, region codes, reward and balance figures,
 * a QR code image address, and status values whose codes are named by the public constants. The
 * class only carries data. The protected constructor and writeToParcel form the Parcel layout and
 * must list the fields in the same order. That order begins with amountLowerLimit, unlike the
 * declaration order. Status fields are plain ints and are not checked against the constants.
 * Comparing them is left to callers.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 合伙人类
 */

public class Partner implements Parcelable {
    /**
     * 合伙人申请的状态，未申请
     */
    public static final int APPLY_STATUS_WSQ = 0;
    /**
     * 合伙人申请的状态，待审核
     */
    public static final int APPLY_STATUS_DSH = 10;
    /**
     * 合伙人申请的状态，已通过
     */
    public static final int APPLY_STATUS_YTG = 20;
    /**
     * 合伙人申请的状态，被退回
     */
    public static final int APPLY_STATUS_BTG = 30;

    /**
     * 账号状态：正常
     */
    public static final int STATUS_NORMAL = 10;
    /**
     * 账号状态：已禁用
     */
    public static final int STATUS_DISABLE = 20;

    /**
     * 不分享活动/不分享品牌产品
     */
    public static final int SPEC_SHARE_NO = 10;
    /**
     * 分享活动/分享品牌产品
     */
    public static final int SPEC_SHARE_YES = 20;

    /**
     * Every field starts at its default, so accountStatus and specOfferRights are 0. Zero is not
     * one of the named account or share codes.
     */
    public Partner(){}

    /**
     * Reads values in the exact order writeToParcel wrote them. amountLowerLimit comes first even
     * though it is declared near the end. Any change to one sequence must be repeated in the
     * other, or all later fields shift.
     */
    protected Partner(Parcel in) {
        amountLowerLimit = in.readInt();
        provinceId = in.readInt();
        createTime = in.readString();
        remark = in.readString();
        cityId = in.readInt();
        shareProductCount = in.readInt();
        applyTime = in.readString();
        type = in.readInt();
        orderCount = in.readInt();
        id = in.readInt();
        districtId = in.readInt();
        accountStatus = in.readInt();
        detailAddr = in.readString();
        // Here userId is an int read with readInt, whereas Member parcels its userId as a long.
        // The two Parcel formats are therefore not interchangeable.
        userId = in.readInt();
        wechatTagStatus = in.readInt();
        specOfferRights = in.readInt();
        partnerName = in.readString();
        groupbuyCount = in.readInt();
        presaleCount = in.readInt();
        updateTime = in.readString();
        qrCodeUrl = in.readString();
        estimateReward = in.readInt();
        isConcernWechat = in.readInt();
        accruedReward = in.readInt();
        isWechatBiz = in.readInt();
        inviteCode = in.readString();
        inviteUid = in.readInt();
        remainReward = in.readInt();
        applyCount = in.readInt();
        storeId = in.readInt();
        mobile = in.readString();
        balance = in.readInt();
        todayEstimateReward = in.readInt();
        // Final read, matching the last writeString in writeToParcel.
        userAvatar = in.readString();
    }

    /**
     * Android's entry point for rebuilding Partner objects and Partner arrays from a Parcel. It
     * hands each Parcel to the protected constructor.
     */
    public static final Creator<Partner> CREATOR = new Creator<Partner>() {
        @Override
        public Partner createFromParcel(Parcel in) {
            return new Partner(in);
        }

        @Override
        public Partner[] newArray(int size) {
            return new Partner[size];
        }
    };

    /**
     * The declaration order here is independent of the Parcel layout. Only the constructor and
     * writeToParcel order matter.
     */
    private int provinceId;
	private String createTime;
	private String remark;
	private int cityId;
	private int    shareProductCount;//合伙人商品个数
	private String applyTime;
	private int    type;
	private int    orderCount;//累计订单量
	private int    id;
	private int    districtId;
	/**
	 * Expected to hold STATUS_NORMAL (10) or STATUS_DISABLE (20). The setter accepts any int.
	 */
	private int    accountStatus;//合伙人账号状态，10正常，20已禁用
	private String detailAddr;
	private int    userId;
	private int    wechatTagStatus;
	/**
	 * Expected to hold SPEC_SHARE_NO (10) or SPEC_SHARE_YES (20). It is stored unchecked.
	 */
	private int    specOfferRights;//特殊优惠权益，10不分享活动，20分享活动
	private String partnerName;//合伙人名称
	private int    groupbuyCount;//正在拼单申请数量
	private int    presaleCount;
	private String updateTime;
	private String qrCodeUrl;//合伙人二维码图片地址
	/**
	 * Reward and balance amounts are all ints, in the same unit as amountLowerLimit. For example,
	 * a limit of 1000 is 10.00 in whole currency.
	 */
	private int    estimateReward;//累计佣金
	private int    isConcernWechat;//是否关注
	private int    accruedReward;//即可提现
	private int    isWechatBiz;
	private String inviteCode;
	private int    inviteUid;
	private int    remainReward;
	private int    applyCount;//申请数量
	private int    storeId;
	private String mobile;
	/**
	 * A withdrawal check would compare this against amountLowerLimit. Both are ints in the
	 * smallest currency unit.
	 */
	private int    balance;//当前可用余额
	private int    todayEstimateReward;//今日收益（待结算）
	private int    amountLowerLimit;//提现申请最低金额 单位 分
	private String userAvatar;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getShareProductCount() {
        return shareProductCount;
    }

    public void setShareProductCount(int shareProductCount) {
        this.shareProductCount = shareProductCount;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getAccountStatus() {
        // Returns the raw code. Callers compare it with STATUS_NORMAL or STATUS_DISABLE, and any
        // other value, including the default 0, matches neither.
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getWechatTagStatus() {
        return wechatTagStatus;
    }

    public void setWechatTagStatus(int wechatTagStatus) {
        this.wechatTagStatus = wechatTagStatus;
    }

    public int getSpecOfferRights() {
        // Returns the raw code. Compare it with SPEC_SHARE_YES to decide whether sharing is
        // allowed, since the default 0 matches neither constant.
        return specOfferRights;
    }

    public void setSpecOfferRights(int specOfferRights) {
        this.specOfferRights = specOfferRights;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public int getGroupbuyCount() {
        return groupbuyCount;
    }

    public void setGroupbuyCount(int groupbuyCount) {
        this.groupbuyCount = groupbuyCount;
    }

    public int getPresaleCount() {
        return presaleCount;
    }

    public void setPresaleCount(int presaleCount) {
        this.presaleCount = presaleCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getEstimateReward() {
        return estimateReward;
    }

    public void setEstimateReward(int estimateReward) {
        this.estimateReward = estimateReward;
    }

    public int getIsConcernWechat() {
        return isConcernWechat;
    }

    public void setIsConcernWechat(int isConcernWechat) {
        this.isConcernWechat = isConcernWechat;
    }

    public int getAccruedReward() {
        return accruedReward;
    }

    public void setAccruedReward(int accruedReward) {
        this.accruedReward = accruedReward;
    }

    public int getIsWechatBiz() {
        return isWechatBiz;
    }

    public void setIsWechatBiz(int isWechatBiz) {
        this.isWechatBiz = isWechatBiz;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        // Stored as given. A null code is parcelled as null and read back as null.
        this.inviteCode = inviteCode;
    }

    public int getInviteUid() {
        return inviteUid;
    }

    public void setInviteUid(int inviteUid) {
        this.inviteUid = inviteUid;
    }

    public int getRemainReward() {
        return remainReward;
    }

    public void setRemainReward(int remainReward) {
        this.remainReward = remainReward;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getTodayEstimateReward() {
        return todayEstimateReward;
    }

    public void setTodayEstimateReward(int todayEstimateReward) {
        this.todayEstimateReward = todayEstimateReward;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getAmountLowerLimit() {
        // Minimum withdrawal amount in the smallest currency unit. It is also the first value in
        // the Parcel layout.
        return amountLowerLimit;
    }

    public void setAmountLowerLimit(int amountLowerLimit) {
        this.amountLowerLimit = amountLowerLimit;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * Zero: the parcelled data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 34 values in the layout the protected constructor reads: ints with writeInt and
     * strings with writeString. There are no longs, so every number takes an int slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first, matching the constructor's first readInt. Moving it breaks the whole
        // layout.
        dest.writeInt(amountLowerLimit);
        dest.writeInt(provinceId);
        dest.writeString(createTime);
        dest.writeString(remark);
        dest.writeInt(cityId);
        dest.writeInt(shareProductCount);
        dest.writeString(applyTime);
        dest.writeInt(type);
        dest.writeInt(orderCount);
        dest.writeInt(id);
        dest.writeInt(districtId);
        dest.writeInt(accountStatus);
        dest.writeString(detailAddr);
        dest.writeInt(userId);
        dest.writeInt(wechatTagStatus);
        dest.writeInt(specOfferRights);
        dest.writeString(partnerName);
        dest.writeInt(groupbuyCount);
        dest.writeInt(presaleCount);
        dest.writeString(updateTime);
        dest.writeString(qrCodeUrl);
        dest.writeInt(estimateReward);
        dest.writeInt(isConcernWechat);
        dest.writeInt(accruedReward);
        dest.writeInt(isWechatBiz);
        dest.writeString(inviteCode);
        dest.writeInt(inviteUid);
        dest.writeInt(remainReward);
        dest.writeInt(applyCount);
        dest.writeInt(storeId);
        dest.writeString(mobile);
        dest.writeInt(balance);
        dest.writeInt(todayEstimateReward);
        // Last value written. New fields are easiest to add after it, with a matching read at the
        // end of the constructor.
        dest.writeString(userAvatar);
    }
}
