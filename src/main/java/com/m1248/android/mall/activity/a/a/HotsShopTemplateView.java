/*
 * Builds the header for the HOTS template, rejecting any other template code with
 * IllegalArgumentException at construction. Every createHeaderView call inflates a fresh header.
 * It hides links and divider on request and scales the banner to the screen width. It derives a
 * square avatar from the banner height, then indents description and name past the avatar before
 * filling them from the shop when one is present.
 */
package com.m1248.android.mall.activity.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class HotsShopTemplateView implements ShopTemplateView {
    public static final String TEMPLATE_CODE = "HOTS";
    private final ShopTemplate template;
    private Context context;
    private Shop shop;
    private boolean hideLinks;

    public HotsShopTemplateView(Context context, Shop shop, ShopTemplate template, boolean hideLinks) {
        if (!HotsShopTemplateView.TEMPLATE_CODE.equals(template.getTemplateCode())) {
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
        View header = LayoutInflater.from(context).inflate(R.layout.list_header_shop_detail_hots, null);
        View layoutHide = header.findViewById(R.id.top_b);
        View layoutName = header.findViewById(R.id.tv_all);
        View split = header.findViewById(R.id.ly_split);
        ImageView ivBg = (ImageView) header.findViewById(R.id.iv_bg);
        ImageView ivAvatar = (ImageView) header.findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) header.findViewById(R.id.tv_name);
        TextView tvDesc = (TextView) header.findViewById(R.id.tv_desc);
        View layoutDesc = header.findViewById(R.id.ly_desc);


        layoutHide.setVisibility(hideLinks ? View.GONE : View.VISIBLE);
        layoutName.setVisibility(hideLinks ? View.GONE : View.VISIBLE);
        // hideLinks true also hides the ly_split divider, so link area and divider appear or
        // vanish together.
        split.setVisibility(hideLinks ? View.GONE : View.VISIBLE);
        //设置背景图片
        float scale = 640 / 300f;//堪称图片宽高比例
        // A 720 px screen gives 720 / 2.1333 = 337.5, truncated to 337 px of banner height.
        int height = (int) (KeyboardUtils.getScreenWidth() / scale);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        layoutParams.height = height;
        ivBg.setLayoutParams(layoutParams);
        ImageLoader.loadGrayPlaceholder(ivBg, ImageUrl.banner640x300(template.getBgTop()));

        //头像
        layoutParams = (RelativeLayout.LayoutParams) ivAvatar.getLayoutParams();
        // Side is half the banner height and top margin is height minus half the side: height 337
        // gives side 168 and top margin 253.
        layoutParams.width = (int) (height * 0.5f);
        layoutParams.height = layoutParams.width;
        layoutParams.topMargin = (int) (height - layoutParams.height * 0.5f);
        ivAvatar.setLayoutParams(layoutParams);

        //介绍
        layoutDesc.setMinimumHeight((int) (layoutParams.height / 2 + KeyboardUtils.dpToPx(12.0f)));

        // tv_desc must sit in a LinearLayout for this cast. The avatar params are still held here,
        // so this step depends on running before the reassignment to tv_name. Width 168 with left
        // margin 16 gives 168 + 32 = 200.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tvDesc.getLayoutParams();
        linearParams.leftMargin = layoutParams.width + layoutParams.leftMargin * 2;
        tvDesc.setLayoutParams(linearParams);

        //店铺名称
        layoutParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
        // Name starts at the same left offset as the description.
        layoutParams.leftMargin = linearParams.leftMargin;
        tvName.setLayoutParams(layoutParams);
        // A null shop leaves the avatar and both texts unset.
        if (shop != null) {
            ImageLoader.loadHeadDefault(ivAvatar, ImageUrl.headImageUrl(shop.getLogo()));
            tvDesc.setText(shop.getDescription());
            tvName.setText(shop.getName());
        }
        return header;
    }


    @Override
    public int getViewType() {
        // Returns 2, the same view type as the default template.
        return 2;
    }


    @Override
    public String getTemplateCode() {
        return HotsShopTemplateView.TEMPLATE_CODE;
    }


    @Override
    public BaseHeaderFooterAdapter getFragment() {
        return null;
    }

}
