package com.m1248.android.mall.widget;

import android.view.animation.Animation;

/**
 * A view Animation listener for callers that only care about the end of the animation.
 */
public abstract class AnimationEndListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
