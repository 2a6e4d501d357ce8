/*
 * Mutable model of a delivery scope's settings, read and written through plain accessors. Fields
 * are protected, so subclasses use them directly. The nested Marker and Info can go into a Parcel,
 * but BaseOption and SupplyRangeInfo are not Parcelable. The getters return the stored lists
 * themselves, so editing a returned markerList, path or area changes this option.
 */
package com.m1248.android.mall.model.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Options of a delivery scope, kept as JSON in ScopeConfig: the area ids, the province, city and
 * district names, the marked places, the radius in metres, a polygon path and the centre.
 */
public class BaseOption {
    protected String adname;
    protected String pname;
    protected String cityname;
    protected List<Marker> markerList;
    protected int radius;
    /**
     * Each point is a bare double array; nothing here checks its length.
     */
    protected List<double[]> path;
    /**
     * Boxed Integer ids, so the list can hold null entries.
     */
    protected List<Integer> area;
    /**
     * Carries its own province, city and district names, separate from pname, cityname and adname
     * on this class; nothing keeps the two sets equal.
     */
    protected SupplyRangeInfo supplyRangeInfo;
    /**
     * Uses the Parcelable Center type, even though BaseOption itself is not Parcelable.
     */
    protected Center centerObj;

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public List<Marker> getMarkerList() {
        return markerList;
    }

    public void setMarkerList(List<Marker> markerList) {
        this.markerList = markerList;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public List<double[]> getPath() {
        return path;
    }

    public void setPath(List<double[]> path) {
        this.path = path;
    }

    public List<Integer> getArea() {
        return area;
    }

    public void setArea(List<Integer> area) {
        this.area = area;
    }

    public SupplyRangeInfo getSupplyRangeInfo() {
        return supplyRangeInfo;
    }

    public void setSupplyRangeInfo(SupplyRangeInfo supplyRangeInfo) {
        this.supplyRangeInfo = supplyRangeInfo;
    }

    public Center getCenterObj() {
        return centerObj;
    }

    public void setCenterObj(Center centerObj) {
        this.centerObj = centerObj;
    }

    /**
     * A marked place: its position as [lng, lat] strings and its name and address. isLocation is
     * true for the place the scope is centred on.
     */
    public static class Marker implements Parcelable {
        private List<String> position;
        private boolean isLocation;
        private Info info;

        /**
         * Leaves position and info null and isLocation false, for setters or a JSON parser to
         * fill.
         */
        public Marker() {
        }

        /**
         * Reads in writeToParcel's order: the string list, one byte for the flag, then the nested
         * Info.
         */
        protected Marker(Parcel in) {
            // A null list written by writeStringList is read back as null, not as an empty list.
            position = in.createStringArrayList();
            // The boolean travels as a byte. writeToParcel writes 1 or 0, and any non-zero byte
            // reads as true.
            isLocation = in.readByte() != 0;
            // Passing Info's class loader lets the Parcel resolve Info's CREATOR. A null info
            // written by writeParcelable reads back as null.
            info = in.readParcelable(Info.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(position);
            dest.writeByte((byte) (isLocation ? 1 : 0));
            // Nested write, so Info's own writeToParcel decides the bytes that follow.
            dest.writeParcelable(info, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Marker> CREATOR = new Creator<Marker>() {
            @Override
            public Marker createFromParcel(Parcel in) {
                return new Marker(in);
            }

            @Override
            public Marker[] newArray(int size) {
                return new Marker[size];
            }
        };

        public List<String> getPosition() {
            return position;
        }

        public void setPosition(List<String> position) {
            this.position = position;
        }

        public Info getInfo() {
            return info;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        /**
         * The getter name adds the is prefix to the field name isLocation.
         */
        public boolean isIsLocation() {
            return isLocation;
        }

        public void setIsLocation(boolean isLocation) {
            this.isLocation = isLocation;
        }

        /**
         * Name and address of a marked place, Parcelable so that it can nest inside Marker's
         * parcel.
         */
        public static class Info implements Parcelable {
            private String name;
            private String address;

            /**
             * Leaves name and address null for setters to fill.
             */
            public Info() {
            }

            /**
             * Reads name then address, matching writeToParcel.
             */
            protected Info(Parcel in) {
                name = in.readString();
                address = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(address);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<Info> CREATOR = new Creator<Info>() {
                @Override
                public Info createFromParcel(Parcel in) {
                    return new Info(in);
                }

                @Override
                public Info[] newArray(int size) {
                    return new Info[size];
                }
            };

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }

    /**
     * Plain text description of the supply range's place; unlike Marker, it has no Parcel support.
     */
    public static class SupplyRangeInfo {
        private String name;
        private String address;
        private String detailAddress;
        private String pname;
        private String cityname;
        private String adname;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getAdname() {
            return adname;
        }

        public void setAdname(String adname) {
            this.adname = adname;
        }
    }
}
