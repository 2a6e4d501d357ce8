/*
 * Holds one product record as dozens of plain fields with accessors, and lets it travel between
 * Android components as a Parcel. writeToParcel and the Parcel constructor move the same fields in
 * the same order, so the two must be edited together. specDefines and communityProduct are not
 * written, so both come back null after a round trip. The spec JSON in specDefine is parsed lazily
 * with Gson into specsList, a cache shared by getSpecInfo and getSpecList and carried across the
 * parcel. getSpecInfo turns an encoded spec/value id string into readable text, and
 * getThumbnailsArray merges the main and extra thumbnails into one list.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */
public class Goods implements Parcelable {
    /**
     * Sold-type codes 0 and 1 are distinct from TYPE_SELF and TYPE_PROXY, which mark the same two
     * kinds as 10 and 20, so values must not be mixed between the two sets.
     */
    public static final int SOLD_TYPE_SELF_SUPPORT = 0;// 自营
    public static final int SOLD_TYPE_PROXY = 1;// 代发

    /**
     * Sale-state codes: 0 means on offer and 1 means sold out; nothing in this class assigns or
     * checks them.
     */
    public static final int SOLD_STATUS_ON_OFFER = 0;
    public static final int SOLD_STATUS_SOLD_OUT = 1;

    /**
     * The TYPE_ and STATUS_ codes are plain ints with no check, so setType and setStatus accept
     * any number, including ones outside these sets.
     */
    public static final int TYPE_SELF = 10;// 自营商品，status: 10已添加，20AGENT已移除列表，30已删除
    public static final int TYPE_PROXY = 20;// 代发商品，status: 10已添加，20AGENT已移除列表，30已删除
    public static final int TYPE_NONE = -1;//赠品
    /**
     * STATUS_ codes step by 10 and apply to both self-run and proxy goods.
     */
    public static final int STATUS_ADDED = 10;
    public static final int STATUS_REMOVED = 20;
    public static final int STATUS_DELETED = 30;

    /**
     * Rebuilds a Goods through the protected Parcel constructor, which must read fields in the
     * exact order writeToParcel wrote them; newArray only allocates an array of nulls.
     */
    public static final Creator<Goods> CREATOR = new Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel in) {
            return new Goods(in);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    private int cubage;
    /**
     * 中评数量
     */
    private int neutralCommentCount;
    /**
     * Time fields such as endTime, startTime, nextStartTime and nextEndTime are kept as raw
     * strings, and no parsing or format check happens in this class.
     */
    private String endTime;
    private String specDefine;
    private int brandId;
    private String startTime;
    private int stock;
    private int logisticsId;
    private String description;
    private int shopId;
    private String promotionTips;
    private String catCode;
    private String nextStartTime;
    private String keywords;
    private int status;
    private String updateTime;
    private int expiredType;
    private String code;
    private boolean invoiced;
    private int startType;
    private int postFreeThreshold;
    private int price;
    private int hasImagesCommentCount;
    private String qrcode;
    private String mainThumbnail;
    private int partnerReward;
    private int ptype;
    private String createTime;
    private int weight;
    private String producingArea;
    private boolean storeGoods;
    private boolean recommended;
    /**
     * 好评数量
     */
    private int positiveCommentCount;
    private long id;
    private String title;
    /**
     * 差评数
     */
    private int passiveCommentCount;
    private int soldCount;
    private int postFreeMinCount;
    private int sortNumber;
    private int marketPrice;
    private String nextEndTime;
    /**
     * getThumbnailsArray splits this comma-separated value, and mainThumbnail is kept apart and
     * placed first in that result.
     */
    private String thumbnails;// 商品图集
    /**
     * 评论数
     */
    private int commentCount;
    private int feeRate;
    private int favoriteCount;
    private String subtitle;
    private int settlementPrice;
    private int channel;
    private String props;
    /**
     * writeToParcel does not write specDefines, so after a parcel round trip it is null.
     */
    private List<SpecDefines> specDefines;
    /**
     * 商品id
     */
    private long productId;

    /**
     * skuList goes through the parcel with SkuSpec.CREATOR; a null list stays null, because
     * writeTypedList marks it as null and createTypedArrayList then returns null.
     */
    private List<SkuSpec> skuList;// 自营商品规格列表
    private long partnerProductId;// 分享赚的Id 或者代发商品id

    private String shareUrl;
    private int type;
    /**
     * Although it is view state, expanded travels in the parcel, so a restored object keeps its
     * expanded or collapsed state.
     */
    private boolean expanded;// 列表是否展开

    private boolean isProxyPartnerProduct; // 是否是代发伙伴的商品
    private boolean isAgentPartnerProduct; // 是否是合作伙伴的商品
    private boolean isPartnerProduct;//自营商品（分享赚）
    private boolean isWholesaleInfo;// 拼好货
    private boolean isWholesaleGoods; // 是不是拼好货商品

    private boolean isVipProduct;
    private boolean isGroupbuyProduct;
    private boolean isPresaleProduct;
    private boolean isSupplyProduct;
    private boolean isDistributeProduct; // 是否是渠道商的商品

    // 海外商品
    private boolean overseas;

    private int communityProductId; // 社区商品id
    private int valid; // 1 为正常，0为赠品 .

    /**
     * Unlike communityProductId, this entity is not parceled, so only the id survives a round
     * trip.
     */
    private CommunityProduct communityProduct; // 社区商品实体

    /**
     * Cache of specDefine parsed as a Spec list. The first call to getSpecInfo or getSpecList
     * fills it, and later calls reuse it, so a later setSpecDefine does not change what those
     * methods see. It is parceled, so a restored object keeps the parsed list and skips parsing.
     */
    private List<Spec> specsList;

    /**
     * Leaves every field at its Java default: ints and longs 0, booleans false, references null.
     */
    public Goods() {
    }

    public int getCubage() {
        return cubage;
    }

    public void setCubage(int cubage) {
        this.cubage = cubage;
    }

    public int getNeutralCommentCount() {
        return neutralCommentCount;
    }

    public void setNeutralCommentCount(int neutralCommentCount) {
        this.neutralCommentCount = neutralCommentCount;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSpecDefine() {
        return specDefine;
    }

    public void setSpecDefine(String specDefine) {
        this.specDefine = specDefine;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(int logisticsId) {
        this.logisticsId = logisticsId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public void setPromotionTips(String promotionTips) {
        this.promotionTips = promotionTips;
    }

    public String getCatCode() {
        return catCode;
    }

    public void setCatCode(String catCode) {
        this.catCode = catCode;
    }

    public String getNextStartTime() {
        return nextStartTime;
    }

    public void setNextStartTime(String nextStartTime) {
        this.nextStartTime = nextStartTime;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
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

    public int getExpiredType() {
        return expiredType;
    }

    public void setExpiredType(int expiredType) {
        this.expiredType = expiredType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isInvoiced() {
        return invoiced;
    }

    public void setInvoiced(boolean invoiced) {
        this.invoiced = invoiced;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public int getPostFreeThreshold() {
        return postFreeThreshold;
    }

    public void setPostFreeThreshold(int postFreeThreshold) {
        this.postFreeThreshold = postFreeThreshold;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getHasImagesCommentCount() {
        return hasImagesCommentCount;
    }

    public void setHasImagesCommentCount(int hasImagesCommentCount) {
        this.hasImagesCommentCount = hasImagesCommentCount;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getMainThumbnail() {
        return mainThumbnail;
    }

    public void setMainThumbnail(String mainThumbnail) {
        this.mainThumbnail = mainThumbnail;
    }

    public int getPartnerReward() {
        return partnerReward;
    }

    public void setPartnerReward(int partnerReward) {
        this.partnerReward = partnerReward;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getProducingArea() {
        return producingArea;
    }

    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }

    public boolean isStoreGoods() {
        return storeGoods;
    }

    public void setStoreGoods(boolean storeGoods) {
        this.storeGoods = storeGoods;
    }

    public boolean isRecommended() {
        return recommended;
    }

    public void setRecommended(boolean recommended) {
        this.recommended = recommended;
    }

    public int getPositiveCommentCount() {
        return positiveCommentCount;
    }

    public void setPositiveCommentCount(int positiveCommentCount) {
        this.positiveCommentCount = positiveCommentCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPassiveCommentCount() {
        return passiveCommentCount;
    }

    public void setPassiveCommentCount(int passiveCommentCount) {
        this.passiveCommentCount = passiveCommentCount;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public int getPostFreeMinCount() {
        return postFreeMinCount;
    }

    public void setPostFreeMinCount(int postFreeMinCount) {
        this.postFreeMinCount = postFreeMinCount;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getNextEndTime() {
        return nextEndTime;
    }

    public void setNextEndTime(String nextEndTime) {
        this.nextEndTime = nextEndTime;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(int settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getProps() {
        return props;
    }

    public void setProps(String props) {
        this.props = props;
    }

    public List<SpecDefines> getSpecDefines() {
        return specDefines;
    }

    public void setSpecDefines(List<SpecDefines> specDefines) {
        this.specDefines = specDefines;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getPartnerProductId() {
        return partnerProductId;
    }

    public void setPartnerProductId(long partnerProductId) {
        this.partnerProductId = partnerProductId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SkuSpec> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuSpec> skuList) {
        this.skuList = skuList;
    }

    public boolean isProxyPartnerProduct() {
        return isProxyPartnerProduct;
    }

    public void setProxyPartnerProduct(boolean proxyPartnerProduct) {
        isProxyPartnerProduct = proxyPartnerProduct;
    }


    /**
     * Turns an encoded selection into display text. pvs holds "specId:valueId" pairs joined by
     * "##". For each pair, every Spec whose specId or id equals the first number adds its name
     * plus ":", unless isShowValueOnly is set or the name is empty. It then adds the name of the
     * first value whose id equals the second number, followed by a space. Example: pvs "3:7##5:9",
     * with spec 3 named Color whose value 7 is Red and spec 5 named Size whose value 9 is L, gives
     * "Color:Red Size:L ", or "Red L " when isShowValueOnly is true.
     */
    public String getSpecInfo(String pvs, boolean isShowValueOnly) {
        // Returns null rather than an empty string when there is no spec JSON or no selection, so
        // callers must handle null.
        if (TextUtils.isEmpty(specDefine) || TextUtils.isEmpty(pvs)) {
            return null;
        }
        // Parses only once; later calls and getSpecList reuse the same list.
        if (specsList == null) {
            Type type = new TypeToken<List<Spec>>() {
            }.getType();
            specsList = new Gson().fromJson(specDefine, type);
        }
        StringBuffer sb = new StringBuffer();
        // Each pair needs a ':' with a number on both sides. A pair without a colon throws
        // ArrayIndexOutOfBoundsException at ids[1], and non-numeric text throws
        // NumberFormatException from Long.valueOf.
        String[] pvArray = pvs.split("##");
        for (int i = 0; i < pvArray.length; i++) {
            String[] ids = pvArray[i].split(":");
            long specId = Long.valueOf(ids[0]);
            long specValueId = Long.valueOf(ids[1]);
            // The scan does not stop at the first matching spec, so if two specs share the id,
            // each adds its text; a pair with no matching spec adds nothing.
            for (Spec spec : specsList) {
                if (spec.getSpecId() == specId || spec.getId() == specId) {
                    if (!TextUtils.isEmpty(spec.getSpec()) && !isShowValueOnly) {
                        sb.append(spec.getSpec());
                        sb.append(":");
                    }
                    // If the spec matches but none of its values has the wanted id, the spec name
                    // and ":" are still appended with no value after them.
                    for (SpecItem specItem : spec.getValues()) {
                        if (specItem.getId() == specValueId) {
                            sb.append(specItem.getName());
                            sb.append(" ");
                            // Only the first value with the wanted id is used.
                            break;
                        }
                    }
                }
            }
        }
        // The result keeps a trailing space after the last value, and it is an empty string when
        // no pair matched anything.
        return sb.toString();
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public boolean isPartnerProduct() {
        return isPartnerProduct;
    }

    public void setPartnerProduct(boolean partnerProduct) {
        isPartnerProduct = partnerProduct;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isWholesaleInfo() {
        return isWholesaleInfo;
    }

    public void setWholesaleInfo(boolean wholesaleInfo) {
        isWholesaleInfo = wholesaleInfo;
    }

    public boolean isWholesaleGoods() {
        return isWholesaleGoods;
    }

    public void setWholesaleGoods(boolean wholesaleGoods) {
        isWholesaleGoods = wholesaleGoods;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in one fixed order that the Parcel constructor mirrors field for field.
     * Adding, removing or reordering a line here without the same change there shifts every later
     * read and corrupts the object. Each boolean goes out as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cubage);
        dest.writeInt(this.neutralCommentCount);
        dest.writeString(this.endTime);
        dest.writeString(this.specDefine);
        dest.writeInt(this.brandId);
        dest.writeString(this.startTime);
        dest.writeInt(this.stock);
        dest.writeInt(this.logisticsId);
        dest.writeString(this.description);
        dest.writeInt(this.shopId);
        dest.writeString(this.promotionTips);
        dest.writeString(this.catCode);
        dest.writeString(this.nextStartTime);
        dest.writeString(this.keywords);
        dest.writeInt(this.status);
        dest.writeString(this.updateTime);
        dest.writeInt(this.expiredType);
        dest.writeString(this.code);
        dest.writeByte(this.invoiced ? (byte) 1 : (byte) 0);
        dest.writeInt(this.startType);
        dest.writeInt(this.postFreeThreshold);
        dest.writeInt(this.price);
        dest.writeInt(this.hasImagesCommentCount);
        dest.writeString(this.qrcode);
        dest.writeString(this.mainThumbnail);
        dest.writeInt(this.partnerReward);
        dest.writeInt(this.ptype);
        dest.writeString(this.createTime);
        dest.writeInt(this.weight);
        dest.writeString(this.producingArea);
        dest.writeByte(this.storeGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommended ? (byte) 1 : (byte) 0);
        dest.writeInt(this.positiveCommentCount);
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.passiveCommentCount);
        dest.writeInt(this.soldCount);
        dest.writeInt(this.postFreeMinCount);
        dest.writeInt(this.sortNumber);
        dest.writeInt(this.marketPrice);
        dest.writeString(this.nextEndTime);
        dest.writeString(this.thumbnails);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.feeRate);
        dest.writeInt(this.favoriteCount);
        dest.writeString(this.subtitle);
        dest.writeInt(this.settlementPrice);
        dest.writeInt(this.channel);
        dest.writeString(this.props);
        // Typed-list writing lets each element write itself; the reading side must pass the
        // matching CREATOR.
        dest.writeTypedList(this.skuList);
        dest.writeLong(this.productId);
        dest.writeLong(this.partnerProductId);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.type);
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isProxyPartnerProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAgentPartnerProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPartnerProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWholesaleInfo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWholesaleGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVipProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGroupbuyProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPresaleProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSupplyProduct ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDistributeProduct ? (byte) 1 : (byte) 0);
        dest.writeInt(this.communityProductId);
        dest.writeInt(this.valid);
        dest.writeByte(this.overseas ? (byte) 1 : (byte) 0);
        // specsList is written last, so the cached parse result crosses the parcel with the rest
        // of the fields.
        dest.writeTypedList(this.specsList);
    }

    /**
     * Reads back in the same order writeToParcel used; each boolean is rebuilt as true for any
     * non-zero byte.
     */
    protected Goods(Parcel in) {
        this.cubage = in.readInt();
        this.neutralCommentCount = in.readInt();
        this.endTime = in.readString();
        this.specDefine = in.readString();
        this.brandId = in.readInt();
        this.startTime = in.readString();
        this.stock = in.readInt();
        this.logisticsId = in.readInt();
        this.description = in.readString();
        this.shopId = in.readInt();
        this.promotionTips = in.readString();
        this.catCode = in.readString();
        this.nextStartTime = in.readString();
        this.keywords = in.readString();
        this.status = in.readInt();
        this.updateTime = in.readString();
        this.expiredType = in.readInt();
        this.code = in.readString();
        this.invoiced = in.readByte() != 0;
        this.startType = in.readInt();
        this.postFreeThreshold = in.readInt();
        this.price = in.readInt();
        this.hasImagesCommentCount = in.readInt();
        this.qrcode = in.readString();
        this.mainThumbnail = in.readString();
        this.partnerReward = in.readInt();
        this.ptype = in.readInt();
        this.createTime = in.readString();
        this.weight = in.readInt();
        this.producingArea = in.readString();
        this.storeGoods = in.readByte() != 0;
        this.recommended = in.readByte() != 0;
        this.positiveCommentCount = in.readInt();
        this.id = in.readLong();
        this.title = in.readString();
        this.passiveCommentCount = in.readInt();
        this.soldCount = in.readInt();
        this.postFreeMinCount = in.readInt();
        this.sortNumber = in.readInt();
        this.marketPrice = in.readInt();
        this.nextEndTime = in.readString();
        this.thumbnails = in.readString();
        this.commentCount = in.readInt();
        this.feeRate = in.readInt();
        this.favoriteCount = in.readInt();
        this.subtitle = in.readString();
        this.settlementPrice = in.readInt();
        this.channel = in.readInt();
        this.props = in.readString();
        // SkuSpec.CREATOR must match the element type written at the corresponding writeTypedList
        // call, or the reads that follow go out of step.
        this.skuList = in.createTypedArrayList(SkuSpec.CREATOR);
        this.productId = in.readLong();
        this.partnerProductId = in.readLong();
        this.shareUrl = in.readString();
        this.type = in.readInt();
        this.expanded = in.readByte() != 0;
        this.isProxyPartnerProduct = in.readByte() != 0;
        this.isAgentPartnerProduct = in.readByte() != 0;
        this.isPartnerProduct = in.readByte() != 0;
        this.isWholesaleInfo = in.readByte() != 0;
        this.isWholesaleGoods = in.readByte() != 0;
        this.isVipProduct = in.readByte() != 0;
        this.isGroupbuyProduct = in.readByte() != 0;
        this.isPresaleProduct = in.readByte() != 0;
        this.isSupplyProduct = in.readByte() != 0;
        this.isDistributeProduct = in.readByte() != 0;
        this.communityProductId = in.readInt();
        this.valid = in.readInt();
        this.overseas = in.readByte() != 0;
        // A specsList written as null reads back as null, so getSpecInfo and getSpecList parse
        // specDefine again when they are next called.
        this.specsList = in.createTypedArrayList(Spec.CREATOR);
    }

    /**
     * Holds a per-SKU reward number and an SKU spec string. Goods keeps a list of these in
     * specDefines; this class is not Parcelable, and that list is not parceled.
     */
    public static class SpecDefines {
        private int skuReward;
        private String skuSpecs;

        public int getSkuReward() {
            return skuReward;
        }

        public void setSkuReward(int skuReward) {
            this.skuReward = skuReward;
        }

        public String getSkuSpecs() {
            return skuSpecs;
        }

        public void setSkuSpecs(String skuSpecs) {
            this.skuSpecs = skuSpecs;
        }
    }

    public boolean isAgentPartnerProduct() {
        return isAgentPartnerProduct;
    }

    public void setAgentPartnerProduct(boolean agentPartnerProduct) {
        this.isAgentPartnerProduct = agentPartnerProduct;
    }

    public boolean isVipProduct() {
        return isVipProduct;
    }

    public void setVipProduct(boolean vipProduct) {
        isVipProduct = vipProduct;
    }

    public boolean isGroupbuyProduct() {
        return isGroupbuyProduct;
    }

    public void setGroupbuyProduct(boolean groupbuyProduct) {
        isGroupbuyProduct = groupbuyProduct;
    }

    public boolean isPresaleProduct() {
        return isPresaleProduct;
    }

    public void setPresaleProduct(boolean presaleProduct) {
        isPresaleProduct = presaleProduct;
    }


    public boolean isDistributeProduct() {
        return isDistributeProduct;
    }

    public void setDistributeProduct(boolean distributeProduct) {
        isDistributeProduct = distributeProduct;
    }

    public boolean isSupplyProduct() {
        return isSupplyProduct;
    }

    public void setSupplyProduct(boolean supplyProduct) {
        isSupplyProduct = supplyProduct;
    }

    public int getCommunityProductId() {
        return communityProductId;
    }

    public void setCommunityProductId(int communityProductId) {
        this.communityProductId = communityProductId;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public CommunityProduct getCommunityProduct() {
        return communityProduct;
    }

    public void setCommunityProduct(CommunityProduct communityProduct) {
        this.communityProduct = communityProduct;
    }

    /**
     * Builds a fresh list on every call: mainThumbnail first if it is non-empty, then each entry
     * of thumbnails split on commas. Example: mainThumbnail "m.jpg" and thumbnails "a.jpg,b.jpg"
     * give [m.jpg, a.jpg, b.jpg]. Duplicates are not removed, so a main image also listed in
     * thumbnails appears twice. When both are empty, the list is empty.
     */
    public List<String> getThumbnailsArray() {
        List<String> result = new ArrayList<>();
        if (!TextUtils.isEmpty(mainThumbnail)) {
            result.add(mainThumbnail);
        }
        if (!TextUtils.isEmpty(thumbnails)) {
            // String.split drops trailing empty entries, so "a.jpg," yields one item, but an empty
            // middle entry such as in "a.jpg,,b.jpg" is kept as an empty string.
            String[] s = thumbnails.split(",");
            for (String item : s) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Unlike getSpecInfo, this returns a new empty list rather than null when specDefine is empty.
     * Otherwise it returns the cached list itself, so a caller that changes it also changes later
     * getSpecInfo results.
     */
    public List<Spec> getSpecList() {
        if (TextUtils.isEmpty(specDefine)) {
            return new ArrayList<>();
        }
        if (specsList == null) {
            // Uses the same lazy parse as getSpecInfo and stores the result into the shared cache.
            Type type = new TypeToken<List<Spec>>() {}.getType();
            specsList = new Gson().fromJson(specDefine, type);
        }
        return specsList;
    }
}
