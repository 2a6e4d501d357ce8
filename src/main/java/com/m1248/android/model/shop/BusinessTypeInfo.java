/*
 * Collects a shop's business-type details: contact data, address and region ids, licence image
 * references, community settings and audit fields, each behind a plain getter and setter. No
 * method reads any other field, so every value is returned exactly as it was set. Ints default to
 * zero, booleans to false, and Strings and Objects to null. Several values come in pairs, with a
 * numeric id beside an Object-typed field (city, province, district, industry, manageType and
 * areas), and nothing keeps the two halves of a pair in step.
 */
package com.m1248.android.model.shop;

public class BusinessTypeInfo {
    /**
     * city is typed Object, so whatever value is assigned is kept as-is, and callers must check
     * its runtime type before casting.
     */
    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    /**
     * city is filled independently of cityId, so updating one does not touch the other.
     */
    private Object city;



    /**
     * 食品经营许可证
     */
    private String  industryLicenceFoodImage;
    /**
     * 渠道
     */
    private int channel;
    /**
     * industry, areas, manageType, province and district share the same Object typing and need the
     * same runtime type check when read.
     */
    private Object industry;
    private Object areas;
    /**
     * cityId, provinceId and districtId are separate from the companyProvinceId, companyCityId and
     * companyDistrictId group, so setting one set of region ids never changes the other.
     */
    private int cityId;
    /**
     * Each licence or image field holds a single String, and no format is checked here.
     */
    private String drugManageStandardImage;
    private String image;
    private String industryLicenceDrugImage;



    /**
     * 联系电话
     */

    private String mobile;

    /**
     * 器械许可证
     */
    private  String instrumentLicenceImage;
    /**
     * areaIds is one String rather than a list, so splitting it into ids is left to the caller,
     * and it is not derived from the areas Object.
     */
    private String areaIds;

    private String industryLicenceCateringImage;
    private int provinceId;

    /**
     * 联系人
     */
    private String linkman;
    /**
     * 营业类型
     */
    private String business;
    /**
     * 别的证照
     */
    private String otherImages;
    /**
     * 门店头部背景图
     */
    private String headImage;
    /**
     * 营业地址
     */
    private String address;
    /**
     * 使用途径
     */
    private int operateType;
    /**
     * 社区类型
     */
    private int communityType;
    /**
     * 佣金
     */
    private int commission;
    /**
     * 是否加入社区
     */
    private boolean isJoinCommunity;
    /**
     * 邀请码
     */
    private int inviteCommunityId;
    /**
     * 官方名字
     */
    private String officialName;
    /**
     * 经营类型
     */
    private int businessType;
    /**
     * 经营类型审核意见
     */
    private String businessTypeApproveOpinion;

    /**
     * headShopName is only stored; it is not derived from shopName or companyName.
     */
    public String getHeadShopName() {
        return headShopName;
    }

    public void setHeadShopName(String headShopName) {
        this.headShopName = headShopName;
    }

    /**
     * 总店商铺名称
     */
    private String headShopName;
    /**
     * 管理类别
     */
    private int manageTypeId;

    /**
     * manageType is returned unconverted and is not derived from manageTypeId.
     */
    public Object getManageType() {
        return manageType;
    }

    public void setManageType(Object manageType) {
        this.manageType = manageType;
    }

    private  Object manageType;
    /**
     * 门店名字
     */
    private String shopName;
    private  String internetLicenceImage;
    /**
     * 商家或者个人名字
     */
    private String companyName;

    /**
     * 门店地址ID
     */
    private int companyProvinceId;
    private int companyCityId;
    private int companyDistrictId;

    public int getCompanyDistrictId() {
        return companyDistrictId;
    }

    public void setCompanyDistrictId(int companyDistrictId) {
        this.companyDistrictId = companyDistrictId;
    }

    public int getCompanyCityId() {
        return companyCityId;
    }

    public void setCompanyCityId(int companyCityId) {
        this.companyCityId = companyCityId;
    }

    public int getCompanyProvinceId() {
        return companyProvinceId;
    }

    public void setCompanyProvinceId(int companyProvinceId) {
        this.companyProvinceId = companyProvinceId;
    }

    /**
     * 商家审核状态
     */
    private  int businessTypeAuditStatus;

    public String getInstrumentLicenceImage() {
        return instrumentLicenceImage;
    }

    public void setInstrumentLicenceImage(String instrumentLicenceImage) {
        this.instrumentLicenceImage = instrumentLicenceImage;
    }

    public String getIndustryLicenceFoodImage() {
        return industryLicenceFoodImage;
    }

    public void setIndustryLicenceFoodImage(String industryLicenceFoodImage) {
        this.industryLicenceFoodImage = industryLicenceFoodImage;
    }

    /**
     * channel, operateType, communityType, businessType and businessTypeAuditStatus are bare ints,
     * and this class gives no meaning to any particular value; an unset value reads as 0.
     */
    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public Object getIndustry() {
        return industry;
    }

    public void setIndustry(Object industry) {
        this.industry = industry;
    }

    public Object getAreas() {
        return areas;
    }

    public void setAreas(Object areas) {
        this.areas = areas;
    }

    /**
     * province and district are declared here and their accessors come later, which works because
     * Java resolves instance fields regardless of declaration order.
     */
    private Object province;
    private Object district;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getOfficialName() {
        return officialName;
    }

    public void setOfficialName(String officialName) {
        this.officialName = officialName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    private int districtId;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getManageTypeId() {
        return manageTypeId;
    }

    public void setManageTypeId(int manageTypeId) {
        this.manageTypeId = manageTypeId;
    }


    /**
     * inviteCommunityId is an int, so a value missing from the source reads as zero and cannot be
     * told apart from an explicit zero.
     */
    public int getInviteCommunityId() {
        return inviteCommunityId;
    }

    public void setInviteCommunityId(int inviteCommunityId) {
        this.inviteCommunityId = inviteCommunityId;
    }

    public int getIndustryId() {
        return industryId;
    }

    public void setIndustryId(int industryId) {
        this.industryId = industryId;
    }

    private int industryId;

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public Object getDistrict() {
        return district;
    }

    public void setDistrict(Object district) {
        this.district = district;
    }



    /**
     * businessTypeApproveOpinion is stored independently of businessTypeAuditStatus, and nothing
     * requires an opinion for any status.
     */
    public String getBusinessTypeApproveOpinion() {
        return businessTypeApproveOpinion;
    }

    public void setBusinessTypeApproveOpinion(String businessTypeApproveOpinion) {
        this.businessTypeApproveOpinion = businessTypeApproveOpinion;
    }

    public String getDrugManageStandardImage() {
        return drugManageStandardImage;
    }

    public void setDrugManageStandardImage(String drugManageStandardImage) {
        this.drugManageStandardImage = drugManageStandardImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIndustryLicenceDrugImage() {
        return industryLicenceDrugImage;
    }

    public void setIndustryLicenceDrugImage(String industryLicenceDrugImage) {
        this.industryLicenceDrugImage = industryLicenceDrugImage;
    }



    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }



    public String getAreaIds() {
        return areaIds;
    }

    public void setAreaIds(String areaIds) {
        this.areaIds = areaIds;
    }

    public String getIndustryLicenceCateringImage() {
        return industryLicenceCateringImage;
    }

    public void setIndustryLicenceCateringImage(String industryLicenceCateringImage) {
        this.industryLicenceCateringImage = industryLicenceCateringImage;
    }



    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    /**
     * otherImages is one String, and any list inside it is not split here.
     */
    public String getOtherImages() {
        return otherImages;
    }

    public void setOtherImages(String otherImages) {
        this.otherImages = otherImages;
    }

    public String getInternetLicenceImage() {
        return internetLicenceImage;
    }

    public void setInternetLicenceImage(String internetLicenceImage) {
        this.internetLicenceImage = internetLicenceImage;
    }

    public int getBusinessTypeAuditStatus() {
        return businessTypeAuditStatus;
    }

    public void setBusinessTypeAuditStatus(int businessTypeAuditStatus) {
        this.businessTypeAuditStatus = businessTypeAuditStatus;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    /**
     * The field is named isJoinCommunity, but its accessors are isJoinCommunity and
     * setJoinCommunity. JavaBeans-style mapping therefore sees a property named joinCommunity,
     * while field-based mapping sees isJoinCommunity. Renaming either side changes which key a
     * mapper reads or writes.
     */
    public boolean isJoinCommunity() {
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

    /**
     * commission is an int with no scale applied, so any fractional value must already be encoded
     * as a whole number by its source.
     */
    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    /**
     * companyName, shopName and officialName are three independent Strings, and none is filled
     * from another when left null.
     */
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * shopName is returned as stored, null until set, with no fallback to headShopName.
     */
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


}
