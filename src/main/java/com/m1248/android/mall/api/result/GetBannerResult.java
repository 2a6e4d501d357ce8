/*
 * Holds one list of community Banner items, read through a single getter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.community.Banner;

import java.util.List;

public class GetBannerResult {
    private List<Banner> banners;

    public List<Banner> getBanners() {
        return banners;
    }
}
