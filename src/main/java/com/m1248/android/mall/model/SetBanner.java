/*
 * Mutable banner form model whose image and link target fields are each set and read through plain
 * accessors.
 */
package com.m1248.android.mall.model;

/**
 * A banner being edited: its image and the link it opens (type, linkId, customUrl; link is the
 * link's title).
 */
public class SetBanner {
    private String image;
    private String link;
    private int type;
    private long linkId;
    private String customUrl;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLinkId() {
        return linkId;
    }

    public void setLinkId(long linkId) {
        this.linkId = linkId;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    /**
     * Leaves every field at its default: null strings, and zero for type and linkId.
     */
    public SetBanner() {
    }

    /**
     * Starts a banner from an image alone; the link fields stay unset until a link is chosen.
     */
    public SetBanner(String image) {
        this.image = image;
    }
}
