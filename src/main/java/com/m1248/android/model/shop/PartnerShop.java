/*
 * Holds a partner shop's profile (ids, owner, images, links, share text, template and a nested
 * region address) and lets it cross Android component boundaries as a Parcel. The protected Parcel
 * constructor and writeToParcel form a matched pair: both handle the same fields in the same order
 * and end with the nested Address, which has its own matched pair and CREATOR. CREATOR is the
 * entry point the platform uses to rebuild instances. The public no-arg constructors leave
 * everything at defaults, for callers or reflection-based mappers to fill. Address can also render
 * itself as concatenated text and as Gson JSON.
 */
package com.m1248.android.model.shop;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

public class PartnerShop implements Parcelable {
    private long tenantId;
    private String logo;
    private String createTime;
    private String updateTime;
    private int status;
    private String introduce;
    private String qrCodeUrl;
    private long id;
    private String shopIndexUrl;
    private long userId;
    private String name;
    private String userName;
    private String topBackgroundPic;
    /**
     * The nested address is parceled last and may be null; writeParcelable and readParcelable
     * carry a null reference through as null.
     */
    private Address address;
    private String wechatCard;
    private String shareProxyDesc;//分享文字
    /**
     * template is kept on the object but is not among the parceled fields, so an instance rebuilt
     * through CREATOR has template null.
     */
    private ShopTemplate template;
    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * reordering or adding a field in one method but not the other shifts every later read and
     * yields wrong values or an exception.
     */
    protected PartnerShop(Parcel in) {
        tenantId = in.readLong();
        logo = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        status = in.readInt();
        introduce = in.readString();
        qrCodeUrl = in.readString();
        id = in.readLong();
        shopIndexUrl = in.readString();
        userId = in.readLong();
        name = in.readString();
        userName = in.readString();
        topBackgroundPic = in.readString();
        wechatCard = in.readString();
        shareProxyDesc = in.readString();
        // Passing Address's class loader lets the parcel resolve the class name that
        // writeParcelable recorded and reach Address.CREATOR, since the default loader may not see
        // app classes.
        address = in.readParcelable(Address.class.getClassLoader());
    }

    /**
     * Leaves ids and status at 0 and every reference null; the object is then filled through the
     * setters or by reflection.
     */
    public PartnerShop() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the layout that the Parcel constructor mirrors; flags are
        // passed on to the nested Address as received.
        dest.writeLong(tenantId);
        dest.writeString(logo);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeInt(status);
        dest.writeString(introduce);
        dest.writeString(qrCodeUrl);
        dest.writeLong(id);
        dest.writeString(shopIndexUrl);
        dest.writeLong(userId);
        dest.writeString(name);
        dest.writeString(userName);
        dest.writeString(topBackgroundPic);
        dest.writeString(wechatCard);
        dest.writeString(shareProxyDesc);
        dest.writeParcelable(address, flags);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form contains no file descriptors.
        return 0;
    }

    /**
     * The platform looks up this public static field by its exact name when unparcelling, so it
     * must stay named CREATOR.
     */
    public static final Creator<PartnerShop> CREATOR = new Creator<PartnerShop>() {
        @Override
        public PartnerShop createFromParcel(Parcel in) {
            return new PartnerShop(in);
        }

        @Override
        public PartnerShop[] newArray(int size) {
            // Returns an array of nulls for the platform to fill when it unparcels arrays of this
            // type.
            return new PartnerShop[size];
        }
    };

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShopIndexUrl() {
        return shopIndexUrl;
    }

    public void setShopIndexUrl(String shopIndexUrl) {
        this.shopIndexUrl = shopIndexUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTopBackgroundPic() {
        return topBackgroundPic;
    }

    public void setTopBackgroundPic(String topBackgroundPic) {
        this.topBackgroundPic = topBackgroundPic;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getWechatCard() {
        return wechatCard;
    }

    public void setWechatCard(String wechatCard) {
        this.wechatCard = wechatCard;
    }

    public String getShareProxyDesc() {
        return shareProxyDesc;
    }

    public void setShareProxyDesc(String shareProxyDesc) {
        this.shareProxyDesc = shareProxyDesc;
    }

    public ShopTemplate getTemplate() {
        return template;
    }

    public void setTemplate(ShopTemplate template) {
        this.template = template;
    }

    /**
     * Region-based address made of province, city and district id/name pairs plus free-text
     * detail; the int ids default to 0 when unset.
     */
    public static class Address implements Parcelable {
        private int provinceId;
        private String districtName;
        private String detail;
        private int districtId;
        private int cityId;
        private String cityName;
        private String provinceName;

        /**
         * Mirrors writeToParcel below field for field: int, string, string, int, int, string,
         * string.
         */
        protected Address(Parcel in) {
            provinceId = in.readInt();
            districtName = in.readString();
            detail = in.readString();
            districtId = in.readInt();
            cityId = in.readInt();
            cityName = in.readString();
            provinceName = in.readString();
        }

        public Address() {
        }

        /**
         * Joins province, city, district and detail with no separators and skips any that
         * TextUtils.isEmpty reports as null or empty. For example, province "P", city null,
         * district "D" and detail "X" give "PDX", and all four empty give "". The ids play no
         * part.
         */
        public String toString(){
          StringBuffer bf = new StringBuffer();
            if (!TextUtils.isEmpty(this.provinceName)){
                bf.append(this.provinceName);
            }
            if (!TextUtils.isEmpty(this.cityName)){
                bf.append(this.cityName);
            }
            if (!TextUtils.isEmpty(this.districtName)){
                bf.append(this.districtName);
            }
            if (!TextUtils.isEmpty(this.detail)){
                bf.append(this.detail);
            }
           return bf.toString();
        }


        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getDistrictId() {
            return districtId;
        }

        public void setDistrictId(int districtId) {
            this.districtId = districtId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        /**
         * Same joining as toString but stops before detail; province "P", city "C" and an empty
         * district give "PC".
         */
        public String getPrefix(){
            StringBuffer bf = new StringBuffer();
            if (!TextUtils.isEmpty(this.provinceName)){
                bf.append(this.provinceName);
            }
            if (!TextUtils.isEmpty(this.cityName)){
                bf.append(this.cityName);
            }
            if (!TextUtils.isEmpty(this.districtName)){
                bf.append(this.districtName);
            }
            return bf.toString();
        }

        /**
         * Serializes with a fresh Gson that uses field names as JSON keys. Under Gson's default
         * settings, null strings are left out, while the int ids always appear, as 0 when unset.
         */
        public String toJSON(){
            return new Gson().toJson(this);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This layout must stay in step with the Address(Parcel) constructor above.
            dest.writeInt(provinceId);
            dest.writeString(districtName);
            dest.writeString(detail);
            dest.writeInt(districtId);
            dest.writeInt(cityId);
            dest.writeString(cityName);
            dest.writeString(provinceName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel in) {
                return new Address(in);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };
    }
}
