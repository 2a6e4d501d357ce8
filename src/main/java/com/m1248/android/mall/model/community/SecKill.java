/*
 * Carries one record of a timed sale listing, with its per-store promotion rows, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes primitive and String fields in
 * a fixed sequence, and the Parcel constructor reads them back in exactly that sequence. CREATOR
 * is the entry point the platform uses to rebuild instances. Everything else is plain getters and
 * setters with no checks, so values come back out exactly as they were set.
 */
package com.m1248.android.mall.model.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SecKill implements Parcelable{

    /**
     * Named int codes for status; the status field stays a raw int, and no setter here restricts
     * it to these values.
     */
    public static final int STATUS_ZBZ = 10;
    public static final int STATUS_JXZ = 20;
    public static final int STATUS_YJS = 30;
    public static final int STATUS_YSC = 100;

    /**
     * Counts, ids and quantities are plain ints; this class never checks their sign or range and
     * computes no totals from them.
     */
    private int totalNumber;
    private int totalProductStock;
    private int payOvertimeTime;
    private int sortNumber;
    private int totalProductQuantity;
    private int channel;
    private String shopName;
    /**
     * Price fields are held as int exactly as set, with no scaling or rounding in this class.
     */
    private int skuPrice;
    private int type;
    /**
     * storeIds and storeNames are single strings; any list inside them is not split here.
     */
    private String storeIds;
    private int subsidyPrice;
    private int distributeId;
    private int price;
    /**
     * Times are kept as text and are neither parsed nor compared here, so the order of startTime
     * and endTime is left to whatever code fills them.
     */
    private String startTime;
    private int id;
    private int shopId;
    private int communityId;
    /**
     * stock and soldAmount are independent fields; nothing in this class lowers one when the other
     * changes.
     */
    private int stock;
    private String storeNames;
    /**
     * Stored as set; nothing here checks any quantity against it.
     */
    private int limitBuyQuantity;
    private int productId;
    private String productMainThumbnail;
    private int orderCount;
    private String updateTime;
    /**
     * Typed as Object, so it holds whatever value is assigned, of any type or null.
     */
    private Object label;
    private String distributeName;
    private Object shopMobile;
    private String distributeMobile;
    private String productTitle;
    /**
     * Sent through a Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean deleted;
    private String createTime;
    private int seckillPrice;
    private String name;
    private int buyerQuantity;
    private int communityProductId;
    private int soldAmount;
    private String endTime;
    private int status;
    /**
     * Promotion rows tied to this sale; the getter and setter pass the list by reference, so
     * callers share one list with this object.
     */
    private List<Promotion> seckillPromotionList;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getTotalProductStock() {
        return totalProductStock;
    }

    public void setTotalProductStock(int totalProductStock) {
        this.totalProductStock = totalProductStock;
    }

    public int getPayOvertimeTime() {
        return payOvertimeTime;
    }

    public void setPayOvertimeTime(int payOvertimeTime) {
        this.payOvertimeTime = payOvertimeTime;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public int getTotalProductQuantity() {
        return totalProductQuantity;
    }

    public void setTotalProductQuantity(int totalProductQuantity) {
        this.totalProductQuantity = totalProductQuantity;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(int skuPrice) {
        this.skuPrice = skuPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(String storeIds) {
        this.storeIds = storeIds;
    }

    public int getSubsidyPrice() {
        return subsidyPrice;
    }

    public void setSubsidyPrice(int subsidyPrice) {
        this.subsidyPrice = subsidyPrice;
    }

    public int getDistributeId() {
        return distributeId;
    }

    public void setDistributeId(int distributeId) {
        this.distributeId = distributeId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getStoreNames() {
        return storeNames;
    }

    public void setStoreNames(String storeNames) {
        this.storeNames = storeNames;
    }

    public int getLimitBuyQuantity() {
        return limitBuyQuantity;
    }

    public void setLimitBuyQuantity(int limitBuyQuantity) {
        this.limitBuyQuantity = limitBuyQuantity;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductMainThumbnail() {
        return productMainThumbnail;
    }

    public void setProductMainThumbnail(String productMainThumbnail) {
        this.productMainThumbnail = productMainThumbnail;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getLabel() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = label;
    }

    public String getDistributeName() {
        return distributeName;
    }

    public void setDistributeName(String distributeName) {
        this.distributeName = distributeName;
    }

    public Object getShopMobile() {
        return shopMobile;
    }

    public void setShopMobile(Object shopMobile) {
        this.shopMobile = shopMobile;
    }

    public String getDistributeMobile() {
        return distributeMobile;
    }

    public void setDistributeMobile(String distributeMobile) {
        this.distributeMobile = distributeMobile;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(int seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBuyerQuantity() {
        return buyerQuantity;
    }

    public void setBuyerQuantity(int buyerQuantity) {
        this.buyerQuantity = buyerQuantity;
    }

    public int getCommunityProductId() {
        return communityProductId;
    }

    public void setCommunityProductId(int communityProductId) {
        this.communityProductId = communityProductId;
    }

    public int getSoldAmount() {
        return soldAmount;
    }

    public void setSoldAmount(int soldAmount) {
        this.soldAmount = soldAmount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Promotion> getSeckillPromotionList() {
        return seckillPromotionList;
    }

    public void setSeckillPromotionList(List<Promotion> seckillPromotionList) {
        this.seckillPromotionList = seckillPromotionList;
    }

    /**
     * One promotion row for a store; a plain holder with no logic and no Parcelable support of its
     * own.
     */
    public static class Promotion {

        /**
         * Because the field name itself begins with "is", the accessors come out as isIsPromotion
         * and setIsPromotion.
         */
        private boolean isPromotion;
        private String districtName;
        /**
         * updateTime and storeLogo are typed Object and hold any assigned value unchanged.
         */
        private Object updateTime;
        private int storeId;
        private int promotionId;
        private int seckillProductId;
        private int districtId;
        private String createTime;
        private String storeMobile;
        private Object storeLogo;
        private String addressName;
        private String storeName;
        private int id;
        private int status;
        /**
         * Kept apart from status; nothing in this class ties the two together.
         */
        private boolean valid;

        public boolean isIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(boolean isPromotion) {
            this.isPromotion = isPromotion;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(int promotionId) {
            this.promotionId = promotionId;
        }

        public int getSeckillProductId() {
            return seckillProductId;
        }

        public void setSeckillProductId(int seckillProductId) {
            this.seckillProductId = seckillProductId;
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

        public String getStoreMobile() {
            return storeMobile;
        }

        public void setStoreMobile(String storeMobile) {
            this.storeMobile = storeMobile;
        }

        public Object getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(Object storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getAddressName() {
            return addressName;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }
    }

    /**
     * Entry point the Android framework uses to rebuild instances from a Parcel and to create
     * arrays of them.
     */
    public static final Creator<SecKill> CREATOR = new Creator<SecKill>() {
        @Override
        public SecKill createFromParcel(Parcel in) {
            return new SecKill(in);
        }

        @Override
        public SecKill[] newArray(int size) {
            // Returns an array of nulls of the requested length, ready to be filled.
            return new SecKill[size];
        }
    };

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public SecKill(){}

    /**
     * Reads values in the exact order writeToParcel writes them. A Parcel carries no field names,
     * so any mismatch in order or type shifts every later value. For example, swapping the first
     * two readInt calls would exchange totalNumber and totalProductStock.
     */
    protected SecKill(Parcel in) {
        totalNumber = in.readInt();
        totalProductStock = in.readInt();
        payOvertimeTime = in.readInt();
        sortNumber = in.readInt();
        totalProductQuantity = in.readInt();
        channel = in.readInt();
        shopName = in.readString();
        skuPrice = in.readInt();
        type = in.readInt();
        storeIds = in.readString();
        subsidyPrice = in.readInt();
        distributeId = in.readInt();
        price = in.readInt();
        startTime = in.readString();
        id = in.readInt();
        shopId = in.readInt();
        communityId = in.readInt();
        stock = in.readInt();
        storeNames = in.readString();
        limitBuyQuantity = in.readInt();
        productId = in.readInt();
        productMainThumbnail = in.readString();
        orderCount = in.readInt();
        updateTime = in.readString();
        distributeName = in.readString();
        distributeMobile = in.readString();
        productTitle = in.readString();
        // Any nonzero byte means true, matching the 1 or 0 written for deleted.
        deleted = in.readByte() != 0;
        createTime = in.readString();
        seckillPrice = in.readInt();
        name = in.readString();
        buyerQuantity = in.readInt();
        communityProductId = in.readInt();
        soldAmount = in.readInt();
        endTime = in.readString();
        status = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must have a matching read at the same position in the Parcel
        // constructor; a new field has to be added to both in the same place.
        dest.writeInt(totalNumber);
        dest.writeInt(totalProductStock);
        dest.writeInt(payOvertimeTime);
        dest.writeInt(sortNumber);
        dest.writeInt(totalProductQuantity);
        dest.writeInt(channel);
        dest.writeString(shopName);
        dest.writeInt(skuPrice);
        dest.writeInt(type);
        dest.writeString(storeIds);
        dest.writeInt(subsidyPrice);
        dest.writeInt(distributeId);
        dest.writeInt(price);
        dest.writeString(startTime);
        dest.writeInt(id);
        dest.writeInt(shopId);
        dest.writeInt(communityId);
        dest.writeInt(stock);
        dest.writeString(storeNames);
        dest.writeInt(limitBuyQuantity);
        dest.writeInt(productId);
        dest.writeString(productMainThumbnail);
        dest.writeInt(orderCount);
        dest.writeString(updateTime);
        dest.writeString(distributeName);
        dest.writeString(distributeMobile);
        dest.writeString(productTitle);
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(createTime);
        dest.writeInt(seckillPrice);
        dest.writeString(name);
        dest.writeInt(buyerQuantity);
        dest.writeInt(communityProductId);
        dest.writeInt(soldAmount);
        dest.writeString(endTime);
        dest.writeInt(status);
    }
}
