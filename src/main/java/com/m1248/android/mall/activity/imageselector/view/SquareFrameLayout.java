package com.m1248.android.mall.activity.imageselector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Custom frame layout. <br/>
 * Make height and width square.
 * 
 */
public class SquareFrameLayout extends FrameLayout {
	
	public SquareFrameLayout(Context context) {
		super(context);
	}
	
	public SquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Super measures first so getMeasuredWidth holds this pass's width. That width is then
		// reused as the height, so the height spec never affects the final size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); // make height and width square
	}
}
