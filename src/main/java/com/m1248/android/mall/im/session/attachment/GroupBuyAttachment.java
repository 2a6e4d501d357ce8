/*
 * An IM custom message for a group-buy card: title, price, image, link, numeric type and a preview
 * flag. toJson writes all six fields with Gson under their field names, matching the documented
 * JSON. The copy constructor and setPreview let a shown card be turned into a new card that is
 * sent.
 */
package com.m1248.android.mall.im.session.attachment;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 团购卡片消息。type: 101 直批, 102/103 伙批, 104 拼团, 105 同址团。
 * JSON: {"title","price","img","url","type","preview"}
 */
public class GroupBuyAttachment implements MsgAttachment {
    private String title;
    private String price;
    private String img;
    private String url;
    private int type;
    private boolean preview;

    /**
     * Copies a shown card so it can be sent as a new message.
     */
    public GroupBuyAttachment(GroupBuyAttachment source) {
        // Copies every field, including preview, so a caller that wants a different flag on the
        // copy sets it afterwards with setPreview; the source is left unchanged.
        this.title = source.title;
        this.price = source.price;
        this.img = source.img;
        this.url = source.url;
        this.type = source.type;
        this.preview = source.preview;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }
}
