/*
 * Picks the ShopTemplateView for a shop page by comparing the template's code with each view
 * class's TEMPLATE_CODE in turn: DEFAULT, SIMPLE, FOODS, then HOTS. The matching class gets the
 * context, shop, template and link-hiding flag. An unknown code shows a message through
 * Application.showMessage naming the template, then falls back to the default view, so callers get
 * a non-null view whenever template itself is not null.
 */
package com.m1248.android.mall.activity.a;

import android.content.Context;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.a.a.DefaultShopTemplateView;
import com.m1248.android.mall.activity.a.a.FoodsShopTemplateView;
import com.m1248.android.mall.activity.a.a.HotsShopTemplateView;
import com.m1248.android.mall.activity.a.a.SimpleShopTemplateView;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopTemplate;

public class ShopTemplateFactory {

	/**
	 * Shorthand that keeps links visible by passing false for hiddenLinks.
	 */
	public static ShopTemplateView createView(Context context, Shop shop,
			ShopTemplate template) {
		return createView(context, shop, template, false);
	}

	public static ShopTemplateView createView(Context context, Shop shop,
			ShopTemplate template, boolean hiddenLinks) {
		if (DefaultShopTemplateView.TEMPLATE_CODE.equals(template
				.getTemplateCode())) {
			return new DefaultShopTemplateView(context, shop, template,
					hiddenLinks);
		}
		if (SimpleShopTemplateView.TEMPLATE_CODE.equals(template
				.getTemplateCode())) {
			return new SimpleShopTemplateView(context, shop, template,
					hiddenLinks);
		}
		if (FoodsShopTemplateView.TEMPLATE_CODE.equals(template
				.getTemplateCode())) {
			return new FoodsShopTemplateView(context, shop, template,
					hiddenLinks);
		}
		if (HotsShopTemplateView.TEMPLATE_CODE.equals(template
				.getTemplateCode())) {
			return new HotsShopTemplateView(context, shop, template,
					hiddenLinks);
		}
		// A null or unknown code ends up here, because each check calls equals on the constant
		// rather than on the template's code.
		Application.showMessage("当前APP不支持模板（" + template.getTemplateName()+")使用默认模板显示");
		return new DefaultShopTemplateView(context, shop, template,
				hiddenLinks);
	}
}
