package com.m1248.android.model.im;

/**
 * One quick reply entry: an integer id and its text content.
 */
public class QuickReply {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
