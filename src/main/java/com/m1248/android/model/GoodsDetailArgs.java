/*
 * Bundles three product ids into a Parcelable so they can be passed between Android components.
 * writeToParcel and the Parcel constructor move the three longs in the same order: productId,
 * proxyProductId, then partnerProductId.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsDetailArgs implements Parcelable {
    public static final Creator<GoodsDetailArgs> CREATOR = new Creator<GoodsDetailArgs>() {
        @Override
        public GoodsDetailArgs createFromParcel(Parcel in) {
            return new GoodsDetailArgs(in);
        }

        @Override
        public GoodsDetailArgs[] newArray(int size) {
            return new GoodsDetailArgs[size];
        }
    };
    private long productId;//代发商品Id 或者自营商品Id
    private long proxyProductId;
    private long partnerProductId;// 分享赚Id

    /**
     * The read order must match writeToParcel exactly; since all three values are longs, swapping
     * two reads would silently swap the ids instead of failing.
     */
    protected GoodsDetailArgs(Parcel in) {
        productId = in.readLong();
        proxyProductId = in.readLong();
        partnerProductId = in.readLong();
    }

    /**
     * All three ids stay 0 until a setter assigns them.
     */
    public GoodsDetailArgs() {
    }

    public GoodsDetailArgs(long productId, long proxyProductId, long partnerProductId) {
        this.productId = productId;
        this.proxyProductId = proxyProductId;
        this.partnerProductId = partnerProductId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProxyProductId() {
        return proxyProductId;
    }

    public void setProxyProductId(long proxyProductId) {
        this.proxyProductId = proxyProductId;
    }

    public long getPartnerProductId() {
        return partnerProductId;
    }

    public void setPartnerProductId(long partnerProductId) {
        this.partnerProductId = partnerProductId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keeps this order in step with the Parcel constructor above.
        dest.writeLong(productId);
        dest.writeLong(proxyProductId);
        dest.writeLong(partnerProductId);
    }
}
