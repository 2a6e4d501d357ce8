/*
 * An IM custom message for a product card: title, price, image, link and a preview flag. toJson
 * writes all five fields with Gson under their field names, matching the documented JSON. The copy
 * constructor and setPreview let a preview card become a real card to send.
 */
package com.m1248.android.mall.im.session.attachment;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 商品卡片消息。preview 为 true 时是只在本地显示、带“发送”按钮的预览卡片。
 * JSON: {"title","price","img","url","preview"}
 */
public class ProductAttachment implements MsgAttachment {
    private String title;
    private String price;
    private String img;
    private String url;
    private boolean preview;

    /**
     * Copies a shown card so it can be sent as a new message.
     */
    public ProductAttachment(ProductAttachment source) {
        // Copies every field, including preview; setPreview on the copy leaves the source
        // unchanged.
        this.title = source.title;
        this.price = source.price;
        this.img = source.img;
        this.url = source.url;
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

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }
}
