/*
 * Read-only industry record holding an id and a display name.
 */
package com.m1248.android.mall.model;

public class Industry {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
