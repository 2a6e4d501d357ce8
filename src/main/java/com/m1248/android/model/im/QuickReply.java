package com.m1248.android.model.im;

public class QuickReply {
    private long id;
    private String content;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
