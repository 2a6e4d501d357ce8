/*
 * Carries the shop template returned from a save through a single getter and setter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.shop.ShopTemplate;

public class SaveTemplateResult {

  private ShopTemplate currentTemplate;

  public ShopTemplate getCurrentTemplate() {
    return currentTemplate;
  }

  public void setCurrentTemplate(ShopTemplate currentTemplate) {
    this.currentTemplate = currentTemplate;
  }
}
