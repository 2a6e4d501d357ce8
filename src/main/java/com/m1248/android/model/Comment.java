/*
 * Carries one product review and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. getSpecInfo turns the JSON text in specsDescr into
 * a readable key:value summary and caches it in specInfo. specInfo is not parcelled itself, but it
 * is rebuilt from the parcelled specsDescr on the next call. A field added to the parcel must sit
 * at the same position in both methods, or every later field is read from the wrong bytes.
 */
package com.m1248.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @package com.m1248.android.model
 */
public class Comment implements Parcelable {
    /**
     * 是否匿名
     */
    private boolean anonymous;
    /**
     * 购买时间
     */
    private String buyTime;
    /**
     * 买主id
     */
    private long buyerId;
    /**
     * 买主名
     */
    private String buyerUserName;
    /**
     * 评价时间
     */
    private String createTime;
    /**
     * id
     */
    private long id;
    /**
     * 评价图片
     */
    private String images;
    /**
     * 喜欢人数
     */
    private int likedCount;
    /**
     * 订单商品Id
     */
    private int orderProductId;
    /**
     * 商品id
     */
    private int productId;
    /**
     * 回复数
     */
    private int replyCount;
    /**
     * 评价分数
     */
    private int score;
    /**
     * 评语
     */
    private String thought;
    /**
     * 这个评论是否是自己喜欢
     */
    private boolean like;
    private String productMainThumbnail;
    private String productTitle;

    //商品规格描述(JSON)
    private String specsDescr;
    private String specInfo;

    public Comment() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each boolean arrives as one
     * byte, and any nonzero byte means true.
     */
    protected Comment(Parcel in) {
        anonymous = in.readByte() != 0;
        buyTime = in.readString();
        buyerId = in.readLong();
        buyerUserName = in.readString();
        createTime = in.readString();
        id = in.readLong();
        images = in.readString();
        likedCount = in.readInt();
        orderProductId = in.readInt();
        productId = in.readInt();
        replyCount = in.readInt();
        score = in.readInt();
        thought = in.readString();
        like = in.readByte() != 0;
        productMainThumbnail = in.readString();
        productTitle = in.readString();
        specsDescr = in.readString();
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public int getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(int orderProductId) {
        this.orderProductId = orderProductId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getThought() {
        return thought;
    }

    public void setThought(String thought) {
        this.thought = thought;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is stored as a byte, 1 for true and 0 for false, which the constructor
        // decodes with != 0.
        dest.writeByte((byte) (anonymous ? 1 : 0));
        dest.writeString(buyTime);
        dest.writeLong(buyerId);
        dest.writeString(buyerUserName);
        dest.writeString(createTime);
        dest.writeLong(id);
        dest.writeString(images);
        dest.writeInt(likedCount);
        dest.writeInt(orderProductId);
        dest.writeInt(productId);
        dest.writeInt(replyCount);
        dest.writeInt(score);
        dest.writeString(thought);
        dest.writeByte((byte) (like ? 1 : 0));
        dest.writeString(productMainThumbnail);
        dest.writeString(productTitle);
        dest.writeString(specsDescr);
    }

    /**
     * Android uses CREATOR to rebuild Comment objects and arrays from a parcel; createFromParcel
     * only delegates to the Parcel constructor.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    public String getProductMainThumbnail() {
        return productMainThumbnail;
    }

    public void setProductMainThumbnail(String productMainThumbnail) {
        this.productMainThumbnail = productMainThumbnail;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getSpecsDescr() {
        return specsDescr;
    }

    public void setSpecsDescr(String specsDescr) {
        this.specsDescr = specsDescr;
    }

    /**
     * Returns "" when specsDescr is null or empty, and returns the cached specInfo if it was built
     * before. Otherwise it parses specsDescr as a JSON object and joins each entry as key:value,
     * with commas between entries. For example, {"color":"red","size":"L"} gives color:red,size:L,
     * with the entries in the order keys() returns them. setSpecsDescr does not clear the cache,
     * so once a summary has been built, it is kept even if specsDescr later changes.
     */
    public String getSpecInfo(){
        if(!TextUtils.isEmpty(specsDescr)) {
            if(specInfo == null) {
                try {
                    // If this or a later call throws JSONException, the trace is printed, specInfo stays null
                    // and null is returned, so the next call parses again.
                    JSONObject specsDescrJson = new JSONObject(specsDescr);
                    Iterator<String> keys = specsDescrJson.keys();
                    // len is taken before the loop so that a comma follows every entry except the
                    // one at index len - 1. With two keys, index 0 gets a comma and index 1 does
                    // not, and an empty object {} yields an empty string.
                    int len = specsDescrJson.length();
                    StringBuffer specInfoSB = new StringBuffer();
                    int index = 0;
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // optString converts non-string values, such as numbers, to their text,
                        // and does not throw for a key that keys() has just returned.
                        specInfoSB.append(key).append(":").append(specsDescrJson.optString(key));
                        if(index < len - 1) {
                            specInfoSB.append(",");
                        }
                        index++;
                    }
                    specInfo = specInfoSB.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return specInfo;
        } else {
            return "";
        }
    }
}
