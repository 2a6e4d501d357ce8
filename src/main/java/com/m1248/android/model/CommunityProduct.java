/*
 * Represents a product offered in a community, with its audit, deletion and sales fields and a
 * list of CommunitySku entries. It is Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor handle the same fields in the same order, and the sku
 * list is nested through CommunitySku.CREATOR, so CommunitySku's own parcel layout must also stay
 * consistent. The parcel carries only the String, int, boolean and communitySkuList fields. The
 * Object-typed fields and skuList are not written, so a copy rebuilt from a parcel has them null.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @package com.m1248.android.model
 */
public class CommunityProduct implements Parcelable{
    private String createTime;
    /**
     * supplyDeletedTime, hostDeletedTime, sortNumber, invalidTime, auditRemark and invalidRemark
     * are typed Object, so a caller must check the runtime type of the stored value before using
     * it.
     */
    private Object supplyDeletedTime;
    private Object hostDeletedTime;
    private int status;
    private boolean hostDeleted;
    private String updateTime;
    private boolean supplyDeleted;
    private Object sortNumber;
    private int productId;
    private int id;
    private Object invalidTime;
    private int auditStatus;
    private String auditTime;
    private int shopId;
    private Object auditRemark;
    private Object invalidRemark;
    private int soldCount;
    private int distributeShopCount;
    private int communityId;
    /**
     * Declared as ArrayList because the Parcel constructor fills it with createTypedArrayList,
     * which builds an ArrayList.
     */
    private ArrayList<CommunitySku> communitySkuList;
    private boolean wholesaleProduct;
    private boolean communityProduct;
    private String productTitle;
    private String productThumbnail;
    /**
     * skuList has a getter but no setter, so only a deserializer that writes fields directly can
     * fill it. It is a separate list from communitySkuList.
     */
    private List<WholesaleSku> skuList;

    public CommunityProduct() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read.
     */
    protected CommunityProduct(Parcel in) {
        createTime = in.readString();
        status = in.readInt();
        hostDeleted = in.readByte() != 0;
        updateTime = in.readString();
        supplyDeleted = in.readByte() != 0;
        productId = in.readInt();
        id = in.readInt();
        auditStatus = in.readInt();
        auditTime = in.readString();
        shopId = in.readInt();
        soldCount = in.readInt();
        distributeShopCount = in.readInt();
        communityId = in.readInt();
        // createTypedArrayList reads the element count written by writeTypedList, then builds each
        // element with CommunitySku.CREATOR. A null list written by writeTypedList comes back as
        // null rather than as an empty list.
        communitySkuList = in.createTypedArrayList(CommunitySku.CREATOR);
        wholesaleProduct = in.readByte() != 0;
        communityProduct = in.readByte() != 0;
        productTitle = in.readString();
        productThumbnail = in.readString();
    }

    public Object getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(Object invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getSupplyDeletedTime() {
        return supplyDeletedTime;
    }

    public void setSupplyDeletedTime(Object supplyDeletedTime) {
        this.supplyDeletedTime = supplyDeletedTime;
    }

    public Object getHostDeletedTime() {
        return hostDeletedTime;
    }

    public void setHostDeletedTime(Object hostDeletedTime) {
        this.hostDeletedTime = hostDeletedTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public boolean isSupplyDeleted() {
        return supplyDeleted;
    }

    public void setSupplyDeleted(boolean supplyDeleted) {
        this.supplyDeleted = supplyDeleted;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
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

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public Object getInvalidRemark() {
        return invalidRemark;
    }

    public void setInvalidRemark(Object invalidRemark) {
        this.invalidRemark = invalidRemark;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getDistributeShopCount() {
        return distributeShopCount;
    }

    public void setDistributeShopCount(int distributeShopCount) {
        this.distributeShopCount = distributeShopCount;
    }

    public Object getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(Object sortNumber) {
        this.sortNumber = sortNumber;
    }

    public Object getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(Object auditRemark) {
        this.auditRemark = auditRemark;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * object.
     */
    public ArrayList<CommunitySku> getCommunitySkuList() {
        return communitySkuList;
    }

    public void setCommunitySkuList(ArrayList<CommunitySku> communitySkuList) {
        this.communitySkuList = communitySkuList;
    }


    /**
     * Android uses CREATOR to rebuild CommunityProduct objects and arrays from a parcel.
     */
    public static final Creator<CommunityProduct> CREATOR = new Creator<CommunityProduct>() {
        @Override
        public CommunityProduct createFromParcel(Parcel in) {
            return new CommunityProduct(in);
        }

        @Override
        public CommunityProduct[] newArray(int size) {
            return new CommunityProduct[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeInt(status);
        // Each boolean becomes one byte, 1 or 0, which matches the != 0 test in the constructor.
        dest.writeByte((byte) (hostDeleted ? 1 : 0));
        dest.writeString(updateTime);
        dest.writeByte((byte) (supplyDeleted ? 1 : 0));
        dest.writeInt(productId);
        dest.writeInt(id);
        dest.writeInt(auditStatus);
        dest.writeString(auditTime);
        dest.writeInt(shopId);
        dest.writeInt(soldCount);
        dest.writeInt(distributeShopCount);
        dest.writeInt(communityId);
        // Written right after communityId to match the constructor, which reads the list there.
        dest.writeTypedList(communitySkuList);
        dest.writeByte((byte) (wholesaleProduct ? 1 : 0));
        dest.writeByte((byte) (communityProduct ? 1 : 0));
        dest.writeString(productTitle);
        dest.writeString(productThumbnail);
    }

    /**
     * wholesaleProduct, communityProduct, productTitle and productThumbnail have getters only.
     * They are set by the Parcel constructor or by a deserializer writing the fields directly.
     */
    public boolean isWholesaleProduct() {
        return wholesaleProduct;
    }

    public boolean isCommunityProduct() {
        return communityProduct;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    /**
     * This is null unless a deserializer filled it, and it is also null on any object rebuilt from
     * a parcel.
     */
    public List<WholesaleSku> getSkuList() {
        return skuList;
    }
}
