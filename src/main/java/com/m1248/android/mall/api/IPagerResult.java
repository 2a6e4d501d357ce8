/*
 * Read-only view of one loaded page of items and its sizes.
 */
package com.m1248.android.mall.api;

import java.util.List;

public interface IPagerResult<D> {
    int getLoadPageSize();
    List<D> getLoadItems();
    boolean isLoaded();
    boolean isLoadEmpty();
    int getPageSize();
}
