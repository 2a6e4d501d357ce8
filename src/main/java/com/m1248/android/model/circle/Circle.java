/*
 * Holds one circle record: audit, deletion, count and host-contact fields, plus the current user's
 * membership as a nested CircleMember. It implements Parcelable so instances can move between
 * Android components. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order; CREATOR is the entry point the framework calls. The four
 * Object-typed fields are not in that stream, so they are null on any instance rebuilt from a
 * parcel. update copies the member and both status values from a newer instance into this one.
 */
package com.m1248.android.model.circle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 圈
 */
public class Circle implements Parcelable{

    /**
     * 正常
     */
    public static final int STATUS_NORMAL = 10;

    /**
     * 不可用
     */
    public static final int STATUS_DISABLE = 99;


    private String createTime;
    private int supplyProductCount;
    /**
     * Object-typed and outside the parcel stream, so it is null after a parcel round trip; the
     * same holds for invalidTime, invalidRemark and platDeletedTime.
     */
    private Object hostDeletedTime;
    private boolean hostDeleted;
    /**
     * 模式
     */
    private int mode;
    private int id;
    /**
     * 副标题
     */
    private String subTitle;
    /**
     * Parceled as an int and also overwritten by update, unlike most fields, which update leaves
     * alone.
     */
    private int auditStatus;
    private String title;
    private int hostShopId;
    private String auditTime;
    private String commitTime;
    /**
     * 条件描述
     */
    private String conditionDesc;
    private int distributeShopCount;
    private int sortNumber;
    /**
     * 审核结果说明
     */
    private String auditRemark;
    private boolean platDeleted;
    private String logo;
    private Object invalidTime;
    private String updateTime;
    /**
     * Refreshed by update together with auditStatus and currentMember.
     */
    private int status;
    private Object invalidRemark;
    /**
     * 供货商户数量
     */
    private int supplyShopCount;
    private Object platDeletedTime;


    /**
     * 圈主联系方式
     */
    private String hostContact;


    /**
     * 当前会员对象
     */
    private CircleMember currentMember;

    /**
     * 服务协议页面
     */
    private String serviceProtocol;

    /**
     * 服务介绍图片
     */
    private String serviceImage;

    /**
     * 圈主商家名称
     */
    private String hostCompanyName;
    /**
     * This class has no setter for it. It is parceled as a single byte written last, so it must
     * stay the last read in the Parcel constructor.
     */
    private boolean nationwided;

    /**
     * Leaves every int at 0, every boolean false and every reference null until the setters fill
     * them in.
     */
    public Circle(){}

    /**
     * Reads the parcel in exactly the order writeToParcel writes it. Adding, removing or
     * reordering a field on one side without the other shifts every later read, so for example
     * ints would be read where strings were written. Booleans come back as true for any nonzero
     * byte.
     */
    protected Circle(Parcel in) {
        createTime = in.readString();
        supplyProductCount = in.readInt();
        hostDeleted = in.readByte() != 0;
        mode = in.readInt();
        id = in.readInt();
        subTitle = in.readString();
        auditStatus = in.readInt();
        title = in.readString();
        hostShopId = in.readInt();
        auditTime = in.readString();
        commitTime = in.readString();
        conditionDesc = in.readString();
        distributeShopCount = in.readInt();
        sortNumber = in.readInt();
        auditRemark = in.readString();
        platDeleted = in.readByte() != 0;
        logo = in.readString();
        updateTime = in.readString();
        status = in.readInt();
        supplyShopCount = in.readInt();
        hostContact = in.readString();
        // Passing CircleMember's class loader lets the framework find that class's CREATOR. A
        // member written as null by writeParcelable is read back as null.
        currentMember = in.readParcelable(CircleMember.class.getClassLoader());
        // serviceImage is read before serviceProtocol to match the write order, even though the
        // fields are declared the other way round.
        serviceImage = in.readString();
        serviceProtocol = in.readString();
        hostCompanyName = in.readString();
        nationwided = in.readByte() != 0;
    }

    /**
     * Writes 26 of the 30 fields. The four Object-typed fields are skipped because Parcel has no
     * typed write for a plain Object here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeInt(supplyProductCount);
        // Encodes the boolean as one byte, 1 or 0, which the constructor turns back into a boolean
        // with != 0.
        dest.writeByte((byte) (hostDeleted ? 1 : 0));
        dest.writeInt(mode);
        dest.writeInt(id);
        dest.writeString(subTitle);
        dest.writeInt(auditStatus);
        dest.writeString(title);
        dest.writeInt(hostShopId);
        dest.writeString(auditTime);
        dest.writeString(commitTime);
        dest.writeString(conditionDesc);
        dest.writeInt(distributeShopCount);
        dest.writeInt(sortNumber);
        dest.writeString(auditRemark);
        dest.writeByte((byte) (platDeleted ? 1 : 0));
        dest.writeString(logo);
        dest.writeString(updateTime);
        dest.writeInt(status);
        dest.writeInt(supplyShopCount);
        dest.writeString(hostContact);
        // Writes the nested member inline, using CircleMember's own writeToParcel. That method
        // does not write a Circle back, so writing a circle whose member points back to it stops
        // after one level.
        dest.writeParcelable(currentMember, flags);
        dest.writeString(serviceImage);
        dest.writeString(serviceProtocol);
        dest.writeString(hostCompanyName);
        dest.writeByte((byte) (nationwided ? 1 : 0));
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract looks up this public static field by name. newArray is used
     * when a typed Circle[] is read from a parcel.
     */
    public static final Creator<Circle> CREATOR = new Creator<Circle>() {
        @Override
        public Circle createFromParcel(Parcel in) {
            return new Circle(in);
        }

        @Override
        public Circle[] newArray(int size) {
            return new Circle[size];
        }
    };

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

    public Object getHostDeletedTime() {
        return hostDeletedTime;
    }

    public void setHostDeletedTime(Object hostDeletedTime) {
        this.hostDeletedTime = hostDeletedTime;
    }

    public boolean isHostDeleted() {
        return hostDeleted;
    }

    public void setHostDeleted(boolean hostDeleted) {
        this.hostDeleted = hostDeleted;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHostShopId() {
        return hostShopId;
    }

    public void setHostShopId(int hostShopId) {
        this.hostShopId = hostShopId;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public int getDistributeShopCount() {
        return distributeShopCount;
    }

    public void setDistributeShopCount(int distributeShopCount) {
        this.distributeShopCount = distributeShopCount;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public boolean isPlatDeleted() {
        return platDeleted;
    }

    public void setPlatDeleted(boolean platDeleted) {
        this.platDeleted = platDeleted;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Object getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(Object invalidTime) {
        this.invalidTime = invalidTime;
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

    public Object getInvalidRemark() {
        return invalidRemark;
    }

    public void setInvalidRemark(Object invalidRemark) {
        this.invalidRemark = invalidRemark;
    }

    public int getSupplyShopCount() {
        return supplyShopCount;
    }

    public void setSupplyShopCount(int supplyShopCount) {
        this.supplyShopCount = supplyShopCount;
    }

    public Object getPlatDeletedTime() {
        return platDeletedTime;
    }

    public void setPlatDeletedTime(Object platDeletedTime) {
        this.platDeletedTime = platDeletedTime;
    }

    public String getHostContact() {
        return hostContact;
    }

    public void setHostContact(String hostContact) {
        this.hostContact = hostContact;
    }

    public CircleMember getCurrentMember() {
        return currentMember;
    }

    public void setCurrentMember(CircleMember currentMember) {
        this.currentMember = currentMember;
    }

    public String getServiceProtocol() {
        return serviceProtocol;
    }

    public void setServiceProtocol(String serviceProtocol) {
        this.serviceProtocol = serviceProtocol;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public String getHostCompanyName() {
        return hostCompanyName;
    }

    public void setHostCompanyName(String hostCompanyName) {
        this.hostCompanyName = hostCompanyName;
    }

    /**
     * Refreshes only the live state from source: the member object, status and auditStatus.
     * Titles, counts and times are kept as they are. The member reference is shared with source,
     * not cloned, so later changes to it show up in both. For example, if this has status 10 and
     * source has status 99 and a new member, both values replace the old ones. A null source
     * throws NullPointerException.
     */
    public void update(Circle source) {
        this.currentMember = source.getCurrentMember();
        this.status = source.getStatus();
        this.auditStatus = source.getAuditStatus();
    }

    public boolean isNationwided() {
        return nationwided;
    }
}
