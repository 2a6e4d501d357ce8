/*
 * Body of an order message, which Message.toMessageOrder parses from JSON with Gson: title,
 * content, order serial number and a MessageParam.
 */
package com.m1248.android.model.message;

public class MessageOrder {
    private String title;
    private String content;
    private String serialNumber;
    private MessageParam param;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public MessageParam getParam() {
        return param;
    }
}
