/*
 * Immutable id and value pair, fixed at construction and exposed only through getters.
 */
package com.m1248.android.mall.model;

public class MultiFilterItem {
    private int id;
    private String value;

    public MultiFilterItem(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
