/*
 * Describes a polygon as a list of double arrays, which addPath fills with two-element points,
 * plus a draggable flag and a z-index, and makes it Parcelable. The flag is written as a byte,
 * then zIndex as an int, then each array in path wrapped in a ListPath for writeTypedList. The
 * constructor reads them back in that order and unwraps the arrays.
 */
package com.m1248.android.mall.model.community;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PolygonOptions implements Parcelable {
    private List<double[]> path;
    private boolean draggable;
    private int zIndex;

    public PolygonOptions() {
    }

    protected PolygonOptions(Parcel in) {
        draggable = in.readByte() != 0;
        zIndex = in.readInt();
        ArrayList<ListPath> list = in.createTypedArrayList(ListPath.CREATOR);
        // A null path is written as an empty list, so it reads back as an empty list rather than
        // null.
        if(list != null) {
            List<double[]> listResult = new ArrayList<>();
            for(ListPath path: list) {
                listResult.add(path.getPath());
            }
            this.path = listResult;
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (draggable ? 1 : 0));
        dest.writeInt(zIndex);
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

    public static final Creator<PolygonOptions> CREATOR = new Creator<PolygonOptions>() {
        @Override
        public PolygonOptions createFromParcel(Parcel in) {
            return new PolygonOptions(in);
        }

        @Override
        public PolygonOptions[] newArray(int size) {
            return new PolygonOptions[size];
        }
    };

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public List<double[]> getPath() {
        return path;
    }

    public void setPath(List<double[]> path) {
        this.path = path;
    }

    public int getzIndex() {
        return zIndex;
    }

    public void setzIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    /**
     * Creates the list on first use, then appends one array in longitude, latitude order; for
     * example, addPath(116.4, 39.9) adds {116.4, 39.9}. Points keep their call order, and
     * duplicates are kept.
     */
    public void addPath(double longitude, double latitude) {
        if(path == null) {
            path = new ArrayList<>();
        }
        path.add(new double[]{longitude, latitude});
    }
}
