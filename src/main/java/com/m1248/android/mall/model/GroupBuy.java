/*
 * Carries one group-buy record as plain fields with getters and setters, and makes it Parcelable
 * so it can be written to and rebuilt from an Android Parcel. writeToParcel and the protected
 * Parcel constructor handle 44 of the 47 fields, in declaration order, as 13 strings, 3 longs and
 * 28 ints; CREATOR hands Parcel data to that constructor. The three Object-typed fields, discount,
 * durationHours and limitExcludeDistricts, are never written, so a copy rebuilt from a Parcel has
 * them null. Nothing here validates or derives values; every getter returns what was last set or
 * read.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupBuy implements Parcelable{

    /**
     * Times are held as strings exactly as set; nothing in this class parses or orders them, so
     * any format checks belong to callers.
     */
    private String createTime;
    private int groupedWay;
    private int finalOrderCount;
    private int couponPermit;
    private String shareTitle;
    private String endTime;
    private int lotteryRate;
    private int openType;
    private int orderCount;
    /**
     * id, shopId and skuId are longs and travel as writeLong/readLong; switching any of them to
     * int would need both sides changed together, or every later value would be misread.
     */
    private long id;
    private String startTime;
    private int limitMemberBuyQuantity;
    private long shopId;
    private String description;
    private String name;
    private long skuId;
    private int lotteryCount;
    private int groupbuySign;
    private int finalSoldCount;
    private int soldCount;
    private int sortNumber;
    private int groupingMinutes;
    private String nextStartTime;
    private int limitMemberType;
    private int status;
    private String updateTime;
    private int limitMemberCount;
    private String nextEndTime;
    private String image;
    private int platAutoJoin;
    private String shareDesc;
    private int groupedCount;
    private int lottery;
    private int teamCount;
    private int memberCount;
    private int limitMemberJoinTeamsAddByShare;
    /**
     * productId, unlike the other ids, is an int and is parcelled with writeInt/readInt.
     */
    private int productId;
    private int feeRate;
    /**
     * Typed as Object with no parcel slot: whatever was set here is lost when the object is
     * rebuilt from a Parcel.
     */
    private Object discount;
    private int limitMemberJoinTeams;
    private int limitTotalBuyQuantity;
    /**
     * price is a plain int with no unit conversion here; it passes through setters and the parcel
     * unchanged.
     */
    private int price;
    private int displayTeamType;
    private String productTitle;
    /**
     * Also an Object field that is not parcelled, so it reads back null after a parcel round trip.
     */
    private Object durationHours;
    private String shareImage;
    /**
     * The last of the three Object fields left out of the parcel format; a rebuilt copy has it
     * null.
     */
    private Object limitExcludeDistricts;

    /**
     * Leaves every int and long at 0 and every String and Object at null; the setters fill it in.
     */
    public GroupBuy(){

    }

    /**
     * Reads values strictly by position, in the same order writeToParcel writes them, because a
     * Parcel stores no field names. For example, after orderCount the next eight bytes are taken
     * as id via readLong; if the writer put an int there instead, id and every value after it
     * would come out wrong.
     */
    protected GroupBuy(Parcel in) {
        createTime = in.readString();
        groupedWay = in.readInt();
        finalOrderCount = in.readInt();
        couponPermit = in.readInt();
        shareTitle = in.readString();
        endTime = in.readString();
        lotteryRate = in.readInt();
        openType = in.readInt();
        orderCount = in.readInt();
        // readLong here matches writeLong(id); shopId and skuId below follow the same rule.
        id = in.readLong();
        startTime = in.readString();
        limitMemberBuyQuantity = in.readInt();
        // shopId is the second long, the thirteenth value in the stream.
        shopId = in.readLong();
        description = in.readString();
        name = in.readString();
        // skuId, the sixteenth value, is the third and last long.
        skuId = in.readLong();
        lotteryCount = in.readInt();
        groupbuySign = in.readInt();
        finalSoldCount = in.readInt();
        soldCount = in.readInt();
        sortNumber = in.readInt();
        groupingMinutes = in.readInt();
        nextStartTime = in.readString();
        limitMemberType = in.readInt();
        status = in.readInt();
        updateTime = in.readString();
        limitMemberCount = in.readInt();
        nextEndTime = in.readString();
        image = in.readString();
        platAutoJoin = in.readInt();
        shareDesc = in.readString();
        groupedCount = in.readInt();
        lottery = in.readInt();
        teamCount = in.readInt();
        memberCount = in.readInt();
        limitMemberJoinTeamsAddByShare = in.readInt();
        // readInt matches productId's int type; changing the field to long would need writeLong
        // and readLong changed together.
        productId = in.readInt();
        // Between feeRate and limitMemberJoinTeams the declared discount field is skipped on both
        // sides, so these reads stay aligned with the writes.
        feeRate = in.readInt();
        limitMemberJoinTeams = in.readInt();
        limitTotalBuyQuantity = in.readInt();
        price = in.readInt();
        displayTeamType = in.readInt();
        // durationHours, declared between productTitle and shareImage, has no slot; shareImage is
        // the final value read.
        productTitle = in.readString();
        shareImage = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling a GroupBuy;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the given size.
     */
    public static final Creator<GroupBuy> CREATOR = new Creator<GroupBuy>() {
        @Override
        public GroupBuy createFromParcel(Parcel in) {
            return new GroupBuy(in);
        }

        @Override
        public GroupBuy[] newArray(int size) {
            return new GroupBuy[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGroupedWay() {
        return groupedWay;
    }

    public void setGroupedWay(int groupedWay) {
        this.groupedWay = groupedWay;
    }

    public int getFinalOrderCount() {
        return finalOrderCount;
    }

    public void setFinalOrderCount(int finalOrderCount) {
        this.finalOrderCount = finalOrderCount;
    }

    public int getCouponPermit() {
        return couponPermit;
    }

    public void setCouponPermit(int couponPermit) {
        this.couponPermit = couponPermit;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getLotteryRate() {
        return lotteryRate;
    }

    public void setLotteryRate(int lotteryRate) {
        this.lotteryRate = lotteryRate;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public int getLotteryCount() {
        return lotteryCount;
    }

    public void setLotteryCount(int lotteryCount) {
        this.lotteryCount = lotteryCount;
    }

    public int getGroupbuySign() {
        return groupbuySign;
    }

    public void setGroupbuySign(int groupbuySign) {
        this.groupbuySign = groupbuySign;
    }

    public int getFinalSoldCount() {
        return finalSoldCount;
    }

    public void setFinalSoldCount(int finalSoldCount) {
        this.finalSoldCount = finalSoldCount;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public int getGroupingMinutes() {
        return groupingMinutes;
    }

    public void setGroupingMinutes(int groupingMinutes) {
        this.groupingMinutes = groupingMinutes;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public int getLimitMemberType() {
        return limitMemberType;
    }

    public void setLimitMemberType(int limitMemberType) {
        this.limitMemberType = limitMemberType;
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

    public int getLimitMemberCount() {
        return limitMemberCount;
    }

    public void setLimitMemberCount(int limitMemberCount) {
        this.limitMemberCount = limitMemberCount;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPlatAutoJoin() {
        return platAutoJoin;
    }

    public void setPlatAutoJoin(int platAutoJoin) {
        this.platAutoJoin = platAutoJoin;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public int getGroupedCount() {
        return groupedCount;
    }

    public void setGroupedCount(int groupedCount) {
        this.groupedCount = groupedCount;
    }

    public int getLottery() {
        return lottery;
    }

    public void setLottery(int lottery) {
        this.lottery = lottery;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getLimitMemberJoinTeamsAddByShare() {
        return limitMemberJoinTeamsAddByShare;
    }

    public void setLimitMemberJoinTeamsAddByShare(int limitMemberJoinTeamsAddByShare) {
        this.limitMemberJoinTeamsAddByShare = limitMemberJoinTeamsAddByShare;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    /**
     * Returns null for any instance built from a Parcel, whatever was set before it was written.
     */
    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public int getLimitMemberJoinTeams() {
        return limitMemberJoinTeams;
    }

    public void setLimitMemberJoinTeams(int limitMemberJoinTeams) {
        this.limitMemberJoinTeams = limitMemberJoinTeams;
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

    public int getDisplayTeamType() {
        return displayTeamType;
    }

    public void setDisplayTeamType(int displayTeamType) {
        this.displayTeamType = displayTeamType;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    /**
     * Same as getDiscount: null after a parcel round trip.
     */
    public Object getDurationHours() {
        return durationHours;
    }

    public void setDurationHours(Object durationHours) {
        this.durationHours = durationHours;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    /**
     * Same parcel caveat: null on a copy rebuilt from a Parcel.
     */
    public Object getLimitExcludeDistricts() {
        return limitExcludeDistricts;
    }

    public void setLimitExcludeDistricts(Object limitExcludeDistricts) {
        this.limitExcludeDistricts = limitExcludeDistricts;
    }

    /**
     * Writes the 44 parcelled fields in declaration order, skipping the three Object fields; flags
     * is ignored. A new parcelled field must be written and read at the same relative position in
     * both this method and the Parcel constructor. writeString accepts null and readString returns
     * it as null, so unset strings survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // First value in the stream; the Parcel constructor reads createTime first.
        dest.writeString(createTime);
        dest.writeInt(groupedWay);
        dest.writeInt(finalOrderCount);
        dest.writeInt(couponPermit);
        dest.writeString(shareTitle);
        dest.writeString(endTime);
        dest.writeInt(lotteryRate);
        dest.writeInt(openType);
        dest.writeInt(orderCount);
        // id goes out as a long, the tenth value; the reader must use readLong at that same spot.
        dest.writeLong(id);
        dest.writeString(startTime);
        dest.writeInt(limitMemberBuyQuantity);
        dest.writeLong(shopId);
        dest.writeString(description);
        dest.writeString(name);
        dest.writeLong(skuId);
        dest.writeInt(lotteryCount);
        dest.writeInt(groupbuySign);
        dest.writeInt(finalSoldCount);
        dest.writeInt(soldCount);
        dest.writeInt(sortNumber);
        dest.writeInt(groupingMinutes);
        dest.writeString(nextStartTime);
        dest.writeInt(limitMemberType);
        dest.writeInt(status);
        dest.writeString(updateTime);
        dest.writeInt(limitMemberCount);
        dest.writeString(nextEndTime);
        dest.writeString(image);
        dest.writeInt(platAutoJoin);
        dest.writeString(shareDesc);
        dest.writeInt(groupedCount);
        dest.writeInt(lottery);
        dest.writeInt(teamCount);
        dest.writeInt(memberCount);
        dest.writeInt(limitMemberJoinTeamsAddByShare);
        dest.writeInt(productId);
        // discount would fall here by declaration order but is not written.
        dest.writeInt(feeRate);
        dest.writeInt(limitMemberJoinTeams);
        dest.writeInt(limitTotalBuyQuantity);
        dest.writeInt(price);
        dest.writeInt(displayTeamType);
        dest.writeString(productTitle);
        // shareImage is the last value; limitExcludeDistricts, declared after it, is not written.
        dest.writeString(shareImage);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case the Parcelable
     * contents flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
