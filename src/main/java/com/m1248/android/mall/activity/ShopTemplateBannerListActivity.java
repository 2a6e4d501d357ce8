/*
 * Lets the shop owner pick the template's image-ad style: none, a scrolling banner or two
 * side-by-side images. The template arrives as a parcelable extra; the first component's style (0,
 * 10 or 30) marks which row shows as in use and whether the preview banner and two-column images
 * get data. Choosing none returns RESULT_OK at once with no data. The other two choices open an
 * editor activity with the template, and a RESULT_OK carrying a component is forwarded as this
 * screen's result before it closes.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.AdPagerAdapter;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.model.shop.ShopTemplate;
import com.m1248.android.model.shop.TemplateComponent;
import com.m1248.android.model.shop.TemplateImage;
import com.tmall.ultraviewpager.UltraViewPager;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;

public class ShopTemplateBannerListActivity extends MBaseActivity implements AdPagerAdapter.OnAdClickListener {
    public static final String KEY_DATA = "key_data";
    private ShopTemplate template;

    @BindView(R.id.tv_using_none)
    TextView mTvUsingNone;
    @BindView(R.id.tv_using_banner)
    TextView mTvUsingBanner;
    @BindView(R.id.tv_using_two)
    TextView mTvUsingTwo;

    //banner
    @BindView(R.id.view_pager)
    UltraViewPager mBannerViewPager;
    //two image
    @BindView(R.id.iv_two_left)
    ImageView mIvTwoLeft;
    @BindView(R.id.iv_two_right)
    ImageView mIvTwoRight;
    //none banner
    @BindView(R.id.empty_banner)
    View emptyBanner;

    /**
     * Tells onActivityResult which editor returned; both codes are handled the same way.
     */
    private static final int REQUEST_BANNER = 1;
    private static final int REQUEST_TWO = 2;

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_banner_list;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * init may have started auto-scroll on the pager, so it is stopped on destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBannerViewPager.disableAutoScroll();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The template extra must be present: every later step dereferences it without a null
        // check.
        template = getIntent().getParcelableExtra(KEY_DATA);
        setActionBarTitle("图片广告");
        // With no components the style stays 0, so the none row is marked as in use.
        int style = 0;
        if (template.getComponents() != null && template.getComponents().size() > 0)
            style = template.getComponents().get(0).getStyle();
        // Each row is marked with the orange "in use" label only when its style value matches; the
        // others show the light "use now" label.
        mTvUsingNone.setText(style == 0 ? "正在使用" : "立即使用");
        mTvUsingNone.setTextColor(getResources().getColor(style == 0 ? R.color.main_orange : R.color.text_light));
        mTvUsingBanner.setText(style == 10 ? "正在使用" : "立即使用");
        mTvUsingBanner.setTextColor(getResources().getColor(style == 10 ? R.color.main_orange : R.color.text_light));
        mTvUsingTwo.setText(style == 30 ? "正在使用" : "立即使用");
        mTvUsingTwo.setTextColor(getResources().getColor(style == 30 ? R.color.main_orange : R.color.text_light));
        //setup banner
        AdPagerAdapter adPagerAdapter = new AdPagerAdapter(this, new ArrayList<>());
        // The preview banner only gets images when the first component is the banner style (10);
        // otherwise the adapter stays empty.
        if (template.getComponents() != null && template.getComponents().size() > 0 && template.getComponents().get(0).getStyle() == 10) {
            adPagerAdapter.setAds(template.getComponents().get(0).getList());
        }
        mBannerViewPager.setAdapter(adPagerAdapter);
        mBannerViewPager.initIndicator();
        mBannerViewPager.getIndicator().setIndicatorPadding((int) KeyboardUtils.dp2px(KeyboardUtils.dp2px(3)))
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(getResources().getColor(R.color.main_orange))
                .setNormalColor(getResources().getColor(R.color.gray))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        mBannerViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mBannerViewPager.getIndicator().setMargin(0, 0, 0, (int) KeyboardUtils.dp2px(6));
        mBannerViewPager.getIndicator().build();
        // Looping and a 2000 ms auto-scroll are turned on only for two or more ads; one or zero
        // ads get a still pager.
        if (adPagerAdapter.getCount() > 1) {
            mBannerViewPager.setInfiniteLoop(true);
            mBannerViewPager.setAutoScroll(2000);
        } else {
            mBannerViewPager.setInfiniteLoop(false);
            mBannerViewPager.disableAutoScroll();
        }
        // The empty placeholder replaces the pager only when there are no ads at all.
        emptyBanner.setVisibility(adPagerAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        // Tapping the preview opens the banner editor, the same as tapping the banner row or
        // onAdClick.
        mBannerViewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBanner();
            }
        });
        // Banner height is the screen width minus 32dp, divided by a fixed constant: on a
        // 1080px-wide screen where 32dp is 96px, (1080 - 96) / 2.4615386 gives 399px.
        int height = (int) ((int) (KeyboardUtils.getScreenWidth() - KeyboardUtils.dp2px(32)) / 2.4615386f);
        // The cast assumes the pager sits in a RelativeLayout; another parent type throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBannerViewPager.getLayoutParams();
        params.height = height;
        mBannerViewPager.setLayoutParams(params);
        // Each side image takes half the width left after 40dp: on a 1080px screen with 40dp as
        // 120px, width is 480px and height 480 / 1.2307693, about 390px.
        int width = (int) ((KeyboardUtils.getScreenWidth() - KeyboardUtils.dp2px(40)) / 2.0f);
        height = (int) (width / 1.2307693f);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) mIvTwoLeft.getLayoutParams();
        linearLayoutParams.height = height;
        mIvTwoLeft.setLayoutParams(linearLayoutParams);
        linearLayoutParams = (LinearLayout.LayoutParams) mIvTwoRight.getLayoutParams();
        linearLayoutParams.height = height;
        mIvTwoRight.setLayoutParams(linearLayoutParams);
        //load images
        ImageLoader.loadRoundedSized(mIvTwoLeft, "", 8, R.drawable.ad_banner_bg_with_image);
        ImageLoader.loadRoundedSized(mIvTwoRight, "", 8, R.drawable.ad_banner_bg_with_image);
        int i = 0;
        // Real images are loaded only when the first component is the two-column style (30).
        if (template.getComponents() != null && template.getComponents().size() > 0 && template.getComponents().get(0).getStyle() == 30) {
            for (TemplateImage item : template.getComponents().get(0).getList()) {
                if (i == 0) {
                    ImageLoader.loadRoundedSized(mIvTwoLeft, item.getImageUrl(), 8, R.drawable.ad_banner_bg_with_image);
                } else if (i == 1) {
                    ImageLoader.loadRoundedSized(mIvTwoRight, item.getImageUrl(), 8, R.drawable.ad_banner_bg_with_image);
                }
                i += 1;
            }
        }
    }

    /**
     * The screen uses no presenter logic, so a bare base presenter satisfies the MVP base class.
     */
    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @OnClick(R.id.rl_ad_none)
    void clickNone() {
        // No data is attached, so the caller gets RESULT_OK with no component for the none choice.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.rl_ad_banner)
    void clickBanner() {
        Intent intent = new Intent(this, ShopTemplateSetBannerADActivity.class);
        intent.putExtra(KEY_DATA, template);
        startActivityForResult(intent, REQUEST_BANNER);
    }

    @OnClick(R.id.ly_ad_two_column)
    void clickTwo() {
        Intent intent = new Intent(this, ShopTemplateSetTwoImageBannerActivity.class);
        intent.putExtra(KEY_DATA, template);
        startActivityForResult(intent, REQUEST_TWO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves this screen open and unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_BANNER: {
                // Only a result that carries a component closes this screen; the editor's own
                // result intent is passed on as this activity's result.
                TemplateComponent item = data.getParcelableExtra(KEY_DATA);
                if (item != null) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_DATA, item);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
            break;
            case REQUEST_TWO: {
                TemplateComponent item = data.getParcelableExtra(KEY_DATA);
                if (item != null) {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_DATA, item);
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
            break;
        }
    }

    /**
     * Ad taps route to the same banner editor as the row click.
     */
    @Override
    public void onAdClick() {
        clickBanner();
    }
}
