/*
 * Shows system shop templates as a horizontal, endlessly looping carousel; the page in the middle
 * is scaled up, with a title and a use button for it. init builds the pager with an empty adapter
 * and calls refresh; through requestData the presenter loads the templates and the account info.
 * showTemplateList swaps in a filled adapter and moves to the template in use. Page changes and
 * returned results both go through updateUseButton, which compares template codes with
 * currentTemplate. A tapped page or the use button opens the info screen, and a saved template
 * becomes currentTemplate and this activity's result.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.ShopTemplateAdapter;
import com.m1248.android.mall.api.result.GetShopTemplateListResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.shop.ShopTemplateListPresenter;
import com.m1248.android.mall.shop.ShopTemplateListPresenterImpl;
import com.m1248.android.mall.shop.ShopTemplateListView;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.shop.Shop;
import com.m1248.android.model.shop.ShopTemplate;
import com.tmall.ultraviewpager.UltraViewPager;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;

public class ShopTemplateListActivityV2 extends MBaseActivity
    implements ViewPager.OnPageChangeListener, ShopTemplateAdapter.OnTemplateClickListener,
    ShopTemplateListView {
  public static final String EXTRA_DATA = "key_data";
  private static final int REQUEST_SELECT_TEMPLATE = 1;
  /**
   * Not bound through BindView; init looks it up with findViewById.
   */
  UltraViewPager viewPager;
  private ShopTemplateAdapter adapter;
  private Shop shop;
  @BindView(R.id.tv_template_title) TextView title;
  @BindView(R.id.tv_use) TextView use;

  @Override protected int getActionBarCustomView() {
    return R.layout.toolbar_simple_back_with_right_text;
  }

  @NonNull @Override public MvpPresenter createPresenter() {
    return newPresenter();
  }

  @NonNull public ShopTemplateListPresenter newPresenter() {
    return new ShopTemplateListPresenterImpl();
  }

  @Override protected boolean hasBackButton() {
    return true;
  }

  @Override protected int getLayoutRes() {
    return R.layout.activity_shop_template_list_v2;
  }

  @Override protected void init(Bundle savedInstanceState) {
    shop = getIntent().getParcelableExtra(EXTRA_DATA);
    setActionBarTitle("商城模板");
    setActionBarRight("查看商城");
    viewPager = (UltraViewPager) findViewById(R.id.view_pager);
    viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
    adapter = new ShopTemplateAdapter(this);
    // An empty adapter gives the pager something to show before the templates arrive.
    ArrayList<ShopTemplate> templates = new ArrayList<>();
    adapter.setTemplates(templates);
    viewPager.setAdapter(adapter);
    viewPager.setMultiScreen(0.7f);
    viewPager.setItemRatio(1.0d);
    viewPager.setPageTransformer(false, new ScalePageTransformer());
    viewPager.initIndicator();
    viewPager.getIndicator()
        .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
        .setFocusColor(getResources().getColor(R.color.main_orange))
        .setNormalColor(getResources().getColor(R.color.gray))
        .setMargin(0, 0, 0, (int) KeyboardUtils.dpToPx(12))
        .setRadius(
            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    viewPager.getIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    viewPager.getIndicator().build();
    // With looping on, pager positions are reduced modulo getCount before any template lookup.
    viewPager.setInfiniteLoop(true);
    viewPager.setOnPageChangeListener(this);
    refresh(true);
  }

  @Override protected void onActionRightClick(View customView) {
    super.onActionRightClick(customView);
    Shop shop = Application.getShop();
    if (shop == null) return;
    // A state of -1 shows the WeChat binding tip, 1 opens the shop's page, and any other value
    // does nothing.
    int state = ((ShopTemplateListPresenter) presenter).checkWechatAuthorized();
    if (state == -1) {
      new CustomDialog.CustomDialogBuilder(this).setMessageResId(R.string.not_bind_wechat_tip)
          .setNegativeButton(R.string.ok, null)
          .show();
    } else if (state == 1) {
      ActivityNavigator.openShopH5(this, shop.getId());
    }
  }

  @Override protected void requestData(int page, boolean isRefresh, boolean showPageLoading) {
    super.requestData(page, isRefresh, showPageLoading);
    ((ShopTemplateListPresenter) presenter).loadSystemTemplates(isRefresh);
    ((ShopTemplateListPresenter) presenter).loadAccountInfo();
  }

  /**
   * The template applied to the shop. It comes from the list result and is replaced by whatever
   * the info screen saves.
   */
  private ShopTemplate currentTemplate;

  @Override public void showTemplateList(GetShopTemplateListResult result) {
    currentTemplate = result.getCurrentTemplate();
    // A new adapter is set instead of updating the old one, so the pager rebuilds its pages.
    adapter = new ShopTemplateAdapter(this);
    adapter.setTemplates(result.getSystemTemplates());
    viewPager.setAdapter(adapter);
    // index stops at the position of the template whose code equals the current one.
    int index = 0;
    for (ShopTemplate template : result.getSystemTemplates()) {
      if (currentTemplate != null && template.getTemplateCode()
          .equals(currentTemplate.getTemplateCode())) {
        break;
      }
      index++;
    }
    viewPager.setCurrentItem(index);
  }

  private void updateUseButton(int index) {
    // Example: with 5 templates and pager position 7, 7 % 5 = 2 picks the third template.
    ShopTemplate current = adapter.getTemplate(index % adapter.getCount());
    title.setText(current.getName());
    if (currentTemplate != null && currentTemplate.getTemplateCode()
        .equals(current.getTemplateCode())) {
      use.setText("正在使用");
      use.setTextColor(getResources().getColor(R.color.main_orange));
      use.setBackgroundResource(R.drawable.btn_orange_round_border_big_selector_t);
      use.setVisibility(View.VISIBLE);
    } else {
      use.setText("立即使用");
      use.setTextColor(getResources().getColor(R.color.text_dark));
      use.setBackgroundResource(R.drawable.btn_gray_round_border_big_selector_t);
      // INVISIBLE hides the button but keeps its space in the layout.
      use.setVisibility(View.INVISIBLE);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      if (requestCode == REQUEST_SELECT_TEMPLATE) {
        // Reads the extra with the info screen's key, which has the same value as EXTRA_DATA here.
        ShopTemplate template = data.getParcelableExtra(ShopTemplateInfoActivityV2.EXTRA_DATA);
        if (template != null) {
          currentTemplate = template;
          // Refreshes the title and button for the visible page against the newly saved template.
          updateUseButton(viewPager.getCurrentItem());
          Intent intent = new Intent();
          intent.putExtra(EXTRA_DATA, template);
          setResult(RESULT_OK, intent);
        }
      }
    }
  }

  @Override public void onPageSelected(int i) {
    updateUseButton(i);
  }

  @OnClick(R.id.tv_use) void clickUse() {
    int current = viewPager.getCurrentItem();
    // The use button opens the page in the middle, using the same modulo lookup as
    // updateUseButton.
    onTemplateClick(adapter.getTemplate(current % adapter.getCount()));
  }

  @Override public void onTemplateClick(ShopTemplate template) {
    if (template != null) {
      // For the template in use, the applied background and product style are copied onto the
      // system copy, so the info screen shows the shop's settings; the info screen copies the
      // components itself.
      if (currentTemplate != null && currentTemplate.getTemplateCode()
          .equals(template.getTemplateCode())) {
        template.setBgTop(currentTemplate.getBgTop());
        template.setProductListStyle(currentTemplate.getProductListStyle());
      }
      ActivityNavigator.openShopTemplateInfo(this, shop, template, currentTemplate,
          REQUEST_SELECT_TEMPLATE);
    }
  }

  @Override public void onPageScrolled(int i, float v, int i1) {

  }

  @Override public void onPageScrollStateChanged(int i) {

  }

  /**
   * 缩放显示页
   */
  class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.7f;

    private static final float MAX_ROTATION_DEGREES = 30.0f;

    /**
     * Example: position 0 (centered) gives scale 1.0, ±0.5 gives 0.85 and ±1 gives 0.7. Pages past
     * +1 fall in neither branch and keep their last scale.
     */
    @Override public void transformPage(View view, float position) {

      final float normalizedPosition = 1 - Math.abs(position);
      float scale = normalizedPosition * (1 - MIN_SCALE) + MIN_SCALE;
      final float rotation = MAX_ROTATION_DEGREES * Math.abs(position);

      if (position <= 0f) {

        view.setScaleX(scale);
        view.setScaleY(scale);
      } else if (position <= 1f) {

        view.setScaleX(scale);
        view.setScaleY(scale);
      }
    }
  }
}
