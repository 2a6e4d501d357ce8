/*
 * Holds a community shop's settings: one Config, an int member channel and a list of DeliveryTime
 * entries. Config keeps its market and scope settings as JSON strings and, on request, parses them
 * with Gson into MarketConfig and ScopeConfig objects cached in mc and sc. Callers edit those
 * cached objects and then call update(), which turns them back into strings and drops the caches.
 * Config and DeliveryTime are Parcelable and write their plain fields in a fixed order; the cached
 * objects are never written, so edits not yet passed through update() are lost when a Config is
 * parcelled.
 */
package com.m1248.android.mall.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.m1248.android.mall.model.community.MarketConfig;
import com.m1248.android.mall.model.community.ScopeConfig;

import java.util.List;

public class GetCommunityShopConfigResult{
    private Config config;
    private int memberChannel;
    private List<DeliveryTime> deliveryTimeList;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public int getMemberChannel() {
        return memberChannel;
    }

    public void setMemberChannel(int memberChannel) {
        this.memberChannel = memberChannel;
    }

    public List<DeliveryTime> getDeliveryTimeList() {
        return deliveryTimeList;
    }

    public void setDeliveryTimeList(List<DeliveryTime> deliveryTimeList) {
        this.deliveryTimeList = deliveryTimeList;
    }

    /**
     * Writes edited market and scope objects back into the Config's JSON strings; throws
     * NullPointerException if no Config has been set.
     */
    public void update(){
        getConfig().update();
    }

    public static class Config implements Parcelable{
        /**
         * Parse caches for marketConfig and scopeConfig; null means not parsed yet or dropped by a
         * setter, update() or clearObjs(). Neither is parcelled, so a Config rebuilt from a Parcel
         * starts with both null.
         */
        private MarketConfig mc = null;
        private ScopeConfig sc = null;

        private String zoneIds;
        private boolean deleted;
        private String createTime;
        private String marketConfig;
        private String scopeConfig;
        private String updateTime;
        private int id;
        private int shopId;
        private int communityId;
        private String storeConfig;

        public Config(){

        }
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.zoneIds);
            // The boolean is stored as byte 1 or 0, and the Parcel constructor maps any nonzero
            // byte back to true.
            dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
            dest.writeString(this.createTime);
            dest.writeString(this.marketConfig);
            dest.writeString(this.scopeConfig);
            dest.writeString(this.updateTime);
            dest.writeInt(this.id);
            dest.writeInt(this.shopId);
            dest.writeInt(this.communityId);
            dest.writeString(this.storeConfig);
        }

        /**
         * Must read fields in exactly the order writeToParcel writes them; adding a field means
         * changing both methods the same way, or every later value is read shifted.
         */
        protected Config(Parcel in) {
            this.zoneIds = in.readString();
            this.deleted = in.readByte() != 0;
            this.createTime = in.readString();
            this.marketConfig = in.readString();
            this.scopeConfig = in.readString();
            this.updateTime = in.readString();
            this.id = in.readInt();
            this.shopId = in.readInt();
            this.communityId = in.readInt();
            this.storeConfig = in.readString();
        }

        /**
         * Parcelable factory through which Android rebuilds Config instances and arrays from a
         * Parcel.
         */
        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel source) {
                return new Config(source);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };

        public String getZoneIds() {
            return zoneIds;
        }

        public void setZoneIds(String zoneIds) {
            this.zoneIds = zoneIds;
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

        /**
         * Returns the stored string as it stands, so edits made to the object from
         * getMarketConfigObj() show here only after update().
         */
        public String getMarketConfig() {
            return marketConfig;
        }
        /**
         * Returns the same cached instance on every call until it is invalidated, so callers can
         * change it in place. With a non-empty string, the string is parsed, and malformed JSON
         * makes Gson throw. With a null or empty string, a default MarketConfig is created and its
         * JSON is stored at once, so the string is no longer empty afterwards.
         */
        public MarketConfig getMarketConfigObj(){
            if (mc != null){
                return mc;
            }
            if (!TextUtils.isEmpty(marketConfig)){
                mc = new Gson().fromJson(marketConfig,MarketConfig.class);
            }else{
                mc = new MarketConfig();
                marketConfig = new Gson().toJson(mc);
            }
            return mc;
        }

        /**
         * Dropping the cache makes the next getMarketConfigObj() parse the new string; any unsaved
         * edits on the old object are discarded.
         */
        public void setMarketConfig(String marketConfig) {
            this.marketConfig = marketConfig;
            this.mc = null;
        }

        /**
         * For each object that is cached, the object is serialized back into its string and the
         * cache is cleared; when nothing is cached, nothing changes. For example, after
         * getScopeConfigObj() is called on an empty scopeConfig and the result is edited, update()
         * stores the edited JSON, and the next getScopeConfigObj() parses a fresh instance.
         * References held to the old instance no longer affect the string. sc.update() runs before
         * serialization so the written JSON reflects whatever that call changes.
         */
        public void update(){
            if (sc != null) {
                sc.update();
                scopeConfig = new Gson().toJson(sc);
                sc = null;
            }
            if (mc != null) {
                marketConfig = new Gson().toJson(mc);
                mc = null;
            }
        }

        public String getScopeConfig() {
            return scopeConfig;
        }

        public void setScopeConfig(String scopeConfig) {
            this.scopeConfig = scopeConfig;
            this.sc = null;
        }
        /**
         * Same lazy scheme as getMarketConfigObj(): a cached instance is returned first, a
         * non-empty string is parsed, and an empty or null string gets a default ScopeConfig whose
         * JSON is stored immediately.
         */
        public ScopeConfig getScopeConfigObj() {
            if (sc != null){
                return sc;
            }
            if (!TextUtils.isEmpty(scopeConfig)){
                sc = new Gson().fromJson(scopeConfig,ScopeConfig.class);
            }else{
                sc = new ScopeConfig();
                scopeConfig = new Gson().toJson(sc);
            }
            return sc;
        }
        /**
         * Drops both caches without writing them back, so unsaved edits are discarded and the
         * strings keep their previous values.
         */
        public void clearObjs(){
            this.sc = null;
            this.mc = null;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public String getStoreConfig() {
            return storeConfig;
        }

        public void setStoreConfig(String storeConfig) {
            this.storeConfig = storeConfig;
        }
    }

    /**
     * One delivery-time entry from the list in the outer result; it holds only plain fields and is
     * parcelled in declaration-independent but fixed order.
     */
    public static class DeliveryTime implements Parcelable{

        private String orderPoint;
        private int diffDays;
        private String deliveryStartPoint;
        private String createTime;
        private String updateTime;
        private int id;
        private int shopId;
        private String deliveryEndPoint;
        private int communityId;

        public String getOrderPoint() {
            return orderPoint;
        }

        public void setOrderPoint(String orderPoint) {
            this.orderPoint = orderPoint;
        }

        public int getDiffDays() {
            return diffDays;
        }

        public void setDiffDays(int diffDays) {
            this.diffDays = diffDays;
        }

        public String getDeliveryStartPoint() {
            return deliveryStartPoint;
        }

        public void setDeliveryStartPoint(String deliveryStartPoint) {
            this.deliveryStartPoint = deliveryStartPoint;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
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

        public String getDeliveryEndPoint() {
            return deliveryEndPoint;
        }

        public void setDeliveryEndPoint(String deliveryEndPoint) {
            this.deliveryEndPoint = deliveryEndPoint;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderPoint);
            dest.writeInt(this.diffDays);
            dest.writeString(this.deliveryStartPoint);
            dest.writeString(this.createTime);
            dest.writeString(this.updateTime);
            dest.writeInt(this.id);
            dest.writeInt(this.shopId);
            dest.writeString(this.deliveryEndPoint);
            dest.writeInt(this.communityId);
        }

        public DeliveryTime() {
        }

        /**
         * Reads values in the same order writeToParcel writes them.
         */
        protected DeliveryTime(Parcel in) {
            this.orderPoint = in.readString();
            this.diffDays = in.readInt();
            this.deliveryStartPoint = in.readString();
            this.createTime = in.readString();
            this.updateTime = in.readString();
            this.id = in.readInt();
            this.shopId = in.readInt();
            this.deliveryEndPoint = in.readString();
            this.communityId = in.readInt();
        }

        /**
         * Parcelable factory through which Android rebuilds DeliveryTime instances and arrays from
         * a Parcel.
         */
        public static final Creator<DeliveryTime> CREATOR = new Creator<DeliveryTime>() {
            @Override
            public DeliveryTime createFromParcel(Parcel source) {
                return new DeliveryTime(source);
            }

            @Override
            public DeliveryTime[] newArray(int size) {
                return new DeliveryTime[size];
            }
        };
    }
}
