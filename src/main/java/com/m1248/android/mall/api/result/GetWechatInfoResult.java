/*
 * Result holding an int subscribe flag and a WechatUser, both read-only and unset unless filled.
 */
package com.m1248.android.mall.api.result;

/**
 * subscribe is 1 when the user follows the official account.
 */
public class GetWechatInfoResult {
    private int subscribe;
    private WechatUser wechatUser;

    public int getSubscribe() {
        return subscribe;
    }

    public WechatUser getWechatUser() {
        return wechatUser;
    }

    /**
     * Its only member is a nickname string, read-only.
     */
    public static class WechatUser {
        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
