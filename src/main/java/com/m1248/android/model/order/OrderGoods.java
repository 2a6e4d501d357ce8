/*
 * Holds one purchased line of an order as plain fields with getters and setters, and turns its
 * stored spec codes into display text. getSpecInfo combines two strings: specDefine, a JSON list
 * of specs that is parsed once and cached in specsList, and specs, the chosen spec and value ids.
 * It joins the matching names into one line. writeToParcel and the Parcel constructor copy the
 * fields in one fixed order so the object can pass between Android components, and CREATOR links
 * that constructor to the platform.
 */
package com.m1248.android.model.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.model.Spec;
import com.m1248.android.model.SpecItem;

import java.lang.reflect.Type;
import java.util.List;

/**
 * id	订单商品ID
 * productId	商品ID
 * skuId	规格ID
 * quantity	购买数量
 * title	商品标题
 * thumbnail	商品缩略图
 * amount	购买价格
 * createTime	订单时间
 * refundStatus	是否退款
 * commented	是否已经评价
 * confirmed	是否已经确认收货
 * buyerId	买家ID
 * orderId	订单ID
 * feeRate	抽佣比率
 * commissionAmount	佣金
 */
public class OrderGoods implements Parcelable {
    /**
     * 未退款
     */
    public static final int REFUND_STATUS_NONE = 0;
    /**
     * 退款申请中
     */
    public static final int REFUND_STATUS_CREATED = 10;
    /**
     * 退款申请被拒绝
     */
    public static final int REFUND_STATUS_REJECTED = 20;
    /**
     * 退款已通过申请
     */
    public static final int REFUND_STATUS_AGREED = 30;
    /**
     * amount, commissionAmount, feeRate, supplyPrice, communityFee and communityPrice are ints,
     * while price and discountAmount are longs; each is parceled with the matching writeInt or
     * writeLong, so changing a field's type means changing both the write and the read.
     */
    private int amount;
    private long buyerId;
    private boolean commented;
    private int commissionAmount;
    private boolean confirmed;
    private String createTime;
    private int feeRate;
    private long id;
    private long orderId;
    private long price;
    private long productId;
    private int quantity;
    /**
     * Plain int; the REFUND_STATUS_ constants above name 0, 10, 20 and 30, and nothing in this
     * class checks that a stored value is one of them.
     */
    private int refundStatus;
    private long skuId;
    /**
     * JSON text for a list of Spec objects; getSpecInfo parses it only while specsList is still
     * null.
     */
    private String specDefine;
    private String thumbnail;
    private String title;
    private Order order;
    private Refund refund;
    /**
     * Chosen spec values as pairs of the form specId:itemId joined by ##, for example 3:7##5:9,
     * with each id read as a long by getSpecInfo.
     */
    private String specs;
    private long discountAmount;
    private String supplyShopName;
    private String distributeShopName;
    private String sellerComment;
    private String remark;
    private int communityFee;
    private int supplyPrice;
    /**
     * Cache filled by the first getSpecInfo call that gets past its empty checks; it is not
     * parceled, so an unparceled copy parses specDefine again on first use.
     */
    private List<Spec> specsList;
    private int communityPrice;

    /**
     * Leaves every field at its Java default; the Parcel constructor further down is the other way
     * an instance gets filled.
     */
    public OrderGoods() {
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public boolean isCommented() {
        return commented;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSpecDefine() {
        return specDefine;
    }

    public void setSpecDefine(String specDefine) {
        this.specDefine = specDefine;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public Refund getRefund() {
        return refund;
    }

    public void setRefund(Refund refund) {
        this.refund = refund;
    }


    /**
     * Returns null when either specDefine or specs is null or empty, so both must be set before
     * any text comes out.
     */
    public String getSpecInfo() {
        if (TextUtils.isEmpty(specDefine) || TextUtils.isEmpty(specs)) {
            return null;
        }
        // Parses the spec definitions once; the anonymous TypeToken subclass keeps the generic
        // List<Spec> type, so Gson builds Spec elements rather than maps.
        if (specsList == null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Spec>>() {
            }.getType();
            specsList = gson.fromJson(specDefine, type);
        }
        // Walks the pairs in the order they appear in specs. For 3:7##5:9, with spec 3 named Color
        // holding item 7 named Red and spec 5 named Size holding item 9 named L, the result is
        // Color:Red Size:L followed by a trailing space.
        StringBuffer sb = new StringBuffer();
        String[] specTemp = specs.split("##");
        for (int i = 0; i < specTemp.length; i++) {
            // Each pair must hold a colon with a number on both sides; otherwise the index into
            // temp or Long.valueOf throws and the whole call fails.
            String[] temp = specTemp[i].split(":");
            long id1 = Long.valueOf(temp[0]);
            long id2 = Long.valueOf(temp[1]);
            // Every spec whose id equals the first number contributes. A pair whose first id
            // matches no spec adds nothing, and a matching spec with no matching item adds only
            // its name and colon.
            for (Spec one : specsList) {
                if (one.getSpecId() == id1) {
                    // An empty spec name is left out, so the value appears without a leading
                    // colon.
                    if (!TextUtils.isEmpty(one.getSpec())) {
                        sb.append(one.getSpec()).append(":");
                    }
                    for (SpecItem specItem : one
                            .getValues()) {
                        // Only the first item carrying the second id is appended; break ends the
                        // search.
                        if (specItem.getId() == id2) {
                            sb.append(specItem.getName()).append(" ");
                            break;
                        }
                    }
                }
            }
        }
        // Returns an empty string, never null, once past the checks but with no pair matched.
        return sb.toString();
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeLong(this.buyerId);
        // Booleans travel as one byte, 1 or 0, and on reading any nonzero byte counts as true.
        dest.writeByte(commented ? (byte) 1 : (byte) 0);
        dest.writeInt(this.commissionAmount);
        dest.writeByte(confirmed ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTime);
        dest.writeInt(this.feeRate);
        dest.writeLong(this.id);
        dest.writeLong(this.orderId);
        dest.writeLong(this.price);
        dest.writeLong(this.productId);
        dest.writeInt(this.quantity);
        dest.writeInt(this.refundStatus);
        dest.writeLong(this.skuId);
        dest.writeString(this.specDefine);
        dest.writeString(this.thumbnail);
        dest.writeString(this.title);
        // refund is written as a nested Parcelable along with its class name, so the reader passes
        // Refund's class loader to rebuild it; a null refund reads back as null.
        dest.writeParcelable(this.refund, flags);
        dest.writeString(this.specs);
        dest.writeLong(this.discountAmount);
        dest.writeString(this.supplyShopName);
        dest.writeString(this.distributeShopName);
        dest.writeString(this.sellerComment);
        dest.writeString(this.remark);
        dest.writeInt(this.communityFee);
        dest.writeInt(this.supplyPrice);
        dest.writeInt(this.communityPrice);
        // order is not written: its product list holds this item again, so it reads back null.
    }

    /**
     * Rebuilds an instance strictly in writeToParcel's order; specsList and order stay null
     * afterwards.
     */
    protected OrderGoods(Parcel in) {
        this.amount = in.readInt();
        this.buyerId = in.readLong();
        this.commented = in.readByte() != 0;
        this.commissionAmount = in.readInt();
        this.confirmed = in.readByte() != 0;
        this.createTime = in.readString();
        this.feeRate = in.readInt();
        this.id = in.readLong();
        this.orderId = in.readLong();
        this.price = in.readLong();
        this.productId = in.readLong();
        this.quantity = in.readInt();
        this.refundStatus = in.readInt();
        this.skuId = in.readLong();
        this.specDefine = in.readString();
        this.thumbnail = in.readString();
        this.title = in.readString();
        this.refund = (Refund) in.readParcelable(Refund.class.getClassLoader());
        this.specs = in.readString();
        this.discountAmount = in.readLong();
        this.supplyShopName = in.readString();
        this.distributeShopName = in.readString();
        this.sellerComment = in.readString();
        this.remark = in.readString();
        this.communityFee = in.readInt();
        this.supplyPrice = in.readInt();
        this.communityPrice = in.readInt();
    }

    /**
     * The platform looks up this static CREATOR field to unparcel OrderGoods values and arrays of
     * them; newArray only allocates, so every slot is null.
     */
    public static final Creator<OrderGoods> CREATOR = new Creator<OrderGoods>() {
        public OrderGoods createFromParcel(Parcel source) {
            return new OrderGoods(source);
        }

        public OrderGoods[] newArray(int size) {
            return new OrderGoods[size];
        }
    };

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    public String getDistributeShopName() {
        return distributeShopName;
    }

    public void setDistributeShopName(String distributeShopName) {
        this.distributeShopName = distributeShopName;
    }

    public int getCommunityFee() {
        return communityFee;
    }

    public void setCommunityFee(int communityFee) {
        this.communityFee = communityFee;
    }

    public String getSellerComment() {
        return sellerComment;
    }

    public void setSellerComment(String sellerComment) {
        this.sellerComment = sellerComment;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(int supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public int getCommunityPrice() {
        return communityPrice;
    }

    public void setCommunityPrice(int communityPrice) {
        this.communityPrice = communityPrice;
    }
}
