/*
 * Extends BaseOption with a center held as a raw double array and makes it Parcelable. The Parcel
 * carries adname, pname, cityname, markerList, radius and center, in that order. path, area and
 * supplyRangeInfo, which the BaseOption constructor copies, are not written, so after unparceling
 * they hold whatever BaseOption leaves them as.
 */
package com.m1248.android.mall.model.community;

import android.os.Parcel;
import android.os.Parcelable;

public class Option  extends BaseOption implements Parcelable {
    private double[] center;

    public Option() {
    }

    protected Option(Parcel in) {
        adname = in.readString();
        pname = in.readString();
        cityname = in.readString();
        markerList = in.createTypedArrayList(Marker.CREATOR);
        radius = in.readInt();
        center = in.createDoubleArray();
    }

    /**
     * Copies the inherited fields through the base getters but not center, which stays null until
     * setCenter is called.
     */
    public Option(BaseOption baseOption) {
        this.adname = baseOption.getAdname();
        this.pname = baseOption.getPname();
        this.cityname = baseOption.getCityname();
        this.markerList = baseOption.getMarkerList();
        this.radius = baseOption.getRadius();
        this.path = baseOption.getPath();
        this.area = baseOption.getArea();
        this.supplyRangeInfo = baseOption.getSupplyRangeInfo();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adname);
        dest.writeString(pname);
        dest.writeString(cityname);
        dest.writeTypedList(markerList);
        dest.writeInt(radius);
        // Must stay last to match the read order in the Parcel constructor.
        dest.writeDoubleArray(center);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };

    public double[] getCenter() {
        return center;
    }

    public void setCenter(double[] center) {
        this.center = center;
    }






}
