/*
 * A goods category with a code, a name and a hasChild count. toString returns the name, so a list
 * that displays items through toString shows the name.
 */
package com.m1248.android.mall.model;

public class GoodsCategory {
    private String code;
    private String name;
    private int hasChild;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHasChild() {
        return hasChild;
    }

    @Override
    public String toString() {
        return name;
    }
}
