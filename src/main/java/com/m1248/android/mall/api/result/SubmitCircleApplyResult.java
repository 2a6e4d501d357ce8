/*
 * Carries the circle member returned from an apply request through a single getter and setter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.circle.CircleMember;

public class SubmitCircleApplyResult {

  private CircleMember currentMember;

  public CircleMember getCurrentMember() {
    return currentMember;
  }

  public void setCurrentMember(CircleMember currentMember) {
    this.currentMember = currentMember;
  }
}
