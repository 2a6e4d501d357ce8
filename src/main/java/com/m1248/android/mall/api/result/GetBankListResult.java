/*
 * Holds one list of Bank entries, read through a single getter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.Bank;

import java.util.List;

public class GetBankListResult {
    private List<Bank> list;

    public List<Bank> getList() {
        return list;
    }
}
