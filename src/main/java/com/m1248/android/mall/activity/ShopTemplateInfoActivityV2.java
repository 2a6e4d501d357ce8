/*
 * Shows one shop template's settings (top background, product list style and ad banner type) with
 * a scaled preview image, and lets the user change each setting on a child screen started for a
 * result. init reads the template and the template currently in use from the intent; when a
 * current template is given, its components replace the shown template's. Each returned result
 * updates the shared template object or bgPath and sets changed. onResume then saves without
 * closing, but only when the shown template is the one in use. The submit button saves and closes,
 * and showSavedTemplate hands the saved template back as this activity's result.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.shop.SaveShopTemplatePresenter;
import com.m1248.android.mall.shop.SaveShopTemplateView;
import com.m1248.android.mall.shop.TemplatePresenter;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopTemplate;
import com.m1248.android.model.shop.TemplateComponent;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopTemplateInfoActivityV2 extends MBaseActivity implements SaveShopTemplateView {
    public static final String EXTRA_SHOP = "key_shop";
    public static final String EXTRA_DATA = "key_data";
    /**
     * The request codes 1, 2 and 3 tell the three child screens apart in onActivityResult, so they
     * must stay distinct.
     */
    private static final int REQUEST_BG_IMAGE = 1;
    public static final String EXTRA_CURRENT = "key_current";
    /**
     * Raw path picked on the background list. It stays null until one is picked and is sent to
     * applyTemplate together with template.
     */
    private String bgPath;
    private ShopTemplate currentTemplate;

    private static final int REQUEST_GOODS_LIST_STYLE = 2;

    private static final int REQUEST_BANNER = 3;
    /**
     * Set in onActivityResult and consumed in onResume. On return from a child screen the result
     * is delivered before onResume, so each change leads to at most one automatic save.
     */
    private boolean changed;

    @Override protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @BindView(R.id.iv_bg) ImageView mIvBg;
    @BindView(R.id.tv_product_style) TextView mTvProductStyle;
    @BindView(R.id.tv_ad_type) TextView mTvADType;
    @BindView(R.id.iv_preview) ImageView mIvPreview;
    @BindView(R.id.tv_submit) TextView mTvSubmit;

    @OnClick(R.id.tv_submit) void clickSubmit() {
        ((TemplatePresenter) presenter).applyTemplate(template, bgPath, true);
    }

    @Override @NonNull public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override protected void onActionRightClick(View customView) {
        super.onActionRightClick(customView);
    }

    @Override protected boolean hasBackButton() {
        return true;
    }

    @Override protected int getLayoutRes() {
        return R.layout.activity_shop_template_info_v2;
    }

    /**
     * template must be present in the intent, because its name is read without a null check.
     */
    @Override protected void init(Bundle savedInstanceState) {
        shop = getIntent().getParcelableExtra(EXTRA_SHOP);
        template = getIntent().getParcelableExtra(EXTRA_DATA);
        currentTemplate = getIntent().getParcelableExtra(EXTRA_CURRENT);
        // Keeps the banner components already applied to the shop, so the ad type label shows them
        // rather than the system template's own.
        if (currentTemplate!=null){
            template.setComponents(currentTemplate.getComponents());
        }
        setActionBarTitle(template.getName());
        if (!TextUtils.isEmpty(template.getBgTop())) {
            ImageLoader.loadRounded(mIvBg, template.getBgTop(), 4);
        }
        updateProductStyleText();
        updateAdTypeText();
        // preview is 60% of the screen width and keeps the template image's aspect ratio
        LinearLayout.LayoutParams previewParams = (LinearLayout.LayoutParams) mIvPreview.getLayoutParams();
        // Example: on a 1080 px wide screen the width is 648 px and the height is 648 / 0.5633803,
        // about 1150 px.
        previewParams.width = (int) ((KeyboardUtils.getScreenWidth() * 0.6f));
        previewParams.height = (int) (previewParams.width / 0.5633803f);
        mIvPreview.setLayoutParams(previewParams);
        if (!TextUtils.isEmpty(template.getBgFull())) {
            ImageLoader.loadGrayPlaceholder(mIvPreview, template.getBgFull());
        }
        // The label tells the user whether this template is already applied; codes are compared,
        // so the two objects may differ in their other fields.
        if (currentTemplate != null && currentTemplate.getTemplateCode().equals(template.getTemplateCode())) {
            mTvSubmit.setText("正在使用中");
        } else {
            mTvSubmit.setText("使用该模板");
        }
    }

    @OnClick(R.id.ly_set_ad) void clickSetAD() {
        Intent intent = new Intent(this, ShopTemplateBannerListActivity.class);
        // The whole template is passed so the banner list can start from its current components.
        intent.putExtra(EXTRA_DATA, template);
        startActivityForResult(intent, REQUEST_BANNER);
    }

    @OnClick(R.id.ly_bg) void clickBG() {
        // The chosen background returns as a path string under "key_data" with REQUEST_BG_IMAGE.
        ActivityNavigator.openShopTemplateTopBgList(this, REQUEST_BG_IMAGE);
    }

    @OnClick(R.id.ly_goods_list_style) void clickGoodsListStyle() {
        Intent intent = new Intent(this, ShopGoodsListTemplateListActivity.class);
        intent.putExtra(EXTRA_DATA, template);
        startActivityForResult(intent, REQUEST_GOODS_LIST_STYLE);
    }

    @OnClick(R.id.tv_preview) void clickPreview() {
        // Uses the shop held by Application, not the shop read from the intent.
        ActivityNavigator.openShopH5(this, Application.getShop().getId());
    }

    @NonNull public TemplatePresenter newPresenter() {
        return new SaveShopTemplatePresenter();
    }

    /**
     * Each branch checks its own request code and acts only on RESULT_OK; a cancelled child screen
     * changes nothing.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BG_IMAGE && resultCode == RESULT_OK) {
            // Unlike the banner branch, this one reads data without a null check.
            String path = data.getStringExtra("key_data");
            if (!TextUtils.isEmpty(path)) {
                bgPath = path;
                // The view shows the banner640x300 form of the path, while bgPath keeps the raw
                // path for saving.
                ImageLoader.loadRounded(mIvBg, ImageUrl.banner640x300(path), 4);
                changed = true;
            }
        }
        if (requestCode == REQUEST_GOODS_LIST_STYLE && resultCode == RESULT_OK) {
            // A missing extra yields 0, and only a positive style replaces the current one, so 0
            // leaves the template untouched.
            int result = data.getIntExtra("key_data", 0);
            if (result > 0) {
                template.setProductListStyle(result);
                updateProductStyleText();
                changed = true;
            }
        }
        if (requestCode == REQUEST_BANNER && resultCode == RESULT_OK) {
            // The component list is replaced by at most one component. A missing or null component
            // clears it, and updateAdTypeText then shows the no-ad label.
            TemplateComponent component = null;
            if (data != null) component = data.getParcelableExtra("key_data");
            List<TemplateComponent> components = new ArrayList<>();
            if (component != null) components.add(component);
            template.setComponents(components);
            updateAdTypeText();
            changed = true;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        if (changed) {
            // Reset before applying so a later onResume without new changes does not save again.
            changed = false;
            // Only the template in use is saved automatically; edits to any other template wait
            // for the submit button.
            if (currentTemplate != null && currentTemplate.getTemplateCode().equals(template.getTemplateCode()))
                ((TemplatePresenter) presenter).applyTemplate(template, bgPath, false);
        }
    }

    /**
     * Only the first component's style is read. Styles 10 to 50 have labels, and any other value
     * gets the fallback label.
     */
    private void updateAdTypeText() {
        if (template.getComponents() == null || template.getComponents().size() <= 0) {
            mTvADType.setText("无广告");
        } else {
            switch (template.getComponents().get(0).getStyle()) {
                case 10:
                    mTvADType.setText("轮播");
                    break;
                case 20:
                    mTvADType.setText("大图");
                    break;
                case 30:
                    mTvADType.setText("两列小图");
                    break;
                case 40:
                    mTvADType.setText("三列小图");
                    break;
                case 50:
                    mTvADType.setText("四列小图");
                    break;
                default:
                    mTvADType.setText("未知");
                    break;
            }
        }
    }

    /**
     * With no default case, an unknown style leaves the label's previous text in place.
     */
    private void updateProductStyleText() {
        switch (template.getProductListStyle()) {
            case 10:
                mTvProductStyle.setText("瀑布流");
                break;
            case 20:
                mTvProductStyle.setText("明细列表");
                break;
            case 30:
                mTvProductStyle.setText("大图列表");
                break;
            case 40:
                mTvProductStyle.setText("双列小图");
                break;
            case 50:
                mTvProductStyle.setText("文图列表");
                break;
        }
    }

    private Shop shop;
    private ShopTemplate template;

    /**
     * The result is set in both cases, so the caller receives the saved template even when this
     * screen stays open; when close is false a toast is shown instead.
     */
    @Override public void showSavedTemplate(ShopTemplate template, boolean close) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, template);
        setResult(RESULT_OK, intent);
        if (close) {
            finish();
        } else {
            Application.showToast("已更新模板设置");
        }
    }
}
