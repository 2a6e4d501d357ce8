/*
 * One image of a template component: a name, the image URL, a title, and a link given by a target
 * code, a target id and a target URL. It has a no-argument constructor and a setter for every
 * field, so a new image can be filled in step by step. It is Parcelable so it can travel inside
 * TemplateComponent lists.
 */
package com.m1248.android.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a template component and the link it opens.
 */
public class TemplateImage implements Parcelable {
    private String name;
    private String imageUrl;
    private String title;
    private int linkTarget;
    private long linkTargetId;
    private String linkTargetUrl;

    /**
     * Starts with every field null or zero until the setters fill them.
     */
    public TemplateImage() {
    }

    /**
     * Reads the six fields in the order writeToParcel writes them; linkTargetId is read as a long
     * to match writeLong.
     */
    protected TemplateImage(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
        title = in.readString();
        linkTarget = in.readInt();
        linkTargetId = in.readLong();
        linkTargetUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeInt(linkTarget);
        dest.writeLong(linkTargetId);
        dest.writeString(linkTargetUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TemplateImage> CREATOR = new Creator<TemplateImage>() {
        @Override
        public TemplateImage createFromParcel(Parcel in) {
            return new TemplateImage(in);
        }

        @Override
        public TemplateImage[] newArray(int size) {
            return new TemplateImage[size];
        }
    };

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLinkTarget() {
        return linkTarget;
    }

    public void setLinkTarget(int linkTarget) {
        this.linkTarget = linkTarget;
    }

    public long getLinkTargetId() {
        return linkTargetId;
    }

    public void setLinkTargetId(long linkTargetId) {
        this.linkTargetId = linkTargetId;
    }

    public String getLinkTargetUrl() {
        return linkTargetUrl;
    }

    public void setLinkTargetUrl(String linkTargetUrl) {
        this.linkTargetUrl = linkTargetUrl;
    }
}
