/*
 * Holds one shop's membership in a circle: audit and status codes, a role code, contact and
 * display data, and supply order counts and money totals. It implements Parcelable. writeToParcel
 * and the Parcel constructor walk the fields in the same order, and CREATOR builds instances for
 * the framework. commitCount and community are not in the parcel stream, so a rebuilt member has
 * commitCount 0 and community null. Because community is not parceled, a Circle that embeds this
 * member does not get written again inside it. The four supply totals have getters but no setters
 * here, so after construction only the parcel constructor in this class assigns them.
 */
package com.m1248.android.model.circle;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleMember implements Parcelable {


    /**
     * 审核通过
     */
    public static final int AUDIT_STATUS_SUC = 20;

    /**
     * 待审核
     */
    public static final int AUDIT_STATUS_INIT = 10;

    /**
     * 审核暂未通过
     */
    public static final int AUDIT_STATUS_ERR = 30;

    /**
     * 被踢出圈
     */
    public static final int STATUS_KICK_OUT = 99;

    /**
     * 商圈角色类型
     */
    /**
     * 供应商
     */
    public static final int ROLE_SUPPLY = 1;

    /**
     * 渠道商
     */
    public static final int ROLE_CHANNEL = 2;

    /**
     * 圈主
     */
    public static final int ROLE_CREATOR = 3;



    private boolean memberDeleted;
    private String invalidTime;
    private String createTime;
    private int supplyProductCount;
    /**
     * A String here, whereas the field of the same name in Circle is Object-typed and not
     * parceled; this one is in the parcel stream.
     */
    private String hostDeletedTime;
    private int status;
    private String remark;
    private boolean hostDeleted;
    private String updateTime;
    private String memberDeletedTime;
    /**
     * 会员头像
     */
    private String avatar;

    /**
     * 联系方式
     */
    private String contact;
    /**
     * A separate boolean from roles, so it is not derived from ROLE_CREATOR. The two values are
     * stored and parceled independently.
     */
    private boolean hoster;
    private int id;
    private int auditStatus;
    /**
     * 会员名称
     */
    private String nickName;
    private String shopName;
    private int shopId;
    private String auditTime;
    private String invalidRemark;
    /**
     * A plain int code. The ROLE_ constants of this class define the values 1, 2 and 3.
     */
    private int roles;
    /**
     * Declared as a String, unlike Circle's int sortNumber, so it is parceled with writeString.
     */
    private String sortNumber;
    private int communityId;
    private String auditRemark;
    /**
     * 最新商圈分享商品数
     */
    private int commitCount;
    /**
     * 商圈对象
     */
    private Circle community;
    /**
     * A long, written with writeLong. It sits after the int and String fields at the end of the
     * parcel stream.
     */
    private long supplyOrderMoneyCount;
    private long supplyWholesaleOrderMoneyCount;
    private int supplyOrderCount;
    private int supplyWholesaleOrderCount;


    public boolean isMemberDeleted() {
        return memberDeleted;
    }

    public void setMemberDeleted(boolean memberDeleted) {
        this.memberDeleted = memberDeleted;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSupplyProductCount() {
        return supplyProductCount;
    }

    public void setSupplyProductCount(int supplyProductCount) {
        this.supplyProductCount = supplyProductCount;
    }

    public String getHostDeletedTime() {
        return hostDeletedTime;
    }

    public void setHostDeletedTime(String hostDeletedTime) {
        this.hostDeletedTime = hostDeletedTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isHostDeleted() {
        return hostDeleted;
    }

    public void setHostDeleted(boolean hostDeleted) {
        this.hostDeleted = hostDeleted;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getMemberDeletedTime() {
        return memberDeletedTime;
    }

    public void setMemberDeletedTime(String memberDeletedTime) {
        this.memberDeletedTime = memberDeletedTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public boolean isHoster() {
        return hoster;
    }

    public void setHoster(boolean hoster) {
        this.hoster = hoster;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getInvalidRemark() {
        return invalidRemark;
    }

    public void setInvalidRemark(String invalidRemark) {
        this.invalidRemark = invalidRemark;
    }

    public int getRoles() {
        return roles;
    }

    public void setRoles(int roles) {
        this.roles = roles;
    }

    public String getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(String sortNumber) {
        this.sortNumber = sortNumber;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 28 values: every field except commitCount and community. The reading constructor must
     * mirror this order field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as one byte, 1 or 0, and are read back with != 0.
        dest.writeByte((byte) (this.memberDeleted ? 1 : 0));
        dest.writeString(this.invalidTime);
        dest.writeString(this.createTime);
        dest.writeInt(this.supplyProductCount);
        dest.writeString(this.hostDeletedTime);
        dest.writeInt(this.status);
        dest.writeString(this.remark);
        dest.writeByte((byte) (this.hostDeleted ? 1 : 0));
        dest.writeString(this.updateTime);
        dest.writeString(this.memberDeletedTime);
        dest.writeString(this.avatar);
        dest.writeString(this.contact);
        dest.writeByte((byte) (this.hoster ? 1 : 0));
        dest.writeInt(this.id);
        dest.writeInt(this.auditStatus);
        dest.writeString(this.nickName);
        dest.writeString(this.shopName);
        dest.writeInt(this.shopId);
        dest.writeString(this.auditTime);
        dest.writeString(this.invalidRemark);
        dest.writeInt(this.roles);
        dest.writeString(this.sortNumber);
        dest.writeInt(this.communityId);
        dest.writeString(this.auditRemark);
        // The two longs and then the two ints are written after auditRemark. The constructor reads
        // them in the same position, so new fields should be appended after them on both sides.
        dest.writeLong(supplyOrderMoneyCount);
        dest.writeLong(supplyWholesaleOrderMoneyCount);
        dest.writeInt(supplyOrderCount);
        dest.writeInt(supplyWholesaleOrderCount);
    }

    public CircleMember() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. A mismatch in order or type, for
     * example reading sortNumber as an int, corrupts every value after it.
     */
    protected CircleMember(Parcel in) {
        this.memberDeleted = in.readByte() != 0;
        this.invalidTime = in.readString();
        this.createTime = in.readString();
        this.supplyProductCount = in.readInt();
        this.hostDeletedTime = in.readString();
        this.status = in.readInt();
        this.remark = in.readString();
        this.hostDeleted = in.readByte() != 0;
        this.updateTime = in.readString();
        this.memberDeletedTime = in.readString();
        this.avatar = in.readString();
        this.contact = in.readString();
        this.hoster = in.readByte() != 0;
        this.id = in.readInt();
        this.auditStatus = in.readInt();
        this.nickName = in.readString();
        this.shopName = in.readString();
        this.shopId = in.readInt();
        this.auditTime = in.readString();
        this.invalidRemark = in.readString();
        this.roles = in.readInt();
        this.sortNumber = in.readString();
        this.communityId = in.readInt();
        this.auditRemark = in.readString();
        // These four have no setters here, so reading them back from the parcel is the only
        // assignment this class makes after construction.
        supplyOrderMoneyCount = in.readLong();
        supplyWholesaleOrderMoneyCount = in.readLong();
        supplyOrderCount = in.readInt();
        supplyWholesaleOrderCount = in.readInt();
    }

    /**
     * The public static field Android looks up to rebuild members. It is also what Circle's
     * readParcelable reaches through CircleMember's class loader.
     */
    public static final Creator<CircleMember> CREATOR = new Creator<CircleMember>() {
        @Override
        public CircleMember createFromParcel(Parcel source) {
            return new CircleMember(source);
        }

        @Override
        public CircleMember[] newArray(int size) {
            return new CircleMember[size];
        }
    };

    /**
     * Not restored from a parcel, so after a round trip this returns null unless setCommunity is
     * called again.
     */
    public Circle getCommunity() {
        return community;
    }

    public void setCommunity(Circle community) {
        this.community = community;
    }

    /**
     * Returns 0 after a parcel round trip, because the count is not written.
     */
    public int getCommitCount() {
        return commitCount;
    }

    public void setCommitCount(int commitCount) {
        this.commitCount = commitCount;
    }

    /**
     * Read-only here; the value is set through the parcel constructor.
     */
    public long getSupplyOrderMoneyCount() {
        return supplyOrderMoneyCount;
    }

    public long getSupplyWholesaleOrderMoneyCount() {
        return supplyWholesaleOrderMoneyCount;
    }

    public int getSupplyOrderCount() {
        return supplyOrderCount;
    }

    public int getSupplyWholesaleOrderCount() {
        return supplyWholesaleOrderCount;
    }
}
