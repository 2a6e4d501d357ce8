package com.m1248.android.mall.base;

/**
 * A screen whose content can be loaded again from the first page.
 */
public interface Refreshable {

    void refresh();
}
