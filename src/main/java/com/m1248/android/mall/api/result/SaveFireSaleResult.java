/*
 * Holds one GetFireSaleDetailResult.EditModel; getModel returns null until setModel stores one.
 */
package com.m1248.android.mall.api.result;

public class SaveFireSaleResult {
    private GetFireSaleDetailResult.EditModel model;

    public GetFireSaleDetailResult.EditModel getModel() {
        return model;
    }

    public void setModel(GetFireSaleDetailResult.EditModel editModel) {
        this.model = editModel;
    }
}
