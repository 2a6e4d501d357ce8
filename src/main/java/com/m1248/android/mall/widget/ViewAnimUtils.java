/*
 * Static helpers that switch which of a few views is visible, either at once or with alpha and
 * translation animations. After an animated hide they restore alpha, and translation where it was
 * used, so the hidden view can later be shown at full opacity in place. dpToPx converts the slide
 * distance to pixels.
 */
package com.m1248.android.mall.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public class ViewAnimUtils {

    /**
     * Hides both hide views before showing showView; each null argument is skipped despite the
     * annotations.
     */
    public static void showOnly(@NonNull View showView, View hideView1, @NonNull View hideView2) {
        if (null != hideView1) {
            hideView1.setVisibility(View.GONE);
        }
        if (null != hideView2) {
            hideView2.setVisibility(View.GONE);
        }
        if (null != showView) {
            showView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fades fadeIn to full alpha and fadeOut to zero together over 200 ms, making fadeIn visible
     * at the start and fadeOut gone at the end; without fadeIn, fadeOut is hidden at once.
     */
    public static void crossFade(@NonNull final View fadeOut, View hideView, final View fadeIn) {
        if (null != hideView) {
            hideView.setVisibility(View.GONE);
        }
        if (null != fadeIn) {
            AnimatorSet animatorSet = new AnimatorSet();
            // A single target value animates from the view's current alpha, so a fadeIn already at
            // alpha 1 simply appears.
            final ObjectAnimator inAnim = ObjectAnimator.ofFloat(fadeIn, "alpha", 1);
            ObjectAnimator outAnim = ObjectAnimator.ofFloat(fadeOut, "alpha", 0);
            animatorSet.playTogether(inAnim, outAnim);
            animatorSet.setDuration(200);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (null != fadeIn) {
                        fadeIn.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (null != fadeOut) {
                        fadeOut.setVisibility(View.GONE);
                        // Alpha is reset to 1 after the view is gone so a later plain
                        // setVisibility(VISIBLE) does not show it transparent.
                        fadeOut.setAlpha(1f);
                    }
                }
            });
            animatorSet.start();
        } else if (null != fadeOut) {
            fadeOut.setVisibility(View.GONE);
            fadeOut.setAlpha(1f);
        }
    }
    /**
     * If fadeIn is already visible, the other views are hidden with no animation. Otherwise, over
     * 500 ms, fadeIn rises from 40 dp below while fading in and fadeOut rises 40 dp while fading
     * out. If fadeIn or fadeOut is null, the views switch instantly.
     */
    public static void animateSwitch(@NonNull View hideView, @NonNull final View fadeOut, final View fadeIn, @NonNull View extraView) {
        if (null != fadeIn && View.VISIBLE == fadeIn.getVisibility()) {
            if (null != extraView) {
                extraView.setVisibility(View.GONE);
            }
            if (null != fadeOut) {
                fadeOut.setVisibility(View.GONE);
            }
            hideView.setVisibility(View.GONE);
        } else {
            if (null != extraView) {
                extraView.setVisibility(View.GONE);
            }
            AnimatorSet animatorSet = new AnimatorSet();
            if (null != fadeIn && null != fadeOut) {
                final ObjectAnimator inAnim = ObjectAnimator.ofFloat(fadeIn, "alpha", 0, 1);
                final ObjectAnimator inTrans = ObjectAnimator.ofFloat(fadeIn, "translationY", dpToPx(fadeOut.getContext(), 40), 0);
                ObjectAnimator outAnim = ObjectAnimator.ofFloat(fadeOut, "alpha", 1, 0);
                ObjectAnimator outTrans = ObjectAnimator.ofFloat(fadeOut, "translationY", 0, -dpToPx(fadeOut.getContext(), 40));
                animatorSet.playTogether(inAnim, inTrans, outAnim, outTrans);
                animatorSet.setDuration(500);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        fadeIn.setTranslationY(0);
                        fadeOut.setTranslationY(0);
                        fadeIn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Restores fadeOut's alpha and both translations so the next switch starts
                        // from neutral positions.
                        fadeOut.setVisibility(View.GONE);
                        fadeOut.setAlpha(1f);
                        fadeIn.setTranslationY(0f);
                        fadeOut.setTranslationY(0f);
                    }
                });
                animatorSet.start();
            } else {
                if (null != fadeIn) {
                    fadeIn.setVisibility(View.VISIBLE);
                }
                if (null != fadeOut) {
                    fadeOut.setVisibility(View.GONE);
                }
                if (null != extraView) {
                    extraView.setVisibility(View.GONE);
                }
                hideView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 15 dp at density 1.5 is 22.5, plus
     * 0.5 gives 23.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
