/*
 * Wraps a single int index set at construction and read back through getIndex.
 */
package com.m1248.android.mall.material;

public class IndexHolder {
    private int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
