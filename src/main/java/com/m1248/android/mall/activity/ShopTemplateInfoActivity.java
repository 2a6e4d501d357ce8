/*
 * Previews one shop template and applies it. init builds a header view through ShopTemplateFactory
 * from the shop and template extras, puts it at the top of the content layout, and loads the
 * template's background content image scaled to the screen width. The right toolbar action opens a
 * background list; a non-empty URL it returns is kept in selectedBgUrl and shown in the header.
 * Submit hands the template and that URL to the presenter, and showSavedTemplate returns the saved
 * template as RESULT_OK and finishes.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.a.ShopTemplateFactory;
import com.m1248.android.mall.activity.a.ShopTemplateView;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.shop.SaveShopTemplatePresenter;
import com.m1248.android.mall.shop.SaveShopTemplateView;
import com.m1248.android.mall.shop.TemplatePresenter;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.kit.util.KeyboardUtils;

public class ShopTemplateInfoActivity extends MBaseActivity implements SaveShopTemplateView{
    public static final String KEY_SHOP = "key_shop";
    public static final String KEY_DATA = "key_data";
    private ShopTemplate template;
    private Shop shop;
    /**
     * Kept only for building the header; the activity later reads just its background image view.
     */
    private ShopTemplateView templateView;
    private ImageView mIvBg;
    /**
     * Stays null until a background is picked, and is passed to applyTemplate as-is.
     */
    private String selectedBgUrl;

    @BindView(R.id.iv_content)
    ImageView ivContent;

    @BindView(R.id.ly_content)
    LinearLayout lyContent;

    private static final int REQUEST_TEMPLATE = 1;

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_template_info;
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // The presenter comes from createTemplatePresenter, and clickSubmit casts it back to
        // TemplatePresenter, so overrides must return that type.
        return createTemplatePresenter();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        ActivityNavigator.openShopTemplateTopBgList(this, REQUEST_TEMPLATE);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarRight("更换背景");
        shop = getIntent().getParcelableExtra(KEY_SHOP);
        // Both extras are read without checks; the template must be present because its name and
        // background are used at once.
        template = getIntent().getParcelableExtra(KEY_DATA);
        setActionBarTitle(template.getTemplateName());
        templateView = ShopTemplateFactory.createView(this, shop, template, true);
        View view = templateView.createHeaderView();
        // The header layout must contain an ImageView with id iv_bg, or the cast fails or mIvBg
        // stays null for later background changes.
        mIvBg = (ImageView) view.findViewById(R.id.iv_bg);
        // Index 0 puts the header above the views already in the content layout.
        lyContent.addView(view, 0);
        // scale the content image to the screen width, keeping its aspect ratio
        Glide.with(this).asBitmap().load(template.getBgContent()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Height keeps the bitmap's aspect ratio at screen width: a 750x1500 image on a
                // 1080px-wide screen gets 1080 * 1500 / 750 = 2160px.
                ivContent.getLayoutParams().height = (int) (KeyboardUtils.getScreenWidth() * resource.getHeight() / resource.getWidth());
                ivContent.setImageBitmap(resource);
            }
        });
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        TemplatePresenter templatePresenter = (TemplatePresenter) presenter;
        // Uses the background picked here, or null if none was picked.
        templatePresenter.applyTemplate(template, selectedBgUrl, true);
    }

    @NonNull
    public TemplatePresenter createTemplatePresenter() {
        return new SaveShopTemplatePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TEMPLATE && resultCode == RESULT_OK) {
            String url = data.getStringExtra(KEY_DATA);
            // A missing or empty URL is ignored, keeping the previous background.
            if (!TextUtils.isEmpty(url)) {
                selectedBgUrl = url;
                // The header preview updates right away, but the change is applied only when the
                // template is submitted.
                ImageLoader.loadGrayPlaceholder(mIvBg, ImageUrl.banner640x300(url));
                Application.showToast("背景已更换");
            }
        }
    }

    @Override
    public void showSavedTemplate(ShopTemplate template, boolean showDetails) {
        Application.showToast("模板使用成功");
        Intent intent = new Intent();
        // The returned template is the one passed in by the presenter, not the template field.
        intent.putExtra(KEY_DATA, template);
        setResult(RESULT_OK, intent);
        finish();
    }
}
