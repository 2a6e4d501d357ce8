/*
 * Holds one wholesale product record that Android components can pass to each other as a
 * Parcelable, and that can be parsed from a JSON spec string with Gson. The Parcel constructor
 * reads every field in exactly the order writeToParcel writes them, so the two must always change
 * together. Display helpers build an image list from the main thumbnail and the comma-separated
 * image field. They also build a spec label, either from the selected ProductSKU or by matching
 * the deprecated SKU's "specId:itemId" pairs against the spec list parsed from productSpecDefine.
 * Two getters change state when called: getSelectedSKU defaults to the first entry of
 * goodsSkuList, and getSpecList stores its parsed result in specsList.
 */
package com.m1248.android.model.wholesale;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.model.SKU;
import com.m1248.android.model.Spec;
import com.m1248.android.model.SpecItem;

import java.util.ArrayList;
import java.util.List;

public class WholesaleProduct implements Parcelable {

    private long tenantId;
    private String createTime;
    private String productDescription;
    private String shareTitle;
    private String endTime;
    private int productSoldCount;
    private String productSubTitle;
    private long id;
    /**
     * 内购价格-企业价格
     */
    private int proxyPrice;
    private String startTime;
    private int auditStatus;
    private String title;
    /**
     * 服务方提供的售卖状态
     */
    private int productStatus;
    private String auditTime;
    private long shopId;
    private String description;
    private int skuId;

    /**
     * 每人限购数量
     */
    @Deprecated
    private int limitBuyQuantity;
    private int sortNumber;
    private String auditRemark;
    private String productThumbnail;
    private String nextStartTime;
    /**
     * 零售价
     */
    private int marketPrice;
    private int limitMemberType;
    private int status;
    private String updateTime;
    private int activityPlat;
    private String nextEndTime;
    private String image;
    private String shareDesc;

    /**
     * 规格
     */
    @Deprecated
    private SKU sku;
    /**
     * 商品规格列表
     */
    private List<ProductSKU> goodsSkuList;

    /**
     * Null until setSelectedSKU is called or until getSelectedSKU fills it with the first entry of
     * goodsSkuList; getSpecInfo prefers it over the deprecated sku.
     */
    private ProductSKU selectedSKU;

    private int productId;
    private int feeRate;
    private int soldQuantity;
    /**
     * Deprecated but still carried through the parcel, between soldQuantity and originalPrice.
     */
    @Deprecated
    private int price;
    private int originalPrice;
    private String productTitle;
    /**
     * JSON array text that getSpecList turns into a List<Spec> with Gson; getSpecInfo() reads spec
     * and item names from that parsed list.
     */
    private String productSpecDefine;
    private String productMainThumbnail;
    private String shareImage;
    /**
     * 排除的省，市，区，街道，用逗号隔开，必须用省，市，区，街道级别
     */
    private String limitExcludeDistricts;

    /**
     * 团购商品的id号
     */
    private int communityProductId;

    /**
     * Cache for the parsed productSpecDefine; once non-null it is returned unchanged, so a later
     * setProductSpecDefine call does not refresh it.
     */
    private List<Spec> specsList;

    public WholesaleProduct() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; inserting a field in only one of
     * the two methods makes every later value land in the wrong field. Nested parcelables are read
     * with their class loaders, and the lists are rebuilt through the element CREATORs.
     */
    protected WholesaleProduct(Parcel in) {
        tenantId = in.readLong();
        createTime = in.readString();
        productDescription = in.readString();
        shareTitle = in.readString();
        endTime = in.readString();
        productSoldCount = in.readInt();
        productSubTitle = in.readString();
        id = in.readLong();
        proxyPrice = in.readInt();
        startTime = in.readString();
        auditStatus = in.readInt();
        title = in.readString();
        productStatus = in.readInt();
        auditTime = in.readString();
        shopId = in.readLong();
        description = in.readString();
        skuId = in.readInt();
        limitBuyQuantity = in.readInt();
        sortNumber = in.readInt();
        auditRemark = in.readString();
        productThumbnail = in.readString();
        nextStartTime = in.readString();
        marketPrice = in.readInt();
        limitMemberType = in.readInt();
        status = in.readInt();
        updateTime = in.readString();
        activityPlat = in.readInt();
        nextEndTime = in.readString();
        image = in.readString();
        shareDesc = in.readString();
        // writeParcelable accepts null, so a missing sku or selectedSKU comes back as null here.
        sku = in.readParcelable(SKU.class.getClassLoader());
        // If goodsSkuList was null when written, createTypedArrayList returns null, so the list
        // stays null after the round trip.
        goodsSkuList = in.createTypedArrayList(ProductSKU.CREATOR);
        selectedSKU = in.readParcelable(ProductSKU.class.getClassLoader());
        productId = in.readInt();
        feeRate = in.readInt();
        soldQuantity = in.readInt();
        price = in.readInt();
        originalPrice = in.readInt();
        productTitle = in.readString();
        productSpecDefine = in.readString();
        productMainThumbnail = in.readString();
        shareImage = in.readString();
        limitExcludeDistricts = in.readString();
        communityProductId = in.readInt();
        specsList = in.createTypedArrayList(Spec.CREATOR);
    }

    /**
     * The Parcelable contract requires this field; Android calls it to rebuild instances and
     * arrays from a Parcel.
     */
    public static final Creator<WholesaleProduct> CREATOR = new Creator<WholesaleProduct>() {
        @Override
        public WholesaleProduct createFromParcel(Parcel in) {
            return new WholesaleProduct(in);
        }

        @Override
        public WholesaleProduct[] newArray(int size) {
            return new WholesaleProduct[size];
        }
    };

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Null or empty becomes "", so callers can append or display the result without a null check.
     */
    public String getProductDescription() {
        return TextUtils.isEmpty(productDescription) ? "" : productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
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

    public int getProductSoldCount() {
        return productSoldCount;
    }

    public void setProductSoldCount(int productSoldCount) {
        this.productSoldCount = productSoldCount;
    }

    public String getProductSubTitle() {
        return productSubTitle;
    }

    public void setProductSubTitle(String productSubTitle) {
        this.productSubTitle = productSubTitle;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getProxyPrice() {
        return proxyPrice;
    }

    public void setProxyPrice(int proxyPrice) {
        this.proxyPrice = proxyPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    /**
     * Same null-to-"" rule as getProductDescription.
     */
    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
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

    public int getActivityPlat() {
        return activityPlat;
    }

    public void setActivityPlat(int activityPlat) {
        this.activityPlat = activityPlat;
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

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    @Deprecated
    public SKU getSku() {
        return sku;
    }

    @Deprecated
    public void setSku(SKU sku) {
        this.sku = sku;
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

    public int getSoldQuantity() {
        return soldQuantity;
    }

    public void setSoldQuantity(int soldQuantity) {
        this.soldQuantity = soldQuantity;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getProductSpecDefine() {
        return productSpecDefine;
    }

    public void setProductSpecDefine(String productSpecDefine) {
        this.productSpecDefine = productSpecDefine;
    }

    public String getProductMainThumbnail() {
        return productMainThumbnail;
    }

    public void setProductMainThumbnail(String productMainThumbnail) {
        this.productMainThumbnail = productMainThumbnail;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }


    /**
     * Returns a new list each call: first the main thumbnail if it is non-empty, then every
     * comma-separated piece of image, in order and untrimmed. For example, main "a" with image
     * "b,c" gives [a, b, c]. There is no de-duplication, so a main thumbnail repeated in image
     * appears twice.
     */
    public List<String> getThumbnailsArray() {
        List<String> thumbnails = new ArrayList<>();
        if (!TextUtils.isEmpty(productMainThumbnail)) {
            thumbnails.add(productMainThumbnail);
        }
        if (!TextUtils.isEmpty(image)) {
            String[] imageUrls = image.split(",");
            for (String imageUrl : imageUrls) {
                thumbnails.add(imageUrl);
            }
        }
        return thumbnails;
    }

    /**
     * 获取规格信息
     */
    public String getSpecInfo() {
        // Calling this triggers the parse of productSpecDefine and may set selectedSKU as a side
        // effect of getSelectedSKU.
        return getSpecInfo(getSpecList());
    }


    /**
     * 获取规格信息
     */
    public String getSpecInfo(List<Spec> specsList) {
        // Returns null only when neither the deprecated sku nor any ProductSKU is available.
        // Calling getSelectedSKU here can already set selectedSKU from goodsSkuList.
        if (sku == null && getSelectedSKU() == null) {
            return null;
        }
        // A selected ProductSKU wins: its own formatted name is returned, and the specsList
        // argument is not consulted.
        ProductSKU productSKU = getSelectedSKU();
        if (productSKU != null) {
            return productSKU.getSpecNameFormat();
        }

        // Deprecated path: sku.getSpecs() holds pairs separated by "##", each written as
        // "specId:itemId".
        if (TextUtils.isEmpty(sku.getSpecs())) {
            return null;
        }
        // With a null or empty spec list, the pairs cannot be named, so the result is null.
        if (specsList != null && specsList.size() > 0) {
            StringBuffer specBuffer = new StringBuffer();
            String[] specIds = sku.getSpecs().split("##");
            // Worked example: specs "1:10##2:20", with spec 1 "Color" holding item 10 "Red" and
            // spec 2 "Size" holding item 20 "L", builds "Color:Red Size:L ", which ends in a
            // space. A pair whose spec id matches no Spec adds nothing. A matched spec whose items
            // do not contain the item id still adds its name and colon.
            for (int i = 0; i < specIds.length; i++) {
                String[] specidInfo = specIds[i].split(":");
                // A non-numeric part throws NumberFormatException, and a piece without ':' throws
                // ArrayIndexOutOfBoundsException at index 1; neither is caught here.
                long specId = Long.valueOf(specidInfo[0]);
                long itemId = Long.valueOf(specidInfo[1]);
                // The loop does not stop at the first match, so each Spec in the list with the
                // same id appends its own text.
                for (Spec spec : specsList) {
                    if (spec.getSpecId() == specId) {
                        specBuffer.append(spec.getSpec());
                        specBuffer.append(":");
                        // Only the first item with a matching id is appended; break skips the rest
                        // of that spec's values.
                        for (SpecItem specItem : spec.getValues()) {
                            if (specItem.getId() == itemId) {
                                specBuffer.append(specItem.getName());
                                specBuffer.append(" ");
                                break;
                            }
                        }
                    }
                }
            }
            return specBuffer.toString();
        } else {
            return null;
        }
    }


    /**
     * If productSpecDefine is empty, a fresh empty list is returned on every call, even when
     * specsList already holds values from a parcel. Otherwise the JSON is parsed once and cached,
     * and malformed JSON makes Gson throw.
     */
    public List<Spec> getSpecList() {
        if (TextUtils.isEmpty(productSpecDefine)) {
            return new ArrayList<>();
        } else {
            if (specsList == null) {
                specsList = new Gson().fromJson(productSpecDefine, new TypeToken<List<Spec>>() {
                }.getType());
            }
        }
        return specsList;
    }

    public List<ProductSKU> getGoodsSkuList() {
        return goodsSkuList;
    }

    public void setGoodsSkuList(List<ProductSKU> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }

    /**
     * Lazy default: the first call with no selection picks goodsSkuList.get(0), and later calls
     * return that same object. Calling setSelectedSKU(null) lets the next call pick the first
     * entry again.
     */
    public ProductSKU getSelectedSKU() {
        if (selectedSKU == null && goodsSkuList != null && goodsSkuList.size() > 0) {
            selectedSKU = goodsSkuList.get(0);
        }
        return selectedSKU;
    }

    public void setSelectedSKU(ProductSKU selectedSKU) {
        this.selectedSKU = selectedSKU;
    }

    @Deprecated
    public int getLimitBuyQuantity() {
        return limitBuyQuantity;
    }

    @Deprecated
    public void setLimitBuyQuantity(int limitBuyQuantity) {
        this.limitBuyQuantity = limitBuyQuantity;
    }

    @Deprecated
    public int getPrice() {
        return price;
    }

    @Deprecated
    public void setPrice(int price) {
        this.price = price;
    }

    public String getLimitExcludeDistricts() {
        return limitExcludeDistricts;
    }

    public void setLimitExcludeDistricts(String limitExcludeDistricts) {
        this.limitExcludeDistricts = limitExcludeDistricts;
    }

    public int getCommunityProductId() {
        return communityProductId;
    }

    public void setCommunityProductId(int communityProductId) {
        this.communityProductId = communityProductId;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(tenantId);
        dest.writeString(createTime);
        dest.writeString(productDescription);
        dest.writeString(shareTitle);
        dest.writeString(endTime);
        dest.writeInt(productSoldCount);
        dest.writeString(productSubTitle);
        dest.writeLong(id);
        dest.writeInt(proxyPrice);
        dest.writeString(startTime);
        dest.writeInt(auditStatus);
        dest.writeString(title);
        dest.writeInt(productStatus);
        dest.writeString(auditTime);
        dest.writeLong(shopId);
        dest.writeString(description);
        dest.writeInt(skuId);
        dest.writeInt(limitBuyQuantity);
        dest.writeInt(sortNumber);
        dest.writeString(auditRemark);
        dest.writeString(productThumbnail);
        dest.writeString(nextStartTime);
        dest.writeInt(marketPrice);
        dest.writeInt(limitMemberType);
        dest.writeInt(status);
        dest.writeString(updateTime);
        dest.writeInt(activityPlat);
        dest.writeString(nextEndTime);
        dest.writeString(image);
        dest.writeString(shareDesc);
        // sku and selectedSKU are written as separate objects, so after reading, selectedSKU is a
        // distinct instance rather than a reference into goodsSkuList.
        dest.writeParcelable(sku, flags);
        dest.writeTypedList(goodsSkuList);
        dest.writeParcelable(selectedSKU, flags);
        dest.writeInt(productId);
        dest.writeInt(feeRate);
        dest.writeInt(soldQuantity);
        dest.writeInt(price);
        dest.writeInt(originalPrice);
        dest.writeString(productTitle);
        dest.writeString(productSpecDefine);
        dest.writeString(productMainThumbnail);
        dest.writeString(shareImage);
        dest.writeString(limitExcludeDistricts);
        dest.writeInt(communityProductId);
        // This writes the cache, which may still be null if getSpecList was never called; the
        // receiving side can then parse productSpecDefine again on demand.
        dest.writeTypedList(specsList);
    }
}
