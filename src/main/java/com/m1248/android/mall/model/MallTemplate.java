/*
 * Defines the fixed set of mall templates. Each carries a display index, a numeric value used for
 * lookup, an icon resource, a name, a description and a mutable flag. value(int) turns a number
 * into a constant and falls back to NONE.
 */
package com.m1248.android.mall.model;

import com.m1248.android.base.R;

public enum MallTemplate {

    /**
     * Constructor arguments run index first, then value: for BeautyShop the index is 1 and the
     * value is 30.
     */
    BeautyShop(1, 30, false, R.mipmap.ic_mall_template_beauty_shop_edition, "美妆门店货源系统", "美妆单门店网批和分销，提供优质货源支持；"),
    BeautyShopCommunity(2, 70, true, R.mipmap.ic_mall_template_beauty_shop_community_edition, "美妆货源供应链系统", "面向美妆行业的货源商家，提供批发市场、分销市场供货渠道；"),
    BeautyEnterprise(3, 20, false, R.mipmap.ic_mall_template_beauty_enterprice_edition, "连锁美妆企业版", "总店与分店的O2O模式；总店代理团队裂变；"),
    Community(4, 50, false, R.mipmap.ic_mall_template_beauty_community_edition, "社区供货商", "专做社区超市和同城生意的供货商，如：蛋糕店，生鲜水果，餐饮行业等；"),
    Enterprise(5, 10, false, R.mipmap.ic_mall_template_normal, "企业通用版", "快速搭建移动商城，满足私有分销体系，同城供货，美妆供货多种应用场景；"),
    AreaIndustry(6, 40, false, R.mipmap.ic_mall_template_beauty_area_edition, "区域-行业运营商", "社区区域运营商，某公众号行业运营商；"),
    CommunityShop(7, 80, false, R.mipmap.ic_mall_template_community_shop, "社区合伙人", "社区商城推广人，获得推广范围的订单佣金"),

    BakeEnterprise(8, 90, false, R.mipmap.ic_mall_template_bake_enterprise, "烘焙连锁企业版", "烘焙连锁企业搭建基于用户位置的网上商城\n注：连锁门店同时入驻到其他同城商城，增加销售渠道"),

    /**
     * BakeStore and Distribution both use index 9, so the index does not single out one template;
     * their values, 91 and 60, do.
     */
    BakeStore(9, 91, false, R.mipmap.ic_mall_template_bake_enterprise, "烘焙连锁门店", "烘焙连锁企业搭建基于用户位置的网上商城\n注：连锁门店同时入驻到其他同城商城，增加销售渠道"),

    Distribution(9, 60, false, R.mipmap.ic_mall_template_distribution_edition, "微分销系统", "专业为微商提供货源支持和网批支持"),
    NONE(10, -1, false, R.mipmap.ic_mall_template_distribution_edition, "不支持的模板", "不支持的模板");

    private int value;
    private int index;
    private int icon;
    private String name;
    private String desc;
    private boolean businessTag;

    MallTemplate(int index, int value, boolean businessTag, int icon, String name, String desc) {
        this.value = value;
        this.index = index;
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.businessTag = businessTag;
    }

    /**
     * Scans the constants in declaration order and matches on value, not index: value(70) returns
     * BeautyShopCommunity, while value(1) matches nothing and returns NONE. It never returns null.
     */
    public static MallTemplate value(int value) {
        for (MallTemplate mallTemplate : MallTemplate.values()) {
            if (mallTemplate.getValue() == value) {
                return mallTemplate;
            }
        }
        return NONE;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return this.value;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isBusinessTag() {
        return businessTag;
    }

    /**
     * Enum constants are single shared instances, so this changes the flag for every user of that
     * constant for the rest of the process.
     */
    public void setBusinessTag(boolean businessTag) {
        this.businessTag = businessTag;
    }
}
