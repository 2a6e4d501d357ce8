package com.m1248.android.mall.model.material;

/**
 * A new tag: only its name is sent.
 */
public class LightCategory {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
