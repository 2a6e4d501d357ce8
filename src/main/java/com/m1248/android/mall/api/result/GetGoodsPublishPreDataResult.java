/*
 * Holds everything the goods publish screen loads before editing. That is the product, its SKUs,
 * spec list and spec values by Integer key, groups and their joined names, a fee rate, logistics
 * templates and a category path. The SKU list, group list and group names have setters and can be
 * replaced after loading; every other field is read only. The nested Logistics type is Parcelable,
 * and its read and write orders must stay matched.
 */
package com.m1248.android.mall.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SKU;
import com.m1248.android.model.Spec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the publish screen needs: the goods, its SKUs and specs, groups, logistics templates and
 * category path.
 */
public class GetGoodsPublishPreDataResult {
    private Goods product;
    /**
     * Declared as ArrayList, not List, like groupList and logisticsList, so callers get the
     * concrete type back.
     */
    private ArrayList<SKU> skuList;
    private List<Spec> specList;
    /**
     * Maps an Integer key to a list of Spec values; the map is returned as held, not copied.
     */
    private Map<Integer, List<Spec>> specValueMap;
    private Category cat;
    /**
     * An int, so an unset rate reads 0. FeeRateJson carries a separate fixedRateForDistribute
     * rate.
     */
    private int feeRate;
    private String groupId;
    private ArrayList<GoodsGroup> groupList;
    /**
     * Held as one string beside groupList, and set separately through its own setter; nothing here
     * keeps the two in step.
     */
    private String groupNames;
    private FeeRateJson feeRateJson;
    private ArrayList<Logistics> logisticsList;
    /**
     * A long, unlike the int rates; nothing here converts or formats it.
     */
    private long startPrice;

    public Goods getProduct() {
        return product;
    }

    public ArrayList<SKU> getSkuList() {
        return skuList;
    }

    /**
     * One of only three setters in this class, so a caller can replace the loaded SKUs with edited
     * ones.
     */
    public void setSkuList(ArrayList<SKU> skuList) {
        this.skuList = skuList;
    }

    public List<Spec> getSpecList() {
        return specList;
    }

    public Map<Integer, List<Spec>> getSpecValueMap() {
        return specValueMap;
    }

    public Category getCat() {
        return cat;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public String getGroupId() {
        return groupId;
    }

    public ArrayList<GoodsGroup> getGroupList() {
        return groupList;
    }

    public void setGroupList(ArrayList<GoodsGroup> groupList) {
        this.groupList = groupList;
    }

    public String getGroupNames() {
        return groupNames;
    }

    public void setGroupNames(String groupNames) {
        this.groupNames = groupNames;
    }

    public FeeRateJson getFeeRateJson() {
        return feeRateJson;
    }

    public ArrayList<Logistics> getLogisticsList() {
        return logisticsList;
    }

    public long getStartPrice() {
        return startPrice;
    }

    /**
     * Fee rates in percent.
     */
    public static class FeeRateJson {
        /**
         * An int, so fractional percentages cannot be held.
         */
        private int fixedRateForDistribute;

        public int getFixedRateForDistribute() {
            return fixedRateForDistribute;
        }
    }

    /**
     * The category path: codes and names joined by ",".
     */
    public static class Category {
        /**
         * Both strings are returned as received; this class never splits them.
         */
        private String codes;
        private String names;

        public String getCodes() {
            return codes;
        }

        public String getNames() {
            return names;
        }
    }

    /**
     * A logistics template; deliveryDefines and deliveryAdditions are JSON lists.
     */
    public static class Logistics implements Parcelable {
        /**
         * Four of the five fields are written to the parcel; the order below has to match the
         * constructor's reads.
         */
        private int id;
        private String name;
        private int priceType;
        /**
         * Held as raw JSON text; nothing here parses it.
         */
        private String deliveryDefines;
        private String deliveryAdditions;

        /**
         * Reads in the order int, String, int, String, String, matching writeToParcel; changing
         * either side alone corrupts every later field.
         */
        protected Logistics(Parcel in) {
            id = in.readInt();
            name = in.readString();
            priceType = in.readInt();
            deliveryDefines = in.readString();
            deliveryAdditions = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeInt(priceType);
            dest.writeString(deliveryDefines);
            dest.writeString(deliveryAdditions);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Android requires this static field to rebuild a Logistics from a Parcel.
         */
        public static final Creator<Logistics> CREATOR = new Creator<Logistics>() {
            @Override
            public Logistics createFromParcel(Parcel in) {
                return new Logistics(in);
            }

            @Override
            public Logistics[] newArray(int size) {
                return new Logistics[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPriceType() {
            return priceType;
        }

        public String getDeliveryDefines() {
            return deliveryDefines;
        }

        public String getDeliveryAdditions() {
            return deliveryAdditions;
        }
    }
}
