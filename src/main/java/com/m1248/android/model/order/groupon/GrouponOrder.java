/*
 * Holds one group-buy order as plain fields with getters and setters, plus int status codes and a
 * list of GrouponRecord entries. It keeps the consignee as a JSON string that getConsigneeInfo
 * turns into a Consignee on demand. writeToParcel and the Parcel constructor move a fixed subset
 * of the fields in one shared order, so the object can pass between Android components through
 * CREATOR. The other fields, such as endTime, logistics and the reward info, come back as null or
 * 0 in an unparceled copy.
 */
package com.m1248.android.model.order.groupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.m1248.android.model.address.Consignee;
import com.m1248.android.model.order.Logistics;
import com.m1248.android.model.order.Order;

import java.util.List;

public class GrouponOrder implements Parcelable {

    /**
     * Int codes of the same kind as the status field; STATUS_ALL shares the value 0 with a status
     * that was never set.
     */
    public static final int STATUS_ALL = 0;
    public static final int STATUS_YFK = 40;//已付款
    public static final int STATUS_YFH = 60;//订单已发货
    public static final int STATUS_YWC = 70;//已完成


    /**
     * Times are kept as strings exactly as assigned; nothing in this class parses them.
     */
    private String createTime;
    /**
     * Consignee details stored as JSON text; getConsigneeInfo parses it anew on each call.
     */
    private String consignee;
    /**
     * Typed as Object, so it can hold any value and callers must check its type before use; it is
     * not parceled.
     */
    private Object endTime;
    private String groupedTime;
    private String specDefine;
    private int openType;
    private long id;
    private String startTime;
    private int limitMemberBuyQuantity;
    private long shopId;
    private String name;
    private long skuId;
    private long partnerShopProductId;
    private boolean refunding;
    private String deliverTime;
    private String productThumbnail;
    private int groupingMinutes;
    private int limitMemberType;
    private long partnerShopId;
    private int consigneeDisplayType;
    /**
     * Holds codes like the STATUS_ constants above; nothing here checks the value.
     */
    private int status;
    private String updateTime;
    private String logisticsOrderNumber;
    private String nextEndTime;
    private long infoId;
    private int memberCount;
    private long productId;
    private int discount;
    private int limitTotalBuyQuantity;
    private int price;
    private long sellerId;
    private String productTitle;
    private String expiredTime;
    private String teamNumber;
    private long leaderId;
    private String sellerRemark;
    private int buyQuantity;
    private int channel;
    private String specs;
    /**
     * Parceled as a typed list, so each element must be a GrouponRecord with its own CREATOR; a
     * null list stays null after parceling.
     */
    private List<GrouponRecord> recordList;
    /**
     * logistics, orderRewardInfo and the four fields declared after them are not parceled and read
     * back as null or 0.
     */
    private Logistics logistics;
    private Order.OrderRewardInfo orderRewardInfo;
    private int communityId;
    private String supplyShopName;
    private int distributeFee;
    private int communityPrice;

    /**
     * Leaves every field at its Java default; the Parcel constructor is the other way to fill an
     * instance.
     */
    public GrouponOrder() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    /**
     * Returns the raw Object; on an instance built from a Parcel it is always null.
     */
    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getGroupedTime() {
        return groupedTime;
    }

    public void setGroupedTime(String groupedTime) {
        this.groupedTime = groupedTime;
    }

    public String getSpecDefine() {
        return specDefine;
    }

    public void setSpecDefine(String specDefine) {
        this.specDefine = specDefine;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getLimitMemberBuyQuantity() {
        return limitMemberBuyQuantity;
    }

    public void setLimitMemberBuyQuantity(int limitMemberBuyQuantity) {
        this.limitMemberBuyQuantity = limitMemberBuyQuantity;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public long getPartnerShopProductId() {
        return partnerShopProductId;
    }

    public void setPartnerShopProductId(long partnerShopProductId) {
        this.partnerShopProductId = partnerShopProductId;
    }

    public boolean isRefunding() {
        return refunding;
    }

    public void setRefunding(boolean refunding) {
        this.refunding = refunding;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public int getGroupingMinutes() {
        return groupingMinutes;
    }

    public void setGroupingMinutes(int groupingMinutes) {
        this.groupingMinutes = groupingMinutes;
    }

    public int getLimitMemberType() {
        return limitMemberType;
    }

    public void setLimitMemberType(int limitMemberType) {
        this.limitMemberType = limitMemberType;
    }

    public long getPartnerShopId() {
        return partnerShopId;
    }

    public void setPartnerShopId(long partnerShopId) {
        this.partnerShopId = partnerShopId;
    }

    public int getConsigneeDisplayType() {
        return consigneeDisplayType;
    }

    public void setConsigneeDisplayType(int consigneeDisplayType) {
        this.consigneeDisplayType = consigneeDisplayType;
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

    public String getLogisticsOrderNumber() {
        return logisticsOrderNumber;
    }

    public void setLogisticsOrderNumber(String logisticsOrderNumber) {
        this.logisticsOrderNumber = logisticsOrderNumber;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getLimitTotalBuyQuantity() {
        return limitTotalBuyQuantity;
    }

    public void setLimitTotalBuyQuantity(int limitTotalBuyQuantity) {
        this.limitTotalBuyQuantity = limitTotalBuyQuantity;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public String getTeamNumber() {
        return teamNumber;
    }

    public void setTeamNumber(String teamNumber) {
        this.teamNumber = teamNumber;
    }

    public long getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(long leaderId) {
        this.leaderId = leaderId;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    /**
     * Returns the stored list itself, which may be null, not a copy.
     */
    public List<GrouponRecord> getRecordList() {
        return recordList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getRecordList.
     */
    public void setRecordList(List<GrouponRecord> recordList) {
        this.recordList = recordList;
    }

    /**
     * A null consignee returns null without touching Gson. Otherwise a new Gson parses the string
     * into a fresh Consignee on every call, so edits to the returned object are not stored back
     * into consignee. Text that is not valid JSON for Consignee makes Gson throw
     * JsonSyntaxException.
     */
    public Consignee getConsigneeInfo() {
        if (consignee == null)
            return null;

        Gson gson = new Gson();
        return gson.fromJson(consignee, Consignee.class);
    }

    public Logistics getLogistics() {
        return logistics;
    }

    public void setLogistics(Logistics logistics) {
        this.logistics = logistics;
    }

    public Order.OrderRewardInfo getOrderRewardInfo() {
        return orderRewardInfo;
    }

    public void setOrderRewardInfo(Order.OrderRewardInfo orderRewardInfo) {
        this.orderRewardInfo = orderRewardInfo;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    public int getDistributeFee() {
        return distributeFee;
    }

    public void setDistributeFee(int distributeFee) {
        this.distributeFee = distributeFee;
    }

    public void setCommunityPrice(int communityPrice) {

        this.communityPrice = communityPrice;
    }

    public int getCommunityPrice() {
        return communityPrice;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeString(this.consignee);
        dest.writeString(this.groupedTime);
        dest.writeString(this.specDefine);
        dest.writeInt(this.openType);
        dest.writeLong(this.id);
        dest.writeString(this.startTime);
        dest.writeInt(this.limitMemberBuyQuantity);
        dest.writeLong(this.shopId);
        dest.writeString(this.name);
        dest.writeLong(this.skuId);
        dest.writeLong(this.partnerShopProductId);
        // Boolean as a byte, 1 for true and 0 for false; on reading, any nonzero byte means true.
        dest.writeByte(refunding ? (byte) 1 : (byte) 0);
        dest.writeString(this.deliverTime);
        dest.writeString(this.productThumbnail);
        dest.writeInt(this.groupingMinutes);
        dest.writeInt(this.limitMemberType);
        dest.writeLong(this.partnerShopId);
        dest.writeInt(this.consigneeDisplayType);
        dest.writeInt(this.status);
        dest.writeString(this.updateTime);
        dest.writeString(this.logisticsOrderNumber);
        dest.writeString(this.nextEndTime);
        dest.writeLong(this.infoId);
        dest.writeInt(this.memberCount);
        dest.writeLong(this.productId);
        dest.writeInt(this.discount);
        dest.writeInt(this.limitTotalBuyQuantity);
        dest.writeInt(this.price);
        dest.writeLong(this.sellerId);
        dest.writeString(this.productTitle);
        dest.writeString(this.expiredTime);
        dest.writeString(this.teamNumber);
        dest.writeLong(this.leaderId);
        dest.writeString(this.sellerRemark);
        dest.writeInt(this.buyQuantity);
        dest.writeInt(this.channel);
        dest.writeString(this.specs);
        // Writes the count and then each GrouponRecord through its own writeToParcel, or -1 for a
        // null list; createTypedArrayList reverses this using GrouponRecord.CREATOR.
        dest.writeTypedList(this.recordList);
    }

    /**
     * Reads back in writeToParcel's order, so the two must change together. Fields that were not
     * written keep their defaults: null for endTime, logistics, orderRewardInfo and
     * supplyShopName, and 0 for communityId, distributeFee and communityPrice.
     */
    protected GrouponOrder(Parcel in) {
        this.createTime = in.readString();
        this.consignee = in.readString();
        this.groupedTime = in.readString();
        this.specDefine = in.readString();
        this.openType = in.readInt();
        this.id = in.readLong();
        this.startTime = in.readString();
        this.limitMemberBuyQuantity = in.readInt();
        this.shopId = in.readLong();
        this.name = in.readString();
        this.skuId = in.readLong();
        this.partnerShopProductId = in.readLong();
        this.refunding = in.readByte() != 0;
        this.deliverTime = in.readString();
        this.productThumbnail = in.readString();
        this.groupingMinutes = in.readInt();
        this.limitMemberType = in.readInt();
        this.partnerShopId = in.readLong();
        this.consigneeDisplayType = in.readInt();
        this.status = in.readInt();
        this.updateTime = in.readString();
        this.logisticsOrderNumber = in.readString();
        this.nextEndTime = in.readString();
        this.infoId = in.readLong();
        this.memberCount = in.readInt();
        this.productId = in.readLong();
        this.discount = in.readInt();
        this.limitTotalBuyQuantity = in.readInt();
        // price is an int here and travels with writeInt and readInt; changing its type means
        // changing both sides.
        this.price = in.readInt();
        this.sellerId = in.readLong();
        this.productTitle = in.readString();
        this.expiredTime = in.readString();
        this.teamNumber = in.readString();
        this.leaderId = in.readLong();
        this.sellerRemark = in.readString();
        this.buyQuantity = in.readInt();
        this.channel = in.readInt();
        this.specs = in.readString();
        // Yields null when a null list was written, and an ArrayList otherwise.
        this.recordList = in.createTypedArrayList(GrouponRecord.CREATOR);
    }

    /**
     * The platform finds this static CREATOR field to rebuild GrouponOrder values and arrays;
     * newArray only allocates, so every slot is null.
     */
    public static final Creator<GrouponOrder> CREATOR = new Creator<GrouponOrder>() {
        public GrouponOrder createFromParcel(Parcel source) {
            return new GrouponOrder(source);
        }

        public GrouponOrder[] newArray(int size) {
            return new GrouponOrder[size];
        }
    };
}
