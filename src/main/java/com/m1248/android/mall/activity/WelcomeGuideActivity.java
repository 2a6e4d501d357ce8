/*
 * Runs the first-launch guide: a ViewPager of guide pages with a circle indicator and a
 * slide-and-fade page transformer, plus a register and sign-in button bar that fades in only on
 * the last page. init wires up the pager, indicator and listener, records in Application that the
 * guide was shown, and on API 21 and later loads one status bar color resource per page and
 * applies the current page's color. onPageSelected then toggles the button bar and recolors the
 * status bar as the user swipes. Both buttons open an account screen with the same request code,
 * and a RESULT_OK returned for it finishes the guide.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.GuidePagerAdapter;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.widget.AnimationEndListenerAdapter;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class WelcomeGuideActivity extends MBaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Sign-up and sign-in share this code, so onActivityResult cannot tell which screen returned.
     */
    private static final int REQUEST_CODE = 1;
    private GuidePagerAdapter pagerAdapter;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.ly_button)
    View lyButton;
    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * Holds color resource ids indexed by page position. It is filled only on API 21 and later,
     * and it needs at least as many entries as the pager has pages, because onPageSelected indexes
     * it by position.
     */
    private int[] guideColors;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        pagerAdapter = new GuidePagerAdapter(this);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(true, new SlideFadePageTransformer());
        indicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(this);
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.slow_show);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slow_hide);

        //记录启动标志为true
        Application.setGuideShown(true);

        //读取每一页对应的状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            TypedArray typedArray = getResources().obtainTypedArray(R.array.guide_temp_colors);
            final int MAX = typedArray.length();
            guideColors = new int[MAX];
            for (int i = 0; i < MAX; i++){
                final int resId = typedArray.getResourceId(i, 0);
                guideColors[i] = resId;
            }
            typedArray.recycle();

            // onPageSelected is not called for the page the pager starts on, so that page's color
            // is applied here.
            applyStatusBarColor(guideColors[mViewPager.getCurrentItem()]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the pager from calling back into this activity after it is
        // destroyed.
        mViewPager.removeOnPageChangeListener(this);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 4 pages, the bar shows only at position 3. The visibility checks stop an
        // animation from replaying when the bar is already in the target state.
        if (position == pagerAdapter.getCount() - 1) {
            if(lyButton.getVisibility()!= View.VISIBLE) {
                lyButton.setVisibility(View.VISIBLE);
                lyButton.startAnimation(showAnimation);
            }
        }else{
            if(lyButton.getVisibility()== View.VISIBLE) {
                // The bar becomes GONE only when the hide animation ends, so it stays on screen
                // while it fades out. The listener is set again on every hide.
                hideAnimation.setAnimationListener(new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        lyButton.setVisibility(View.GONE);
                    }
                });
                lyButton.startAnimation(hideAnimation);
            }
        }

        //调整状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            applyStatusBarColor(guideColors[position]);
        }
    }

    //更改状态栏颜色
    private void applyStatusBarColor(@ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Translucent bars are cleared and the system bar background flag is added, because
            // setStatusBarColor has no effect without that flag.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色，5.0以上才能设置
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(colorRes));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.tv_register)
    void clickRegister(){
        ActivityNavigator.openSignUp(this, REQUEST_CODE);
    }

    @OnClick(R.id.tv_sign_in)
    void clickSignIn(){
        ActivityNavigator.openSignIn(this, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            //登录或注册成功,则关闭该页面
            finish();
        }
    }

    /*
    * 界面滑动效果
    *
    * */
    public class SlideFadePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // position is the page's offset from the centered page, measured in page widths: 0 is
            // centered, -1 is fully off to the left and 1 is fully off to the right.
            int width = page.getWidth();

            final View background = page.findViewById(R.id.background);
            final View title = page.findViewById(R.id.tv_title);
            final View subTitle = page.findViewById(R.id.tv_sub_title);
            final View guide = page.findViewById(R.id.iv_guide);

            //下面代码设置移动时候的x轴响应代码
            if (0f <= position && position < 1f) {
                // Translating by width * -position cancels the pager's own scroll, so the page
                // frame stays still and only its children appear to move. Example: at position 0.5
                // on a 1080-pixel page, the page shifts by -540.
                page.setTranslationX(width * -position);
            }

            if (-1f < position && position < 0f) {
                page.setTranslationX(width * -position);
            }

            //下面设置背景，标题等控件的渐现动画
            if (position <= -1f || position >= 1f || position == 0f) {
                return;
            }

            if (background != null) {
                // Alpha falls linearly with distance: at position 0.5 or -0.5 the view is at half
                // opacity.
                background.setAlpha(1f - Math.abs(position));
            }
            if (title != null) {
                title.setTranslationX(width * position);
                title.setAlpha(1f - Math.abs(position));
            }
            if (subTitle != null) {
                // The subtitle moves 80% as far as the title and the guide image moves half as
                // far, which gives a parallax effect. At position 0.5 and width 1080, they shift
                // by 540, 432 and 270 pixels.
                subTitle.setTranslationX(width * position * 0.8f);
                subTitle.setAlpha(1f - Math.abs(position));
            }

            if (guide != null){
                // width / 2 is integer division, so a 1081-pixel page uses 540.
                guide.setTranslationX((width / 2) * position);
                guide.setAlpha(1f - Math.abs(position));
            }
        }
    }
}
