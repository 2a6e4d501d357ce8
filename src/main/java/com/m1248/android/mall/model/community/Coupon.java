/*
 * Carries one coupon offer together with the product and shop it belongs to, as a Parcelable so it
 * can be passed between screens. writeToParcel and the Parcel constructor move the fifteen fields
 * in the same fixed order: ints through writeInt and readInt, strings through writeString and
 * readString, and the virtual-shop flag as a single byte. Any new field must go into both at the
 * same position. The remaining methods are plain getters and setters with no checks.
 */
package com.m1248.android.mall.model.community;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable{
    /**
     * amount, profitAmount, couponPrice and price are separate ints. No method here derives one
     * from another, so each must be set on its own.
     */
    private int amount;
    private int productId;
    private int profitAmount;
    /**
     * Unlike productId, the usable product ids are held as one string, which this class does not
     * split or check.
     */
    private String usableProductIds;
    private String mainThumbnail;
    private int channel;
    private String shopName;
    private String title;
    /**
     * Because the field keeps the is prefix, its accessors become isIsVirtualShop and
     * setIsVirtualShop.
     */
    private boolean isVirtualShop;
    private int communityProductId;
    private int grundlagen;
    private int shopId;
    private int shopCommunityId;
    private int couponPrice;
    private int price;


    public Coupon() {
    }

    /**
     * Mirrors writeToParcel field for field. If, for example, the readInt for channel were
     * dropped, shopName would start reading at channel's four bytes and every later field would be
     * off.
     */
    protected Coupon(Parcel in) {
        amount = in.readInt();
        productId = in.readInt();
        profitAmount = in.readInt();
        usableProductIds = in.readString();
        mainThumbnail = in.readString();
        channel = in.readInt();
        shopName = in.readString();
        title = in.readString();
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        isVirtualShop = in.readByte() != 0;
        communityProductId = in.readInt();
        grundlagen = in.readInt();
        shopId = in.readInt();
        shopCommunityId = in.readInt();
        couponPrice = in.readInt();
        price = in.readInt();
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProfitAmount() {
        return profitAmount;
    }

    public void setProfitAmount(int profitAmount) {
        this.profitAmount = profitAmount;
    }

    public String getUsableProductIds() {
        return usableProductIds;
    }

    public void setUsableProductIds(String usableProductIds) {
        this.usableProductIds = usableProductIds;
    }

    public String getMainThumbnail() {
        return mainThumbnail;
    }

    public void setMainThumbnail(String mainThumbnail) {
        this.mainThumbnail = mainThumbnail;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsVirtualShop() {
        return isVirtualShop;
    }

    public void setIsVirtualShop(boolean isVirtualShop) {
        this.isVirtualShop = isVirtualShop;
    }

    public int getCommunityProductId() {
        return communityProductId;
    }

    public void setCommunityProductId(int communityProductId) {
        this.communityProductId = communityProductId;
    }

    public int getGrundlagen() {
        return grundlagen;
    }

    public void setGrundlagen(int grundlagen) {
        this.grundlagen = grundlagen;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getShopCommunityId() {
        return shopCommunityId;
    }

    public void setShopCommunityId(int shopCommunityId) {
        this.shopCommunityId = shopCommunityId;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the Parcel layout, so the constructor above must read amount
        // first and price last.
        dest.writeInt(amount);
        dest.writeInt(productId);
        dest.writeInt(profitAmount);
        dest.writeString(usableProductIds);
        dest.writeString(mainThumbnail);
        dest.writeInt(channel);
        dest.writeString(shopName);
        dest.writeString(title);
        dest.writeByte((byte) (isVirtualShop ? 1 : 0));
        dest.writeInt(communityProductId);
        dest.writeInt(grundlagen);
        dest.writeInt(shopId);
        dest.writeInt(shopCommunityId);
        dest.writeInt(couponPrice);
        dest.writeInt(price);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
