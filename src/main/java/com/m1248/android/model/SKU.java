/*
 * Models one SKU of a goods item: id, code, encoded spec pairs, prices, stock and a display spec
 * name. It is Parcelable, and the Parcel constructor and writeToParcel handle the fields in the
 * same order. getSpecName turns the encoded specs string into readable text by parsing a spec
 * definition from JSON with Gson and looking up each pair in it.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A goods SKU. specs holds "specId:valueId" pairs joined by "##"; prices are in fen.
 */
public class SKU implements Parcelable {
    private int id;
    private String code;
    private String specs;
    private int price;
    private int settlementPrice;
    private int stock;
    private String skuSpecName;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other misaligns every later field.
     */
    protected SKU(Parcel in) {
        id = in.readInt();
        code = in.readString();
        specs = in.readString();
        price = in.readInt();
        settlementPrice = in.readInt();
        stock = in.readInt();
        skuSpecName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(specs);
        dest.writeInt(price);
        dest.writeInt(settlementPrice);
        dest.writeInt(stock);
        dest.writeString(skuSpecName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SKU> CREATOR = new Creator<SKU>() {
        @Override
        public SKU createFromParcel(Parcel in) {
            return new SKU(in);
        }

        @Override
        public SKU[] newArray(int size) {
            return new SKU[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getSpecs() {
        return specs;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getSettlementPrice() {
        return settlementPrice;
    }

    public void setSettlementPrice(int settlementPrice) {
        this.settlementPrice = settlementPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSkuSpecName() {
        return skuSpecName;
    }

    public void setSkuSpecName(String skuSpecName) {
        this.skuSpecName = skuSpecName;
    }

    /**
     * Names this SKU's spec values from the goods' spec definition (a JSON list of Spec):
     * "1:10##2:20" gives "颜色:红 尺码:L ".
     */
    public String getSpecName(String specDefine) {
        // An empty definition or empty specs gives an empty string without parsing anything.
        if (TextUtils.isEmpty(specDefine) || TextUtils.isEmpty(specs)) {
            return "";
        }
        List<Spec> specList = new Gson().fromJson(specDefine, new TypeToken<List<Spec>>() {
        }.getType());
        StringBuilder sb = new StringBuilder();
        for (String pair : specs.split("##")) {
            // Each pair is split on ':' into a spec id and a value id; a pair with no colon or
            // with non-numeric parts makes kv[1] or Long.valueOf throw.
            String[] kv = pair.split(":");
            long specId = Long.valueOf(kv[0]);
            long valueId = Long.valueOf(kv[1]);
            for (Spec spec : specList) {
                // A spec matches by either specId or id, so a definition that fills only one of
                // the two still resolves; a matched spec appends its name and a colon even when no
                // value matches, e.g. "1:99" gives "颜色:" with no value after it.
                if (spec.getSpecId() == specId || spec.getId() == specId) {
                    sb.append(spec.getSpec()).append(":");
                    for (SpecItem item : spec.getValues()) {
                        if (item.getId() == valueId) {
                            sb.append(item.getName()).append(" ");
                            // Stops at the first value with that id, so any later duplicate ids
                            // are ignored.
                            break;
                        }
                    }
                }
            }
        }
        // Each matched value is followed by a space, so a non-empty result ends with a trailing
        // space.
        return sb.toString();
    }
}
