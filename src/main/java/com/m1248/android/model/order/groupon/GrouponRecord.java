/*
 * Holds one participant's entry in a group-buy: who joined, which product and sku, the order
 * number, the quantity, a contact number and time stamps, plus status and type codes. It
 * implements Android Parcelable so a record can be passed between components. CREATOR calls the
 * Parcel constructor, which reads the fields back in the same sequence writeToParcel wrote them.
 * Apart from that constructor, state is read and changed only through plain getters and setters,
 * and the linked Order object is left out of the parcel.
 */
package com.m1248.android.model.order.groupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.m1248.android.model.order.Order;

/**
 * 拼团记录
 */
public class GrouponRecord implements Parcelable{
    private long id;
    private long productId;           //商品id
    private long userId;              //用户id
    private String orderNumber;       //订单号
    private int skuId;                //组合id
    private String userName;          //用户名
    private String userAvatar;        //头像
    /**
     * Left out of both writeToParcel and the Parcel constructor, so a record rebuilt through
     * CREATOR has order null until setOrder is called again.
     */
    private Order order;
    private int buyQuantity;          //购买数量
    private String mobile;            //手机号
    /**
     * The time fields are kept as strings exactly as supplied; nothing in this class parses or
     * validates them.
     */
    private String createTime;        //创建时间
    private String orderedTime;       //下单时间
    private String paidTime;          //支付时间
    private int status;               //状态
    private String updateTime;        //更新时间
    private long infoId;
    private long teamId;              //拼团组id
    private int joinType;
    private int memberType;

    /**
     * The only constructor; it must read values in exactly the sequence writeToParcel writes them,
     * because a Parcel stores no field names. Moving one line here without moving its partner
     * there, or reading a long slot with readInt, shifts every later value. For example, swapping
     * the teamId and productId reads would silently exchange the two ids.
     */
    protected GrouponRecord(Parcel in) {
        createTime = in.readString();
        orderedTime = in.readString();
        paidTime = in.readString();
        status = in.readInt();
        updateTime = in.readString();
        memberType = in.readInt();
        infoId = in.readLong();
        userAvatar = in.readString();
        teamId = in.readLong();
        productId = in.readLong();
        id = in.readLong();
        userId = in.readLong();
        orderNumber = in.readString();
        // skuId and buyQuantity are ints on both sides; widening either one to long means changing
        // its read call here and its write call below together.
        skuId = in.readInt();
        userName = in.readString();
        joinType = in.readInt();
        buyQuantity = in.readInt();
        mobile = in.readString();
    }

    /**
     * Fixes the parcel layout: times and status first, then identifiers, then names, join type,
     * count and mobile. A null string is written as null and comes back as null from readString.
     * The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(orderedTime);
        dest.writeString(paidTime);
        dest.writeInt(status);
        dest.writeString(updateTime);
        dest.writeInt(memberType);
        dest.writeLong(infoId);
        dest.writeString(userAvatar);
        dest.writeLong(teamId);
        dest.writeLong(productId);
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeString(orderNumber);
        dest.writeInt(skuId);
        dest.writeString(userName);
        dest.writeInt(joinType);
        dest.writeInt(buyQuantity);
        dest.writeString(mobile);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparceling; newArray only
     * allocates slots, all of them null.
     */
    public static final Creator<GrouponRecord> CREATOR = new Creator<GrouponRecord>() {
        @Override
        public GrouponRecord createFromParcel(Parcel in) {
            return new GrouponRecord(in);
        }

        @Override
        public GrouponRecord[] newArray(int size) {
            return new GrouponRecord[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderedTime() {
        return orderedTime;
    }

    public void setOrderedTime(String orderedTime) {
        this.orderedTime = orderedTime;
    }

    public String getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(String paidTime) {
        this.paidTime = paidTime;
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

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public long getInfoId() {
        return infoId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getBuyQuantity() {
        return buyQuantity;
    }

    public void setBuyQuantity(int buyQuantity) {
        this.buyQuantity = buyQuantity;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
