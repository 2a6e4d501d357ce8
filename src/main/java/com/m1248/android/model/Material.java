/*
 * Holds one shared material record and moves it between Android components as a Parcel. Field
 * values arrive through setters or the Parcel constructor. The constructor and writeToParcel must
 * walk the fields in the same order, because a Parcel stores only values and no names. Picture
 * URLs live twice. thumbnails holds one comma-separated string. thumbs holds the list form, which
 * getThumbs builds from thumbnails the first time it is asked. Both are parcelled, so a list built
 * before parcelling travels with the record.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Material implements Parcelable {
    /**
     * Cached list form of thumbnails. It is null until getThumbs fills it or the Parcel
     * constructor restores it. Once it is set, later setThumbnails calls leave it as it is.
     */
    public List<String> thumbs;

    /**
     * Every field keeps its Java default: null strings and list, zero numbers.
     */
    public Material(){}

    /**
     * Reads values in exactly the order writeToParcel wrote them. Reading one field out of turn
     * shifts every later value into the wrong field.
     */
    protected Material(Parcel in) {
        shareUrl = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        userAvatar = in.readString();
        productId = in.readLong();
        shareCount = in.readInt();
        id = in.readLong();
        content = in.readString();
        productTitle = in.readString();
        userId = in.readInt();
        productMainThumbnail = in.readString();
        userName = in.readString();
        productPrice = in.readInt();
        thumbnails = in.readString();
        categoryIds = in.readString();
        media = in.readString();
        // createStringArrayList gives null when writeStringList was handed a null list. In that
        // case getThumbs rebuilds the list from the restored thumbnails.
        thumbs=in.createStringArrayList();

    }

    /**
     * Android uses this static creator to rebuild Material objects and arrays from a Parcel. It
     * hands each Parcel to the protected constructor.
     */
    public static final Creator<Material> CREATOR = new Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel in) {
            return new Material(in);
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };

    private String shareUrl;
    private String createTime;
    private String updateTime;
    private String userAvatar;
    private long productId;
    private int shareCount;
    private long id;
    private String content;
    private String productTitle;
    private int userId;
    private String productMainThumbnail;
    private String userName;
    private int productPrice;
    private String thumbnails;
    private String categoryIds;
    private String media;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getProductMainThumbnail() {
        return productMainThumbnail;
    }

    public void setProductMainThumbnail(String productMainThumbnail) {
        this.productMainThumbnail = productMainThumbnail;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(int productPrice) {
        this.productPrice = productPrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    /**
     * Builds the list only once, while thumbs is still null. Null or empty thumbnails gives a new
     * empty ArrayList. Otherwise thumbnails is split on commas, so "a.jpg,b.jpg" gives ["a.jpg",
     * "b.jpg"]. Trailing empty pieces are dropped, so "a.jpg," gives one item.
     */
    public List<String> getThumbs() {
        if (thumbs == null) {
            if (TextUtils.isEmpty(thumbnails)) {
                thumbs = new ArrayList<>();
            } else {
                // Arrays.asList returns a fixed-size list over the split array. Calling add or
                // remove on the returned list throws UnsupportedOperationException, unlike the
                // empty-ArrayList branch.
                thumbs = Arrays.asList(thumbnails.split(","));
            }
        }
        return thumbs;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    /**
     * This write order defines the Parcel layout that the protected constructor reads back. Add a
     * new field at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareUrl);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(userAvatar);
        dest.writeLong(productId);
        dest.writeInt(shareCount);
        dest.writeLong(id);
        dest.writeString(content);
        dest.writeString(productTitle);
        dest.writeInt(userId);
        dest.writeString(productMainThumbnail);
        dest.writeString(userName);
        dest.writeInt(productPrice);
        dest.writeString(thumbnails);
        dest.writeString(categoryIds);
        dest.writeString(media);
        // Written last, to match the final read in the constructor. It is written as is, so a null
        // list is parcelled as null.
        dest.writeStringList(thumbs);
    }

    @Override
    public int describeContents() {
        // Zero says the parcelled data holds no file descriptors.
        return 0;
    }

}
