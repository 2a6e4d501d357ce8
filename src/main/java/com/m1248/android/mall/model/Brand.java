/*
 * Brand is a mutable value holder for one brand record that can cross Android process and
 * component boundaries as a Parcel. The Parcel constructor and writeToParcel move the same
 * eighteen fields in the same fixed order, and CREATOR is how the framework rebuilds instances
 * from that stream. The getters and setters only read or replace single fields, with no checks.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Brand implements Parcelable {
    private String city;
    private String icon;
    private String description;
    private String updateTime;
    private int cityId;
    private int type;
    private int provinceId;
    private String catCode;
    private int districtId;
    private String cnName;
    private String province;
    private String createTime;
    private String district;
    private String enName;
    private int id;
    private int status;
    private int brandId;
    private int shopId;

    /**
     * Leaves every String null and every int 0, so an id of 0 cannot be told apart from an id
     * never set; callers fill fields through the setters.
     */
    public Brand() {
    }

    /**
     * Reads fields by position: a Parcel carries no field names, so this order must match
     * writeToParcel exactly, string and int slots alike. Swapping, say, cityId and type on one
     * side only would silently give each the other's value, and a string/int mismatch would
     * misread every slot after it.
     */
    protected Brand(Parcel in) {
        city = in.readString();
        icon = in.readString();
        description = in.readString();
        updateTime = in.readString();
        cityId = in.readInt();
        type = in.readInt();
        provinceId = in.readInt();
        catCode = in.readString();
        districtId = in.readInt();
        cnName = in.readString();
        province = in.readString();
        createTime = in.readString();
        district = in.readString();
        enName = in.readString();
        id = in.readInt();
        status = in.readInt();
        brandId = in.readInt();
        shopId = in.readInt();
    }

    /**
     * The Parcel constructor mirrors this write order, so any new field must be added at the same
     * position in both places. Null strings are allowed, since Parcel.writeString records null and
     * readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(icon);
        dest.writeString(description);
        dest.writeString(updateTime);
        dest.writeInt(cityId);
        dest.writeInt(type);
        dest.writeInt(provinceId);
        dest.writeString(catCode);
        dest.writeInt(districtId);
        dest.writeString(cnName);
        dest.writeString(province);
        dest.writeString(createTime);
        dest.writeString(district);
        dest.writeString(enName);
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeInt(brandId);
        dest.writeInt(shopId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this creator: the framework calls createFromParcel to rebuild a single
     * Brand and newArray to allocate a typed array of the given size before filling it.
     */
    public static final Creator<Brand> CREATOR = new Creator<Brand>() {
        @Override
        public Brand createFromParcel(Parcel in) {
            return new Brand(in);
        }

        @Override
        public Brand[] newArray(int size) {
            return new Brand[size];
        }
    };

    public void setCity(String city) {
        this.city = city;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getCityId() {
        return cityId;
    }

    public int getType() {
        return type;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getCatCode() {
        return catCode;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getCnName() {
        return cnName;
    }

    public String getProvince() {
        return province;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDistrict() {
        return district;
    }

    public String getEnName() {
        return enName;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
