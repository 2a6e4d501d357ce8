/*
 * Draws the drawable through an image matrix so that it is scaled up to cover the view when it is
 * smaller than the view in either dimension, then centred horizontally and pinned to the top edge.
 * The matrix is recomputed in setFrame each time the view's bounds are assigned, so the result
 * depends on a drawable already being set at layout time.
 */
package com.m1248.android.mall.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * description: 图片小于控件时放大铺满，水平居中、顶部对齐显示
 */
public class BottomCropImage extends ImageView {

    public BottomCropImage(Context context) {
        super(context);
        setup();
    }

    public BottomCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BottomCropImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void setup() {
        // Only the last scale type stays in effect; MATRIX is what lets the matrix built in
        // setFrame control drawing.
        setScaleType(ScaleType.CENTER_CROP);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        float frameWidth = r - l;
        float frameHeight = b - t;
        if (getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }
        float bitmapWidth = getDrawable().getIntrinsicWidth();
        float bitmapHeight = getDrawable().getIntrinsicHeight();
        float scale = 1;
        // Scale stays 1 unless the frame exceeds the image in width or height, and taking the
        // larger ratio makes both sides cover the frame: a 300x400 frame with a 200x200 image
        // gives max(1.5, 2) = 2.
        if (frameWidth > bitmapWidth || frameHeight > bitmapHeight) {
            scale = Math.max(frameWidth / bitmapWidth, frameHeight / bitmapHeight);
        }
        // Only the width is needed, for the horizontal offset: in that example the 400-wide image
        // is shifted by (300-400)/2 = -50, cropping 50 px from each side, while y stays 0.
        bitmapWidth = scale * bitmapWidth;
        Matrix m = getImageMatrix();
        m.setScale(scale, scale, 0, 0);
        //image居中显示
        m.postTranslate((frameWidth - bitmapWidth) / 2, 0);
        setImageMatrix(m);
        return super.setFrame(l, t, r, b);
    }
}
