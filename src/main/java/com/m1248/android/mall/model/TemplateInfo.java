/*
 * Holds the profile data for a shop as a plain bean with one getter and setter per field and no
 * logic. The fields cover names and contacts, region ids, licence and other image strings,
 * business, industry and management type ids, community settings, commission and brand. It does
 * not implement Parcelable, so unlike the Parcelable models beside it, it cannot be written to a
 * Parcel directly. Every accessor reads or writes its field with no checks, so null strings and
 * zero ids are stored and returned as given.
 */
package com.m1248.android.mall.model;

public class TemplateInfo {
    /**
     * These licence and permit image fields, like the other image fields below, are kept as raw
     * strings, and no method here checks or parses them.
     */
    private String drugManageStandardImage;
    private String industryLicenceCateringImage;
    private String industryLicenceDrugImage;
    private String industryLicenceFoodImage;
    /**
     * Int fields start at 0 until set, so a caller cannot tell an unset id or commission from one
     * explicitly set to 0.
     */
    private int commission;
    private int operateType;
    /**
     * provinceId, cityId and districtId form one region triple. The companyProvinceId,
     * companyCityId and companyDistrictId fields below form a separate triple, and setting one
     * triple does not change the other.
     */
    private int provinceId;
    private int cityId;
    private String officialName;
    private int districtId;
    /**
     * Region ids are held twice, once as this single string and once as the int array areaIds2,
     * and no method here keeps the two in step.
     */
    private String areaIds;
    private int channel;
    private String mobile;
    private String address;
    private int manageTypeId;
    private String image;
    private String shopName;
    private int communityType;
    private String linkman;
    /**
     * The field keeps the is prefix, while its accessors are isJoinCommunity and setJoinCommunity,
     * so the property name derived from the accessors, joinCommunity, differs from the field name.
     */
    private boolean isJoinCommunity;
    private String instrumentLicenceImage;
    private String internetLicenceImage;
    /**
     * otherImages is one string, not a list, and this class neither splits nor joins it.
     */
    private String otherImages;
    private String business;
    private int industryId;
    private String headImage;
    private String headShopName;
    private String companyName;
    private String brand;
    private int[] areaIds2;
    private int companyProvinceId;
    private int companyCityId;
    private int companyDistrictId;
    public String getIndustryLicenceFoodImage() {
        return industryLicenceFoodImage;
    }

    public void setIndustryLicenceFoodImage(String industryLicenceFoodImage) {
        this.industryLicenceFoodImage = industryLicenceFoodImage;
    }
    public String getIndustryLicenceCateringImage() {
        return industryLicenceCateringImage;
    }

    public void setIndustryLicenceCateringImage(String industryLicenceCateringImage) {
        this.industryLicenceCateringImage = industryLicenceCateringImage;
    }
    public String getIndustryLicenceDrugImage() {
        return industryLicenceDrugImage;
    }

    public void setIndustryLicenceDrugImage(String industryLicenceDrugImage) {
        this.industryLicenceDrugImage = industryLicenceDrugImage;
    }
    public String getDrugManageStandardImage() {
        return drugManageStandardImage;
    }

    public void setDrugManageStandardImage(String drugManageStandardImage) {
        this.drugManageStandardImage = drugManageStandardImage;
    }

    public String getInstrumentLicenceImage() {
        return instrumentLicenceImage;
    }

    public void setInstrumentLicenceImage(String instrumentLicenceImage) {
        this.instrumentLicenceImage = instrumentLicenceImage;
    }

    public String getInternetLicenceImage() {
        return internetLicenceImage;
    }

    public void setInternetLicenceImage(String internetLicenceImage) {
        this.internetLicenceImage = internetLicenceImage;
    }


    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    public String getOfficialName() {
        return officialName;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getHeadShopName() {
        return headShopName;
    }

    public void setHeadShopName(String headShopName) {
        this.headShopName = headShopName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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


    public int getManageTypeId() {
        return manageTypeId;
    }

    public void setManageTypeId(int manageTypeId) {
        this.manageTypeId = manageTypeId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getOtherImages() {
        return otherImages;
    }

    public void setOtherImages(String otherImages) {
        this.otherImages = otherImages;
    }

    public boolean isJoinCommunity() {
        // Reads the isJoinCommunity field, which is false until setJoinCommunity(true) is called.
        return isJoinCommunity;
    }

    public void setJoinCommunity(boolean joinCommunity) {
        isJoinCommunity = joinCommunity;
    }

    public int getCommunityType() {
        return communityType;
    }

    public void setCommunityType(int communityType) {
        this.communityType = communityType;
    }

    public int getCommission() {
        // commission is an int with no scale defined here, and this class does no arithmetic on
        // it.
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * 商家所在地-区县
     */
    public int getCompanyDistrictId() {
        return companyDistrictId;
    }

    /**
     * Only the district id of the company triple changes here. companyCityId and companyProvinceId
     * are set by their own setters and are not checked against it.
     */
    public void setCompanyDistrictId(int companyDistrictId) {
        this.companyDistrictId = companyDistrictId;
    }

    /**
     * 商家所在地-市
     */
    public int getCompanyCityId() {
        return companyCityId;
    }

    public void setCompanyCityId(int companyCityId) {
        this.companyCityId = companyCityId;
    }

    /**
     * 商家所在地-省
     */
    public int getCompanyProvinceId() {
        return companyProvinceId;
    }

    public void setCompanyProvinceId(int companyProvinceId) {
        this.companyProvinceId = companyProvinceId;
    }

    /**
     * 企业名称
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int[] getAreaIds2() {
        // Returns the stored array itself, not a copy, so writing into it changes this object.
        return areaIds2;
    }

    public void setAreaIds2(int[] areaIds2) {
        // Keeps the caller's array reference, so the caller's later edits to that array show here;
        // null is stored as is.
        this.areaIds2 = areaIds2;
    }
}
