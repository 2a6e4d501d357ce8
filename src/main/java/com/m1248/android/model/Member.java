/*
 * Parcelable record of a member: ids, region codes, contact strings, counters, reward figures and
 * int status flags. Its only logic is the Parcel round trip. The protected constructor reads
 * values in the exact order writeToParcel writes them. The static CREATOR connects that
 * constructor to Android's unparcelling. The field declaration order is different and plays no
 * part in the layout. Only the paired read and write sequences do. The getters and setters store
 * and return values with no checks.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Member implements Parcelable {


    /**
     * Leaves every field at its default: zero for numbers, null for strings.
     */
    public Member(){}

    /**
     * This read sequence mirrors writeToParcel one value at a time, starting with specOfferRights
     * and ending with userAvatar. Inserting, dropping or reordering a read without the same change
     * in writeToParcel makes every later field get another field's value.
     */
    protected Member(Parcel in) {
        specOfferRights = in.readInt();
        applyCount = in.readInt();
        cityId = in.readInt();
        type = in.readInt();
        accruedReward = in.readInt();
        detailAddr = in.readString();
        accountStatus = in.readInt();
        estimateReward = in.readInt();
        id = in.readInt();
        applyTime = in.readString();
        isConcernWechat = in.readInt();
        groupbuyCount = in.readInt();
        partnerName = in.readString();
        mobile = in.readString();
        orderCount = in.readInt();
        // userId is the one long in this class, so it is read with readLong. It must stay paired
        // with writeLong. An int read here would also misalign every field after it.
        userId = in.readLong();
        provinceId = in.readInt();
        isWechatBiz = in.readInt();
        districtId = in.readInt();
        createTime = in.readString();
        inviteUid = in.readInt();
        inviteCode = in.readString();
        wechatTagStatus = in.readInt();
        presaleCount = in.readInt();
        shareProductCount = in.readInt();
        userAvatar = in.readString();
    }

    /**
     * Android calls createFromParcel when rebuilding a Member from an Intent or Bundle. newArray
     * supplies the typed array needed for Parcelable arrays.
     */
    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    /**
     * The record id is an int, while userId below is a long. The two use different number widths
     * in both the Parcel and the accessors.
     */
    private int id;
    private long userId;
    private String userAvatar;
    private String mobile;
    private String applyTime;
    private int accruedReward;
    /**
     * Flags such as this one and isConcernWechat are stored as plain ints rather than booleans.
     * Their value meanings are set outside this class.
     */
    private int isWechatBiz;
    private String inviteCode;
    private int isConcernWechat;
    private String partnerName;
    private int presaleCount;
    private int orderCount;
    private int estimateReward;
    /**
     * Detailed address text. It is parcelled with writeString, so null survives the round trip.
     */
    private String detailAddr;
    private int type;
    private int cityId;
    private int districtId;
    private String createTime;
    private int wechatTagStatus;
    private int provinceId;
    private int inviteUid;
    /**
     * The meaning of the int value is not checked here. Partner names the values 10 and 20 for its
     * field of the same name.
     */
    private int specOfferRights;
    private int groupbuyCount;
    private int accountStatus;
    private int applyCount;
    private int shareProductCount;

    public int getSpecOfferRights() {
        return specOfferRights;
    }

    public void setSpecOfferRights(int specOfferRights) {
        this.specOfferRights = specOfferRights;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAccruedReward() {
        return accruedReward;
    }

    public void setAccruedReward(int accruedReward) {
        this.accruedReward = accruedReward;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public int getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getEstimateReward() {
        return estimateReward;
    }

    public void setEstimateReward(int estimateReward) {
        this.estimateReward = estimateReward;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getIsConcernWechat() {
        return isConcernWechat;
    }

    public void setIsConcernWechat(int isConcernWechat) {
        this.isConcernWechat = isConcernWechat;
    }

    public int getGroupbuyCount() {
        return groupbuyCount;
    }

    public void setGroupbuyCount(int groupbuyCount) {
        this.groupbuyCount = groupbuyCount;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getIsWechatBiz() {
        return isWechatBiz;
    }

    public void setIsWechatBiz(int isWechatBiz) {
        this.isWechatBiz = isWechatBiz;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getInviteUid() {
        return inviteUid;
    }

    public void setInviteUid(int inviteUid) {
        this.inviteUid = inviteUid;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getWechatTagStatus() {
        return wechatTagStatus;
    }

    public void setWechatTagStatus(int wechatTagStatus) {
        this.wechatTagStatus = wechatTagStatus;
    }

    public int getPresaleCount() {
        return presaleCount;
    }

    public void setPresaleCount(int presaleCount) {
        this.presaleCount = presaleCount;
    }

    public int getShareProductCount() {
        return shareProductCount;
    }

    public void setShareProductCount(int shareProductCount) {
        this.shareProductCount = shareProductCount;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    /**
     * The layout starts with specOfferRights, not id. It must match the constructor's read order
     * exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(specOfferRights);
        dest.writeInt(applyCount);
        dest.writeInt(cityId);
        dest.writeInt(type);
        dest.writeInt(accruedReward);
        dest.writeString(detailAddr);
        dest.writeInt(accountStatus);
        dest.writeInt(estimateReward);
        dest.writeInt(id);
        dest.writeString(applyTime);
        dest.writeInt(isConcernWechat);
        dest.writeInt(groupbuyCount);
        dest.writeString(partnerName);
        dest.writeString(mobile);
        dest.writeInt(orderCount);
        // The one writeLong call in the sequence, paired with readLong for userId in the
        // constructor.
        dest.writeLong(userId);
        dest.writeInt(provinceId);
        dest.writeInt(isWechatBiz);
        dest.writeInt(districtId);
        dest.writeString(createTime);
        dest.writeInt(inviteUid);
        dest.writeString(inviteCode);
        dest.writeInt(wechatTagStatus);
        dest.writeInt(presaleCount);
        dest.writeInt(shareProductCount);
        // Last value written, matching the final read in the constructor.
        dest.writeString(userAvatar);
    }

    @Override
    public int describeContents() {
        // Zero: the Parcel carries no file descriptors.
        return 0;
    }
}
