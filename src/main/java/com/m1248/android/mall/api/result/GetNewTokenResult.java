/*
 * Holds one ImUserAccount made of an account id and a token. Both are strings read through
 * getters, with no setters.
 */
package com.m1248.android.mall.api.result;

public class GetNewTokenResult {
    private ImUserAccount imUserAccount;

    public ImUserAccount getImUserAccount() {
        return imUserAccount;
    }

    /**
     * The IM account and its token.
     */
    public static class ImUserAccount {
        private String accid;
        /**
         * Returned as held; nothing here checks or refreshes it.
         */
        private String token;

        public String getAccid() {
            return accid;
        }

        public String getToken() {
            return token;
        }
    }
}
