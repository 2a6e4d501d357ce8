/*
 * Wraps a single material Category in the field named result, with a plain getter and setter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.material.Category;

public class AddMaterialCategoryResult {

    private Category result;

    public Category getResult() {
        return result;
    }

    public void setResult(Category result) {
        this.result = result;
    }
}
