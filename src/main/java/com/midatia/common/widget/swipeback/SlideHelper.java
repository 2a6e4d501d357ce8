/*
 * Wraps an activity's existing window content in a sliding layout. Dragging the content away
 * reveals a scaled preview image and shifts the page beneath, which is looked up in
 * SlideViewKeeper. The activity finishes once the panel is fully slid. setupSlideBack reparents
 * the decor view's first child, and makeWindowTransparent clears the window backgrounds so that
 * whatever lies beneath can show. The translucent-conversion methods call hidden Activity methods
 * by reflection and silently ignore any failure.
 */
package com.midatia.common.widget.swipeback;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.midatia.common.R;
import com.midatia.common.kit.util.KeyboardUtils;

import java.lang.reflect.Method;

/**
 * 滑动返回助手
 * 
 */
public class SlideHelper {

    private static final String TAG = "SlideHelper";

    /**
     * 缩放的最小比率
     */
    private static final float MIN_SCALE = 0.85f;

    /**
     * When false, a title layout is inflated into content_view ahead of the moved content.
     */
    private boolean hasTitle = true;

    /**
     * -1 selects the default title layout.
     */
    private int titleResId = -1;

    /**
     * Set in initSlideLayout as half the width lost by scaling to MIN_SCALE. For a 1080 px screen:
     * 1080 * 0.15 / 2 = 81 px.
     */
    private float maxTranslationX;

    private View previewView;
    private SlidingLayout slidingLayout;
    private Activity mActivity;

    public SlideHelper(Activity activity) {
        this.mActivity = activity;
    }

    public void startAnimForActivity() {
        SlideViewKeeper.getSecondTopView();
    }

    /**
     * 设置窗口透明，使得显示滑动效果
     */
    public void makeWindowTransparent() {
        // A ColorDrawable with color 0 is fully transparent.
        mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        mActivity.getWindow().getDecorView().setBackgroundDrawable(null);
    }

    /**
     * 设置滚动返回
     */
    public void setupSlideBack() {
        // The layout is wrapped first; the translucency conversion follows.
        initSlideLayout(mActivity);
        convertFromTranslucent();
    }

    private void initSlideLayout(final Activity activity) {
        View parent = LayoutInflater.from(activity).inflate(R.layout.midatia_swipe_back_slide_layout, null);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        maxTranslationX = dm.widthPixels * (1 - MIN_SCALE) / 2.0f;

        previewView = parent.findViewById(R.id.iv_preview);
        // The activity reads the flag that IntentUtils put on its intent. If the status bar is
        // translucent and the flag is false, the preview is padded down by the status bar height.
        boolean hasActionbarPreview = activity.getIntent().getBooleanExtra(IntentUtils.ACTION_BAR_KEY, false);
        if (KeyboardUtils.isStatusBarTranslucent(activity) && !hasActionbarPreview) {
            int statusHeight = KeyboardUtils.getStatusBarHeight();
            previewView.setPadding(0, statusHeight, 0, 0);
        }

        FrameLayout contentView = (FrameLayout) parent.findViewById(R.id.content_view);
        if (!hasTitle) {
            inflater.inflate(-1 == this.titleResId ? R.layout.midatia_swipe_back_title_layout : this.titleResId,
                    contentView);
        }

        TypedArray array = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
        int background = array.getResourceId(0, 0);
        array.recycle();

        // 将原内容移入滑动布局中
        ViewGroup decorChild = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup decorChild2 = (ViewGroup) decorChild.getChildAt(0);
        decorChild2.setBackgroundResource(background);
        // The child must leave the decor view first, because a view can have only one parent;
        // addView would throw otherwise.
        decorChild.removeView(decorChild2);
        contentView.addView(decorChild2, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        decorChild.addView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        slidingLayout = (SlidingLayout) parent.findViewById(R.id.slide_layout);
        slidingLayout.setShadowResource(R.drawable.midatia_sliding_back_shadow);
        // A fade color of 0 leaves the revealed preview undimmed.
        slidingLayout.setSliderFadeColor(0);
        slidingLayout.setPanelSlideListener(new SlidingLayout.PanelSlideListener() {

            @Override
            @TargetApi(11)
            public void onPanelSlide(View panel, float slideOffset) {
                int fixedSdkVersion = Build.VERSION.SDK_INT;
                if (slideOffset <= 0) {
                    if (fixedSdkVersion >= 11) {

                        previewView.setScaleX(MIN_SCALE);
                        previewView.setScaleY(MIN_SCALE);
                    } else {
                        previewView.setScaleX(MIN_SCALE);
                        previewView.setScaleY(MIN_SCALE);
                    }

                    View second;
                    if ((second = SlideViewKeeper.getSecondTopView()) != null) {
                        second.setTranslationX(0);
                    }

                } else if (slideOffset < 1) {
                    float scale = MIN_SCALE + (1 - MIN_SCALE) * Math.abs(slideOffset);
                    if (fixedSdkVersion >= 11) {
                        previewView.setAlpha(slideOffset);
                        previewView.setTranslationX(maxTranslationX * (1 - slideOffset));
                        previewView.setScaleX(scale);
                        previewView.setScaleY(scale);

                    } else {
                        previewView.setAlpha(slideOffset);
                        previewView.setTranslationX(maxTranslationX * (1 - slideOffset));
                        previewView.setScaleX(scale);
                        previewView.setScaleY(scale);
                    }

                    View second;
                    if ((second = SlideViewKeeper.getSecondTopView()) != null) {
                        // The page beneath is shifted left by up to a quarter of its width, and it
                        // reaches zero as the offset reaches 1. For a width of 1080 and offset
                        // 0.5, the shift is -270 * 0.5 = -135 px.
                        int translationMaxX = (int) (second.getWidth() * 0.25f);
                        second.setTranslationX(-translationMaxX * (1 - slideOffset));
                    }
                } else {

                    if (fixedSdkVersion >= 11) {
                        previewView.setScaleX(1f);
                        previewView.setScaleY(1f);
                        previewView.setAlpha(1f);
                        previewView.setTranslationX(0);
                    } else {
                        previewView.setTranslationX(0);
                    }
                    View second;
                    if ((second = SlideViewKeeper.getSecondTopView()) != null) {
                        second.setTranslationX(0);
                    }

                    // The slide has already animated the exit, so overridePendingTransition(0, 0)
                    // suppresses the default finish animation.
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }

            }
        });

        // The preview comes from the intent's byte array. If it is missing or empty, or if
        // decoding returns null, the preview just gets a transparent background and no image.
        byte[] bitmapData = activity.getIntent().getByteArrayExtra(IntentUtils.PREVIEW_IMAGE_KEY);
        if (bitmapData != null && bitmapData.length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
            if (bitmap != null) {
                ((ImageView) previewView).setImageBitmap(bitmap);
                if (Build.VERSION.SDK_INT >= 11) {

                    previewView.setScaleX(MIN_SCALE);
                    previewView.setScaleY(MIN_SCALE);
                } else {
                    previewView.setScaleX(MIN_SCALE);
                    previewView.setScaleY(MIN_SCALE);
                }
            } else {
                previewView.setBackgroundResource(android.R.color.transparent);
            }
        } else {
            previewView.setBackgroundResource(android.R.color.transparent);
        }
    }

    public void convertFromTranslucent() {
        try {
            // Runs only below API 19. Any reflective failure is swallowed by the empty catch.
            if (Build.VERSION.SDK_INT < 19) {

                Method m = Activity.class.getDeclaredMethod("convertFromTranslucent");
                m.setAccessible(true);
                m.invoke(mActivity, (Object[]) null);
            }

        } catch (Throwable t) {
        }
    }

    @SuppressWarnings("unchecked")
    public void convertToTranslucent() {
        try {
            Class<Object> translucentConversionListenerClazz = null;
            // Picks Activity's nested class whose simple name contains the listener name; if
            // several match, the last one wins. The method is then invoked with a single null
            // listener argument.
            Class<Object>[] classes = (Class<Object>[]) Activity.class.getDeclaredClasses();
            for (Class<Object> clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method m = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
            m.setAccessible(true);
            m.invoke(mActivity, new Object[] { null });
        } catch (Throwable t) {
        }
    }

    /**
     * Returns false if setupSlideBack has not yet created the sliding layout.
     */
    public boolean openSlidingPane() {
        if (this.slidingLayout != null) {
            return this.slidingLayout.openPane();
        }
        return false;
    }

}
