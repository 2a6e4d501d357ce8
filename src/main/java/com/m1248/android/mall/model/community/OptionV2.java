/*
 * Works like Option, except that center is a Center object written as a nested Parcelable and the
 * inherited path list is parceled too. A Parcel has no typed writer for a List of double arrays,
 * so each array is wrapped in a ListPath on write and unwrapped on read. area and supplyRangeInfo
 * are copied by the BaseOption constructor but not parceled.
 */
package com.m1248.android.mall.model.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OptionV2 extends BaseOption implements Parcelable {
    private Center center;

    public OptionV2() {
    }

    protected OptionV2(Parcel in) {
        adname = in.readString();
        pname = in.readString();
        cityname = in.readString();
        markerList = in.createTypedArrayList(Marker.CREATOR);
        radius = in.readInt();
        // readParcelable is given Center's class loader so it can find that class's CREATOR.
        center = in.readParcelable(Center.class.getClassLoader());
        ArrayList<ListPath> list = in.createTypedArrayList(ListPath.CREATOR);
        // The list is null only if a null list was written. writeToParcel here writes an empty
        // list for a null path, so a null path reads back as an empty list, not null.
        if(list != null) {
            List<double[]> listResult = new ArrayList<>();
            for(ListPath path: list) {
                listResult.add(path.getPath());
            }
            this.path = listResult;
        }
    }

    public OptionV2(BaseOption baseOption) {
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
        dest.writeParcelable(center, flags);
        // A null path yields an empty list: path is null, so the list written has size 0, and the
        // constructor then builds an empty ArrayList.
        ArrayList<ListPath> list = new ArrayList<>();
        if(path != null) {
            for(double[] pathValue: path) {
                ListPath temp = new ListPath(pathValue);
                list.add(temp);
            }
        }
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OptionV2> CREATOR = new Creator<OptionV2>() {
        @Override
        public OptionV2 createFromParcel(Parcel in) {
            return new OptionV2(in);
        }

        @Override
        public OptionV2[] newArray(int size) {
            return new OptionV2[size];
        }
    };

    public Center getCenter() {
        return center;
    }

    public void setCenter(Center center) {
        this.center = center;
    }






}
