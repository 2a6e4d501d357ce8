/*
 * Lists the shop's main menu entries, each with an icon resource, display name, numeric action
 * code and hot flag, and builds the ordered entry list for a mall template.
 * createMenuByBusinessType first resolves the given number through MallTemplate.value. It then
 * picks a fixed set of entries for that template.
 */
package com.m1248.android.mall.model;

import com.m1248.android.mall.R;

import java.util.ArrayList;

public enum Menu {

    /**
     * Action codes are not unique: 30, 100, 160, 180 and 190 each belong to two entries, so code
     * that dispatches only on getAction cannot tell those pairs apart.
     */
    MENU_GOODS_MGR(R.mipmap.ic_main_shop_goods_mgr, "商品管理", 10, false),
    MENU_GOODS_MGR_V2(R.mipmap.ic_main_shop_goods_mgr, "库存管理", 190, false),
    MENU_ORDER_MGR(R.mipmap.ic_main_shop_order_mgr, "订单管理", 20, false),
    /**
     * This is the only entry constructed with hot set to true.
     */
    MENU_PROXY_MGR(R.mipmap.ic_main_shop_proxy_mgr, "代理成员", 30, true),
    MENU_PROXY_MGR_V2(R.mipmap.ic_main_shop_proxy_mgr_v2, "代理管理", 30, false),
    MENU_RPOXY_INVITE(R.mipmap.ic_main_shop_proxy_invite, "代理招募", 40, false),
    MENU_SHOP_MGR(R.mipmap.ic_main_shop_shop_mgr, "商城管理", 50, false),
    MENU_MARKTING_TOOL(R.mipmap.ic_main_shop_marking_tool, "营销工具", 60, false),
    MENU_CIRCLE_MGR(R.mipmap.ic_main_shop_circle, "商圈管理", 70, false),
    MENU_MATERIAL_NOTE(R.mipmap.ic_main_shop_material, "素材库", 100, false),
    MENU_PROXY_DATA(R.mipmap.ic_main_shop_proxy_data, "代理数据", 80, false),
    MENU_MARKTING_TOOL2(R.mipmap.ic_main_shop_marking_tool, "营销工具", 110, false),
    MENU_MY_MARKET(R.mipmap.ic_main_shop_my_market, "我的市场", 100, false),
    MENU_MARKET_SUPPLY(R.mipmap.ic_main_shop_market_supply, "市场供货", 160, false),
    MENU_ADD_GOODS(R.mipmap.ic_main_shop_add_goods, "添加商品", 120, false),
    MENU_ADD_GOODS_v2(R.mipmap.ic_main_shop_add_goods_v2, "发布商品", 190, false),
    MENU_CAIGOU(R.mipmap.ic_main_shop_caigou, "我的采购", 130, false),
    MENU_ZICHAN(R.mipmap.ic_main_shop_zichan, "我的资产", 140, false),
    MENU_SHOP_AUTH(R.mipmap.ic_main_shop_shop_auth, "商城认证", 150, false),
    MENU_STORE_MGR(R.mipmap.ic_main_shop_store_mgr, "门店管理", 160, false),
    MENU_SHOP_PREVIEW(R.mipmap.ic_main_shop_preview, "商城预览", 170, false),
    MENU_TEMPLATE_SERVICE_PAY(R.mipmap.ic_main_shop_template_service_pay, "产品缴费", 180, false),
    MENU_DELIVERY_SETTING(R.mipmap.ic_main_shop_delivery_settings, "配送设置", 180, false),
    ;

    private int icon;
    private String name;
    private int action;
    private boolean hot;

    Menu(int icon, String name, int action, boolean hot) {
        this.icon = icon;
        this.name = name;
        this.action = action;
        this.hot = hot;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the code fixed in the constant's declaration; several codes are shared, as noted
     * above.
     */
    public int getAction() {
        return action;
    }

    /**
     * The argument is matched against MallTemplate's value field, so 30 gives BeautyShop's seven
     * entries and 91 gives BakeStore's four. Entries are appended in the listed order, which
     * differs per template: BeautyShop adds proxy invite before proxy members, and Enterprise does
     * the reverse. A new list is built on every call, so a caller's changes do not affect other
     * calls.
     */
    public static ArrayList<Menu> createMenuByBusinessType(int businessType) {
        ArrayList<Menu> menus = new ArrayList<>();
        MallTemplate businessValue = MallTemplate.value(businessType);
        // MallTemplate.value never returns null, so this switch cannot throw on an unknown number.
        // Templates with no case here (BakeEnterprise, NONE and any unmatched number) leave the
        // list empty.
        switch (businessValue) {
            case BeautyShop:
                menus.add(MENU_GOODS_MGR);
                menus.add(MENU_ORDER_MGR);
                menus.add(MENU_RPOXY_INVITE);
                menus.add(MENU_PROXY_MGR);
                menus.add(MENU_MARKTING_TOOL);
                menus.add(MENU_SHOP_MGR);
                menus.add(MENU_TEMPLATE_SERVICE_PAY);
                break;
            case Distribution:
                menus.add(MENU_GOODS_MGR);
                menus.add(MENU_ORDER_MGR);
                menus.add(MENU_RPOXY_INVITE);
                menus.add(MENU_PROXY_MGR);
                break;
            case Enterprise:
                menus.add(MENU_GOODS_MGR);
                menus.add(MENU_ORDER_MGR);
                menus.add(MENU_PROXY_MGR);
                menus.add(MENU_RPOXY_INVITE);
                menus.add(MENU_SHOP_MGR);
                menus.add(MENU_MATERIAL_NOTE);
                break;
            case BeautyEnterprise:
                menus.add(MENU_ADD_GOODS_v2);
                menus.add(MENU_GOODS_MGR);
                menus.add(MENU_ORDER_MGR);
                menus.add(MENU_PROXY_MGR_V2);
                menus.add(MENU_STORE_MGR);
                menus.add(MENU_SHOP_PREVIEW);
                menus.add(MENU_TEMPLATE_SERVICE_PAY);
                menus.add(MENU_MARKET_SUPPLY);
                break;
            case CommunityShop:
                menus.add(MENU_ADD_GOODS);
                menus.add(MENU_GOODS_MGR);
                menus.add(MENU_ORDER_MGR);
                menus.add(MENU_ZICHAN);
                menus.add(MENU_SHOP_AUTH);
                menus.add(MENU_SHOP_MGR);
                break;
            case BeautyShopCommunity:
                menus.add(MENU_MY_MARKET);
                menus.add(MENU_MARKET_SUPPLY);
                menus.add(MENU_ORDER_MGR);
                break;
            // Community and AreaIndustry fall through to the same branch and get only order
            // management.
            case Community:
            case AreaIndustry:
                menus.add(MENU_ORDER_MGR);
                break;
            case BakeStore:
                menus.add(MENU_GOODS_MGR_V2);
                menus.add(MENU_ORDER_MGR);
                menus.add(MENU_DELIVERY_SETTING);
                menus.add(MENU_SHOP_MGR);
                break;
        }
        return menus;
    }

    public boolean isHot() {
        return this.hot;
    }
}
