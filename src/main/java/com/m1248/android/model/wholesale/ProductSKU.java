/*
 * Wraps a goods SKU with wholesale selling data: price, community price, purchase limits, sold
 * count and a spec name string. It is Parcelable: it nests the SKU with writeParcelable and reads
 * it back with SKU's class loader. getSpecNameFormat hands the specName JSON to JsonMapFormatter
 * to get display text.
 */
package com.m1248.android.model.wholesale;

import android.os.Parcel;
import android.os.Parcelable;

import com.m1248.android.mall.util.JsonMapFormatter;
import com.m1248.android.model.SKU;

/**
 * A SKU of a wholesale product: the goods SKU, the wholesale price and limits. specName is a
 * JSON map of spec name to value.
 */
public class ProductSKU implements Parcelable {
    private SKU sku;
    /**
     * price and communityPrice are longs held beside the int price inside sku; the two are not
     * tied together here.
     */
    private long price;
    private long communityPrice;
    private int limitBuyQuantity;
    private int limitBuyQuantityMultiple;
    private int soldQuantity;
    private String specName;

    protected ProductSKU(Parcel in) {
        // readParcelable needs a class loader that can load SKU; a SKU written by writeParcelable
        // is restored, and a null one comes back as null.
        sku = in.readParcelable(SKU.class.getClassLoader());
        price = in.readLong();
        communityPrice = in.readLong();
        limitBuyQuantity = in.readInt();
        limitBuyQuantityMultiple = in.readInt();
        soldQuantity = in.readInt();
        specName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sku, flags);
        dest.writeLong(price);
        dest.writeLong(communityPrice);
        dest.writeInt(limitBuyQuantity);
        dest.writeInt(limitBuyQuantityMultiple);
        dest.writeInt(soldQuantity);
        dest.writeString(specName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductSKU> CREATOR = new Creator<ProductSKU>() {
        @Override
        public ProductSKU createFromParcel(Parcel in) {
            return new ProductSKU(in);
        }

        @Override
        public ProductSKU[] newArray(int size) {
            return new ProductSKU[size];
        }
    };

    public SKU getSku() {
        return sku;
    }

    public long getPrice() {
        return price;
    }

    public long getCommunityPrice() {
        return communityPrice;
    }

    public int getLimitBuyQuantity() {
        return limitBuyQuantity;
    }

    public int getLimitBuyQuantityMultiple() {
        return limitBuyQuantityMultiple;
    }

    public int getSoldQuantity() {
        return soldQuantity;
    }

    public String getSpecName() {
        return specName;
    }

    public String getSpecNameFormat() {
        // Passes false as JsonMapFormatter's second argument; what that flag changes is decided
        // inside JsonMapFormatter.
        return JsonMapFormatter.formatJsonMap(specName, false);
    }
}
