/*
 * Holds one spec of goods being published: its name, id and list of SpecItem values, set through
 * setters.
 */
package com.m1248.android.model;

import java.util.List;

/**
 * The spec fields sent when publishing goods.
 */
public class LightSpec {
    private String spec;
    private int specId;
    /**
     * setValues stores the list reference it is given, and getValues returns that same list.
     */
    private List<SpecItem> values;

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public List<SpecItem> getValues() {
        return values;
    }

    public void setValues(List<SpecItem> values) {
        this.values = values;
    }
}
