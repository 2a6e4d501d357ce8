package com.m1248.android.model.message;

/**
 * Body of a system message, which Message.toMessageSystem parses: title and content.
 */
public class MessageSystem {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
