/*
 * Binds the generic paged-list result to ProxySettingGoods and adds no members.
 */
package com.m1248.android.mall.api.result;

import com.m1248.android.model.ProxySettingGoods;

public class GetProxySettingGoodsListResult extends GetBaseListPageResultV2<ProxySettingGoods>{


}
