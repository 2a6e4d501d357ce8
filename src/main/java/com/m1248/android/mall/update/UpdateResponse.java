/*
 * A Parcelable record of an update check result that UpdateManager passes to UpdateDialogActivity
 * through intent extras. It holds the version, notes, force flag, package locations, checksums and
 * sizes. Sizes are strings, which FileSizeFormatter turns into display text. Fields travel only
 * through writeToParcel and the Parcel constructor, so the two must list them in the same order.
 */
package com.m1248.android.mall.update;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateResponse implements Parcelable {

    private boolean update;
    private String description;
    private String version;
    private boolean force;
    private String path;
    private String origin;
    private String md5;
    private String sha1;
    private String updateSize;
    private String targetSize;
    private String fileMd5;
    private boolean showUpdateSize;

    /**
     * A new response starts as "no update" with no text and no update size shown; the other fields
     * keep Java defaults.
     */
    public UpdateResponse() {
        this.update = false;
        this.description = null;
        this.version = null;
        this.showUpdateSize = false;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSha1() {
        return sha1;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public String getUpdateSize() {
        return updateSize;
    }

    public void setUpdateSize(String updateSize) {
        this.updateSize = updateSize;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public void setTargetSize(String targetSize) {
        this.targetSize = targetSize;
    }

    public boolean isShowUpdateSize() {
        return showUpdateSize;
    }

    public void setShowUpdateSize(boolean showUpdateSize) {
        this.showUpdateSize = showUpdateSize;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as one byte, 1 or 0. fileMd5 and force come after showUpdateSize, not
     * in declaration order. Any new field must be added at the same position here and in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.update ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.version);
        dest.writeString(this.path);
        dest.writeString(this.origin);
        dest.writeString(this.md5);
        dest.writeString(this.sha1);
        dest.writeString(this.updateSize);
        dest.writeString(this.targetSize);
        dest.writeByte(this.showUpdateSize ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileMd5);
        dest.writeByte(this.force?(byte)1:(byte)0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A byte is read as true when it
     * is not 0, so 1 gives true.
     */
    protected UpdateResponse(Parcel in) {
        this.update = in.readByte() != 0;
        this.description = in.readString();
        this.version = in.readString();
        this.path = in.readString();
        this.origin = in.readString();
        this.md5 = in.readString();
        this.sha1 = in.readString();
        this.updateSize = in.readString();
        this.targetSize = in.readString();
        this.showUpdateSize = in.readByte() != 0;
        this.fileMd5=in.readString();
        this.force=in.readByte()!=0;
    }

    /**
     * Lets Android rebuild the object from extras through the Parcel constructor.
     */
    public static final Creator<UpdateResponse> CREATOR = new Creator<UpdateResponse>() {
        @Override
        public UpdateResponse createFromParcel(Parcel source) {
            return new UpdateResponse(source);
        }

        @Override
        public UpdateResponse[] newArray(int size) {
            return new UpdateResponse[size];
        }
    };
}
