/*
 * Holds the shop's area as province, city and district ids plus a list of promotion places. The
 * ids have setters and can be changed after reading, while the list has only a getter.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.mall.model.community.SecKill;

import java.util.List;

/**
 * 推广地点设置: the shop's area and the promotion places.
 */
public class GetGeneralizePlaceSettingResult {
    /**
     * The ids are ints, so an unset id reads 0, not null.
     */
    private int provinceId;
    private int cityId;
    private int districtId;
    private List<Promotion> promotionList;

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public List<Promotion> getPromotionList() {
        return promotionList;
    }

    /**
     * Same shape as SecKill.Promotion.
     */
    public static class Promotion extends SecKill.Promotion {
    }
}
