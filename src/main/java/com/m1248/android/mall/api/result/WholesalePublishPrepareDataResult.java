/*
 * Holds the data needed before publishing a wholesale product. That is the product model and an
 * integer fee rate, each with a plain getter and setter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.wholesale.WholesaleProduct;

public class WholesalePublishPrepareDataResult {

  private WholesaleProduct model;
  private int feeRate;

  public WholesaleProduct getModel() {
    return model;
  }

  public void setModel(WholesaleProduct model) {
    this.model = model;
  }

  public int getFeeRate() {
    return feeRate;
  }

  public void setFeeRate(int feeRate) {
    this.feeRate = feeRate;
  }
}
