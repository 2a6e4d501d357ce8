/*
 * Wraps the background image strings from a shop template response as a pager result. A null list
 * counts as not loaded and reads as empty.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.api.IPagerResult;

import java.util.ArrayList;
import java.util.List;

public class GetShopTemplateTopBgListResult implements IPagerResult<String> {

  private List<String> bgTops;

  public List<String> getBgTops() {
    return bgTops;
  }

  public void setBgTops(List<String> bgTops) {
    this.bgTops = bgTops;
  }

  @Override
  public boolean isLoaded() {
    return bgTops != null;
  }

  @Override
  public boolean isLoadEmpty() {
    return bgTops == null || bgTops.size() <= 0;
  }

  @Override
  public int getLoadPageSize() {
    return bgTops != null ? bgTops.size() : 0;
  }

  @Override
  public List<String> getLoadItems() {
    // Returns a new empty list when nothing has loaded, so callers can iterate without a null
    // check.
    return bgTops == null ? new ArrayList<String>() : bgTops;
  }

  @Override
  public int getPageSize() {
    // Always 0, whether or not items are loaded.
    return 0;
  }
}
