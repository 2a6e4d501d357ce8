/*
 * Read-only profile of an agent user: contact details, agent level, two order money totals,
 * creation and last login times, and a WeChat card value. No setter or constructor assigns the
 * fields, so they keep their defaults unless filled reflectively, as a JSON parser does.
 */
package com.m1248.android.mall.model;

public class ProxyUserInfo {
    private String avatar;
    private String userName;
    private String mobile;
    private String agentLevel;
    private long allAgentOrderMoneyCount;
    private long agentOrderMoneyCount;
    private String createTime;
    private String lastLoginTime;
    private String wechatCard;

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAgentLevel() {
        return agentLevel;
    }

    public long getAllAgentOrderMoneyCount() {
        return allAgentOrderMoneyCount;
    }

    public long getAgentOrderMoneyCount() {
        return agentOrderMoneyCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getWechatCard() {
        return wechatCard;
    }
}
