/*
 * Holds a shop's licence form data. writeToParcel and the Parcel constructor copy every field in
 * one fixed order, so the object can be passed between screens. The six-argument constructor joins
 * the two ID images into idCardImages, and getIDFrontImage and getIDBackImage split them back
 * through idCardImage. getAreaInfo joins the region names that are set.
 */
package com.m1248.android.mall.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Licence data of a shop's authentication. It travels between the steps as a Parcelable and is
 * sent as one JSON string. idCardImages holds the front and back ID image URLs as "front,back".
 */
public class BusinessLicence implements Parcelable {
    private int type;
    private String companyName;
    private String number;
    private String legalPerson;
    private String image;
    private String idCardImages;
    private String ofBuSinessImages;
    private String province;
    private int provinceId;
    private String city;
    private int cityId;
    private String district;
    private int districtId;
    private String address;
    private String linkman;
    private String mobile;

    public BusinessLicence() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with the same int and String
     * types. A new field must go at the same position in both methods, or every later field is
     * misread.
     */
    protected BusinessLicence(Parcel in) {
        type = in.readInt();
        companyName = in.readString();
        number = in.readString();
        legalPerson = in.readString();
        image = in.readString();
        idCardImages = in.readString();
        ofBuSinessImages = in.readString();
        province = in.readString();
        provinceId = in.readInt();
        city = in.readString();
        cityId = in.readInt();
        district = in.readString();
        districtId = in.readInt();
        address = in.readString();
        linkman = in.readString();
        mobile = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(companyName);
        dest.writeString(number);
        dest.writeString(legalPerson);
        dest.writeString(image);
        dest.writeString(idCardImages);
        dest.writeString(ofBuSinessImages);
        dest.writeString(province);
        dest.writeInt(provinceId);
        dest.writeString(city);
        dest.writeInt(cityId);
        dest.writeString(district);
        dest.writeInt(districtId);
        dest.writeString(address);
        dest.writeString(linkman);
        dest.writeString(mobile);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special content flags are needed.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it goes through the protected
     * constructor above.
     */
    public static final Creator<BusinessLicence> CREATOR = new Creator<BusinessLicence>() {
        @Override
        public BusinessLicence createFromParcel(Parcel in) {
            return new BusinessLicence(in);
        }

        @Override
        public BusinessLicence[] newArray(int size) {
            return new BusinessLicence[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIdCardImages() {
        return idCardImages;
    }

    public void setIdCardImages(String idCardImages) {
        this.idCardImages = idCardImages;
    }

    public void setOfBuSinessImages(String ofBuSinessImages) {
        this.ofBuSinessImages = ofBuSinessImages;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Sets only the licence and ID fields; type, region, contact and place-image fields stay at 0
     * or null.
     */
    public BusinessLicence(String companyName, String number, String legalPerson, String image, String idFrontImage, String idBackImage) {
        this.companyName = companyName;
        this.number = number;
        this.legalPerson = legalPerson;
        this.image = image;
        // Joins front and back with a comma, for example "a.jpg" and "b.jpg" give "a.jpg,b.jpg". A
        // null part is joined as the text "null".
        this.idCardImages = idFrontImage + "," + idBackImage;
    }

    /**
     * 营业执照图片
     */
    public String getBLImage() {
        return image;
    }

    /**
     * 经营场所图片
     */
    public String getPlaceImage() {
        return ofBuSinessImages;
    }

    public String getIDFrontImage() {
        return idCardImage(0);
    }

    public String getIDBackImage() {
        return idCardImage(1);
    }

    private String idCardImage(int index) {
        // With no stored value, both ID image getters return null.
        if (TextUtils.isEmpty(idCardImages)) {
            return null;
        }
        // A limit of -1 keeps trailing empty parts, so "a.jpg," yields ["a.jpg", ""] and the back
        // image is "" rather than null.
        String[] images = idCardImages.split(",", -1);
        // A value with no comma has one part, so index 1 returns null while index 0 returns the
        // whole string.
        return index < images.length ? images[index] : null;
    }

    public String getAreaInfo() {
        StringBuilder sb = new StringBuilder();
        // Parts are joined with no separator and empty ones are skipped, for example "广东省", "深圳市"
        // and an empty district give "广东省深圳市"; with none set the result is "".
        if (!TextUtils.isEmpty(province)) sb.append(province);
        if (!TextUtils.isEmpty(city)) sb.append(city);
        if (!TextUtils.isEmpty(district)) sb.append(district);
        return sb.toString();
    }
}
