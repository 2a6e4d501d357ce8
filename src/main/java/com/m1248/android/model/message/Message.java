package com.m1248.android.model.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * A message of the message center. templateCode is a six-digit number whose first four digits
 * are the message category (2020 订单消息, 9910 系统消息, 4010 活动消息); content is the JSON body.
 */
public class Message {
    private long id;
    private int templateCode;
    private int status;
    private String sendTime;
    private String content;

    public long getId() {
        return id;
    }

    public int getTemplateCode() {
        return templateCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSendTime() {
        return sendTime;
    }

    /**
     * The category of a template code: "202001" gives 2020. Anything not made of at least four
     * digits gives -1.
     */
    public static int templateCode2Type(String templateCode) {
        if (templateCode == null || templateCode.length() < 4) {
            return -1;
        }
        for (int i = 0; i < templateCode.length(); i++) {
            if (!Character.isDigit(templateCode.charAt(i))) {
                return -1;
            }
        }
        return Integer.parseInt(templateCode.substring(0, 4));
    }

    /**
     * The body of an order message, or null when content is not one.
     */
    public MessageOrder toMessageOrder() {
        try {
            return new Gson().fromJson(content, MessageOrder.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public MessageSystem toMessageSystem() {
        try {
            return new Gson().fromJson(content, MessageSystem.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * The text of the body, as the message center shows the latest message.
     */
    public String getDisplayContent() {
        MessageSystem body = toMessageSystem();
        return body != null ? body.getContent() : null;
    }
}
