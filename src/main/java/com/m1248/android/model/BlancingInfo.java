/*
 * Describes one settlement account as a plain bean: balancingType holds an account-kind code, and
 * the string fields hold that account's details, all set and read only through the accessors
 * below.
 */
package com.m1248.android.model;

/**
 * 结算的账户信息
 * @package com.m1248.android.model
 */
public class BlancingInfo {

    //银行账户
    public static final int TYPE_BANK = 10;
    //微信
    public static final int TYPE_WECHAT = 20;
    //微信2
    public static final int TYPE_WECHAT_2 = 21;
    //支付宝
    public static final int TYPE_ALIPAY = 30;

    /**
     * 账户类型
     */
    private int balancingType;
    /**
     * 账户信息
     */
    private String accountInfo;
    /**
     * 账户实名
     */
    private String realName;
    /**
     * 微信openId
     */
    private String wechatOpenId;
    /**
     * 微信昵称
     */
    private String nickName;

    public BlancingInfo() {

    }

    public String getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(String accountInfo) {
        this.accountInfo = accountInfo;
    }

    public int getBalancingType() {
        return balancingType;
    }

    /**
     * Any int is accepted here; it is not checked against TYPE_BANK, TYPE_WECHAT, TYPE_WECHAT_2 or
     * TYPE_ALIPAY. The default left by the constructor is 0, which matches none of them.
     */
    public void setBalancingType(int balancingType) {
        this.balancingType = balancingType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }
}
