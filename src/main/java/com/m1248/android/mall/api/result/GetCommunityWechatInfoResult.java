/*
 * Holds one Wechat entry with a tenant id and a name. The entry implements Parcelable, so it can
 * travel in an Intent or Bundle. Its constructor reads and writeToParcel writes the same two
 * fields in the same order.
 */
package com.m1248.android.mall.api.result;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCommunityWechatInfoResult {
    private Wechat wechat;

    public Wechat getWechat() {
        return wechat;
    }

    public static class Wechat implements Parcelable {
        private int tenantId;
        private String name;

        /**
         * Reads the int first and then the String, matching writeToParcel; reordering either side
         * corrupts both values.
         */
        protected Wechat(Parcel in) {
            tenantId = in.readInt();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(tenantId);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        /**
         * Android requires this static field to rebuild a Wechat from a Parcel.
         */
        public static final Creator<Wechat> CREATOR = new Creator<Wechat>() {
            @Override
            public Wechat createFromParcel(Parcel in) {
                return new Wechat(in);
            }

            @Override
            public Wechat[] newArray(int size) {
                return new Wechat[size];
            }
        };

        public int getTenantId() {
            return tenantId;
        }

        public String getName() {
            return name;
        }
    }
}
