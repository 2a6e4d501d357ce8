/*
 * Builds the header for the SIMPLE template, which carries only the link area and a background
 * banner; no shop logo, name or description is set here. The constructor throws
 * IllegalArgumentException unless the template code is SIMPLE, and each createHeaderView call
 * inflates a fresh header.
 */
package com.m1248.android.mall.activity.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.a.ShopTemplateView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public class SimpleShopTemplateView implements ShopTemplateView {
    public static final String TEMPLATE_CODE = "SIMPLE";
    private final ShopTemplate template;
    private Context context;
    private Shop shop;
    private boolean hideLinks;

    public SimpleShopTemplateView(Context context, Shop shop, ShopTemplate template, boolean hideLinks) {
        if (!SimpleShopTemplateView.TEMPLATE_CODE.equals(template.getTemplateCode())) {
            throw new IllegalArgumentException("you must provide a DEFAULT template!");
        }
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
        View header = LayoutInflater.from(context).inflate(R.layout.list_header_shop_detail_simple, null);
        View layoutHide = header.findViewById(R.id.top_b);
        View layoutName = header.findViewById(R.id.tv_all);
        // hideLinks true sets top_b and tv_all to GONE so they take no space.
        layoutHide.setVisibility(hideLinks ? View.GONE : View.VISIBLE);
        layoutName.setVisibility(hideLinks ? View.GONE : View.VISIBLE);

        //背景图片
        ImageView ivBg = (ImageView) header.findViewById(R.id.iv_bg);
        //设置背景图片
        float scale = 640 / 300f;//堪称图片宽高比例
        // Banner height follows a 640:300 ratio of screen width: 720 px wide gives 720 / 2.1333 =
        // 337.5, truncated to 337. The cast assumes iv_bg's parent is a RelativeLayout.
        int height = (int) (KeyboardUtils.getScreenWidth() / scale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        layoutParams.height = height;
        ivBg.setLayoutParams(layoutParams);
        // The top background URL goes through ImageUrl.banner640x300 before loading with a gray
        // placeholder.
        ImageLoader.loadGrayPlaceholder(ivBg, ImageUrl.banner640x300(template.getBgTop()));
        return header;
    }


    @Override
    public int getViewType() {
        // View type 1, shared with the FOODS view.
        return 1;
    }


    @Override
    public String getTemplateCode() {
        return SimpleShopTemplateView.TEMPLATE_CODE;
    }


    @Override
    public BaseHeaderFooterAdapter getFragment() {
        return null;
    }

}
