/*
 * Models a merchant shop's full record (licences, bank, branding images, owner and broker ids, fee
 * rate, category, tenant and invite code) and carries it across Android components as a Parcel.
 * The protected Parcel constructor and writeToParcel read and write the same 32 fields in the same
 * order, and CREATOR rebuilds instances from that layout. contact and communication are held as
 * JSON text, and getContactInfo and getCommunicationInfo decode them with Gson on demand into
 * ShopContact and ShopCommunication. slides and wechat stay on the object but are outside the
 * parcel layout, so a rebuilt copy has both null.
 */
package com.m1248.android.model.shop;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.m1248.android.model.AccountWechat;

public class Shop implements Parcelable {
    private String openingBank;
    private String organizationLicence;
    private String createTime;
    private String backgroundPic;
    /**
     * Typed as Object, so a Gson mapping would fill it with generic maps, lists or primitives and
     * callers must cast. It is not parceled.
     */
    private Object slides;
    /**
     * Raw JSON text. getContactInfo parses it again on every call; no decoded form is stored.
     */
    private String contact;
    private long brokerId;
    private long id;
    private String taxLicence;
    private String description;
    private String name;
    private long userId;
    private String wechatCard;
    private String userName;
    private String banner;
    private String logo;
    private String icon;
    private String updateTime;
    private int status;
    /**
     * Raw JSON text, decoded on every call to getCommunicationInfo.
     */
    private String communication;
    private String businessLicence;
    private int feeRate;
    private String mainCategoryCode;
    private int category;
    private String shopIndexUrl;
    private String openimUserId;
    private String qrcode;
    private String company;
    private int businessLicenceType;
    private String seo;
    private long tenantId;
    private String inviteCode;
    /**
     * Has a getter but no setter, so its value comes from the Parcel constructor or from field
     * reflection.
     */
    private int communityId;
    /**
     * Not in the parcel layout, so it is null after a round trip through CREATOR.
     */
    private AccountWechat wechat;

    /**
     * Each read sits at the same position as its write in writeToParcel. qrcode is read after seo,
     * away from where it is declared, because that is where writeToParcel puts it.
     */
    protected Shop(Parcel in) {
        openingBank = in.readString();
        organizationLicence = in.readString();
        createTime = in.readString();
        backgroundPic = in.readString();
        contact = in.readString();
        brokerId = in.readLong();
        id = in.readLong();
        taxLicence = in.readString();
        description = in.readString();
        name = in.readString();
        userId = in.readLong();
        wechatCard = in.readString();
        userName = in.readString();
        banner = in.readString();
        logo = in.readString();
        icon = in.readString();
        updateTime = in.readString();
        status = in.readInt();
        communication = in.readString();
        businessLicence = in.readString();
        feeRate = in.readInt();
        mainCategoryCode = in.readString();
        category = in.readInt();
        shopIndexUrl = in.readString();
        openimUserId = in.readString();
        company = in.readString();
        businessLicenceType = in.readInt();
        seo = in.readString();
        qrcode = in.readString();
        tenantId = in.readLong();
        inviteCode = in.readString();
        communityId = in.readInt();
    }

    /**
     * Leaves numbers at 0 and references null for setters or a reflection-based mapper to fill.
     */
    public Shop() {
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getOrganizationLicence() {
        return organizationLicence;
    }

    public void setOrganizationLicence(String organizationLicence) {
        this.organizationLicence = organizationLicence;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    /**
     * Returns whatever structure was assigned, with no cast or copy.
     */
    public Object getSlides() {
        return slides;
    }

    public void setSlides(Object slides) {
        this.slides = slides;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public long getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(long brokerId) {
        this.brokerId = brokerId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTaxLicence() {
        return taxLicence;
    }

    public void setTaxLicence(String taxLicence) {
        this.taxLicence = taxLicence;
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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getWechatCard() {
        return wechatCard;
    }

    public void setWechatCard(String wechatCard) {
        this.wechatCard = wechatCard;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getCommunication() {
        return communication;
    }

    public void setCommunication(String communication) {
        this.communication = communication;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public String getMainCategoryCode() {
        return mainCategoryCode;
    }

    public void setMainCategoryCode(String mainCategoryCode) {
        this.mainCategoryCode = mainCategoryCode;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getShopIndexUrl() {
        return shopIndexUrl;
    }

    public void setShopIndexUrl(String shopIndexUrl) {
        this.shopIndexUrl = shopIndexUrl;
    }

    public String getOpenimUserId() {
        return openimUserId;
    }

    public void setOpenimUserId(String openimUserId) {
        this.openimUserId = openimUserId;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getBusinessLicenceType() {
        return businessLicenceType;
    }

    public void setBusinessLicenceType(int businessLicenceType) {
        this.businessLicenceType = businessLicenceType;
    }

    public String getSeo() {
        return seo;
    }

    public void setSeo(String seo) {
        this.seo = seo;
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are part of the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openingBank);
        dest.writeString(organizationLicence);
        dest.writeString(createTime);
        dest.writeString(backgroundPic);
        dest.writeString(contact);
        dest.writeLong(brokerId);
        dest.writeLong(id);
        dest.writeString(taxLicence);
        dest.writeString(description);
        dest.writeString(name);
        dest.writeLong(userId);
        dest.writeString(wechatCard);
        dest.writeString(userName);
        dest.writeString(banner);
        dest.writeString(logo);
        dest.writeString(icon);
        dest.writeString(updateTime);
        dest.writeInt(status);
        dest.writeString(communication);
        dest.writeString(businessLicence);
        dest.writeInt(feeRate);
        dest.writeString(mainCategoryCode);
        dest.writeInt(category);
        dest.writeString(shopIndexUrl);
        dest.writeString(openimUserId);
        dest.writeString(company);
        dest.writeInt(businessLicenceType);
        dest.writeString(seo);
        dest.writeString(qrcode);
        dest.writeLong(tenantId);
        dest.writeString(inviteCode);
        dest.writeInt(communityId);
    }

    /**
     * Must stay a public static field named CREATOR for the platform to find it when unparcelling.
     */
    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Decodes contact with a new Gson on each call, so edits to the returned ShopContact never
     * reach the contact string. Null or empty text returns null, and malformed JSON makes Gson
     * throw a JsonSyntaxException.
     */
    public ShopContact getContactInfo() {
        if (!TextUtils.isEmpty(this.contact)) {
            return new Gson().fromJson(this.contact, ShopContact.class);
        }
        return null;
    }

    /**
     * Same decode-on-demand pattern as getContactInfo, applied to communication: empty gives null,
     * and bad JSON makes Gson throw.
     */
    public ShopCommunication getCommunicationInfo() {
        if (!TextUtils.isEmpty(this.communication)) {
            return new Gson().fromJson(this.communication, ShopCommunication.class);
        }
        return null;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getCommunityId() {
        return communityId;
    }

    public AccountWechat getWechat() {
        return wechat;
    }

    public void setWechat(AccountWechat wechat) {
        this.wechat = wechat;
    }
}
