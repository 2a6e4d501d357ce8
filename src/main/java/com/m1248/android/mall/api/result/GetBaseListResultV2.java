package com.m1248.android.mall.api.result;

import com.m1248.android.mall.api.IPagerResult;

import java.util.List;

/**
 * One page of a list: rows of page pageNumber (pageSize rows a page, count rows in all).
 * Null rows count as not loaded, no rows as empty.
 */
public class GetBaseListResultV2<D> implements IPagerResult<D> {
    private int count;
    private int pageNumber;
    private int pageSize;
    private List<D> rows;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<D> getRows() {
        return rows;
    }

    public void setRows(List<D> rows) {
        this.rows = rows;
    }

    @Override
    public boolean isLoaded() {
        return rows != null;
    }

    @Override
    public boolean isLoadEmpty() {
        return rows == null || rows.isEmpty();
    }

    @Override
    public int getLoadPageSize() {
        return rows != null ? rows.size() : 0;
    }

    @Override
    public List<D> getLoadItems() {
        return rows;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }
}
