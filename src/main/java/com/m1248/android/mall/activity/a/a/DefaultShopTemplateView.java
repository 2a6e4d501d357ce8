/*
 * Builds the standard shop header and serves as the factory's fallback for unknown template codes,
 * since its constructor stores any template without rejecting it. Each createHeaderView call
 * inflates a new header, sizes the background banner from the screen width, derives avatar size
 * and offsets from that banner height, and fills logo, name and description only when a shop was
 * given.
 */
package com.m1248.android.mall.activity.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.a.ShopTemplateView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public class DefaultShopTemplateView implements ShopTemplateView {
	public static final String TEMPLATE_CODE = "DEFAULT";
	private final ShopTemplate template;
	private Context context;
	private Shop shop;
	private boolean hideLinks;

	public DefaultShopTemplateView(Context context, Shop shop,
			ShopTemplate template, boolean hideLinks) {
		// 不校验模板类型，不支持的模板也用默认模板显示
		DefaultShopTemplateView.TEMPLATE_CODE.equals(template
				.getTemplateCode());
		this.template = template;
		this.context = context;
		this.shop = shop;
		this.hideLinks = hideLinks;
	}

	@Override
	public ShopTemplate getTemplate() {
		return template;
	}

	@Override
	public View createHeaderView() {
		View header = LayoutInflater.from(context).inflate(
				R.layout.list_header_shop_detail_default, null);
		View layoutHide = header.findViewById(R.id.top_b);
		View layoutName = header.findViewById(R.id.tv_all);
		ImageView ivBg = (ImageView) header.findViewById(R.id.iv_bg);
		ImageView ivAvatar = (ImageView) header.findViewById(R.id.iv_avatar);

		TextView tvShopName = (TextView) header.findViewById(R.id.tv_name);
		TextView tvDesc = (TextView) header.findViewById(R.id.tv_desc);

		// With hideLinks true, top_b and tv_all become GONE, so they take no space rather than
		// just turning invisible.
		layoutHide.setVisibility(hideLinks ? View.GONE : View.VISIBLE);
		layoutName.setVisibility(hideLinks ? View.GONE : View.VISIBLE);

		// 设置背景图片
		float scale = 640 / 300f;// 堪称图片宽高比例
		// Height keeps the banner at 640:300 of the screen width: a 1080 px wide screen gives 1080
		// / 2.1333 = 506 after truncation. The cast assumes iv_bg's parent is a RelativeLayout.
		int height = (int) (KeyboardUtils.getScreenWidth() / scale);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg
				.getLayoutParams();
		layoutParams.height = height;
		ivBg.setLayoutParams(layoutParams);
		ImageLoader.loadGrayPlaceholder(ivBg,
				ImageUrl.banner640x300(template.getBgTop()));
		// 头像
		layoutParams = (RelativeLayout.LayoutParams) ivAvatar
				.getLayoutParams();
		// Avatar is square and scaled to the banner: with height 506, top margin is 50 and side is
		// 253.
		layoutParams.topMargin = (int) (height * 0.1f);
		layoutParams.width = (int) (height * 0.5f);
		layoutParams.height = layoutParams.width;
		ivAvatar.setLayoutParams(layoutParams);
		// 店铺名称
		layoutParams = (RelativeLayout.LayoutParams) tvShopName
				.getLayoutParams();
		// With height 506, the name's top margin becomes 33.
		layoutParams.topMargin = (int) (height * 0.06666667f);
		tvShopName.setLayoutParams(layoutParams);

		// A null shop skips the avatar load and the text fill; the sizing above has already run.
		if (shop != null) {
			ImageLoader.loadHeadDefault(ivAvatar,
					ImageUrl.headImageUrl(shop.getLogo()));
			tvShopName.setText(shop.getName());
			tvDesc.setText(shop.getDescription());
		}

		return header;
	}

	@Override
	public int getViewType() {
		// Returns 2, the same view type the HOTS view reports.
		return 2;
	}

	@Override
	public String getTemplateCode() {
		return DefaultShopTemplateView.TEMPLATE_CODE;
	}

	@Override
	public BaseHeaderFooterAdapter getFragment() {
		return null;
	}

}
