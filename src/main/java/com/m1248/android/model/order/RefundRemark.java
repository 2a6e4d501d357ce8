/*
 * One remark on a refund: the commenting user's id, the comment text, an images string and the
 * creation time, all read-only.
 */
package com.m1248.android.model.order;

public class RefundRemark {
    private long userId;
    private String comment;
    private String images;
    private String createTime;

    public long getUserId() {
        return userId;
    }

    public String getComment() {
        return comment;
    }

    public String getImages() {
        return images;
    }

    public String getCreateTime() {
        return createTime;
    }
}
