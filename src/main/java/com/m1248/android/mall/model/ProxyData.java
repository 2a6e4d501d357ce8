/*
 * Carries one record of ten values, six strings and three ints (the numeric ones being a user id,
 * a shop id and a money count), and lets it cross Android component boundaries as a Parcelable.
 * The no-arg constructor plus setters build an instance. writeToParcel flattens it, and CREATOR
 * rebuilds it through the Parcel constructor. The only shared contract is field order: the write
 * sequence and the read sequence must stay identical.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProxyData implements Parcelable {
    private String lastPayTime;
    private int agentUserId;
    private int agentPartnerShopId;
    private String nickName;
    private String mobile;
    private String agentPartnerShopCreateTime;
    private int agentOrderMoneyCount;
    private String avatar;
    private String userName;
    private String agentLevel;

    public ProxyData() {
    }

    /**
     * Reads values positionally in the same order writeToParcel wrote them. Moving one read, say
     * agentUserId ahead of lastPayTime, would make every later field pick up the wrong bytes.
     */
    protected ProxyData(Parcel in) {
        lastPayTime = in.readString();
        agentUserId = in.readInt();
        agentPartnerShopId = in.readInt();
        nickName = in.readString();
        mobile = in.readString();
        agentPartnerShopCreateTime = in.readString();
        agentOrderMoneyCount = in.readInt();
        avatar = in.readString();
        userName = in.readString();
        agentLevel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastPayTime);
        dest.writeInt(agentUserId);
        dest.writeInt(agentPartnerShopId);
        dest.writeString(nickName);
        dest.writeString(mobile);
        dest.writeString(agentPartnerShopCreateTime);
        dest.writeInt(agentOrderMoneyCount);
        dest.writeString(avatar);
        dest.writeString(userName);
        dest.writeString(agentLevel);
    }

    /**
     * Returns 0 because nothing in the parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through its exact name CREATOR when unparcelling. newArray only allocates
     * a null-filled array for the platform to fill.
     */
    public static final Creator<ProxyData> CREATOR = new Creator<ProxyData>() {
        @Override
        public ProxyData createFromParcel(Parcel in) {
            return new ProxyData(in);
        }

        @Override
        public ProxyData[] newArray(int size) {
            return new ProxyData[size];
        }
    };

    public String getLastPayTime() {
        return lastPayTime;
    }

    public void setLastPayTime(String lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public int getAgentUserId() {
        return agentUserId;
    }

    public void setAgentUserId(int agentUserId) {
        this.agentUserId = agentUserId;
    }

    public int getAgentPartnerShopId() {
        return agentPartnerShopId;
    }

    public void setAgentPartnerShopId(int agentPartnerShopId) {
        this.agentPartnerShopId = agentPartnerShopId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAgentPartnerShopCreateTime() {
        return agentPartnerShopCreateTime;
    }

    public void setAgentPartnerShopCreateTime(String agentPartnerShopCreateTime) {
        this.agentPartnerShopCreateTime = agentPartnerShopCreateTime;
    }

    public int getAgentOrderMoneyCount() {
        return agentOrderMoneyCount;
    }

    public void setAgentOrderMoneyCount(int agentOrderMoneyCount) {
        this.agentOrderMoneyCount = agentOrderMoneyCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(String agentLevel) {
        this.agentLevel = agentLevel;
    }
}
