/*
 * Exposes a bank's id and abbreviation through getters only.
 */
package com.m1248.android.model;

public class Bank {
    private long id;
    private String abbr;

    public long getId() {
        return id;
    }

    public String getAbbr() {
        return abbr;
    }
}
