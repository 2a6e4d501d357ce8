/*
 * Immutable search history row built in one constructor call, with only the keyword exposed.
 */
package com.m1248.android.mall.model;

/**
 * One row of the local search history table.
 */
public class SearchHistory {
    private int id;
    private String keyword;
    private long createdTime;
    private int type;
    private String extra;
    private int uid;

    /**
     * Arguments are stored as given, so the caller must pass the columns in this exact parameter
     * order.
     */
    public SearchHistory(int id, String keyword, long createdTime, int type, String extra, int uid) {
        this.id = id;
        this.keyword = keyword;
        this.createdTime = createdTime;
        this.type = type;
        this.extra = extra;
        this.uid = uid;
    }

    public String getKeyword() {
        return keyword;
    }
}
