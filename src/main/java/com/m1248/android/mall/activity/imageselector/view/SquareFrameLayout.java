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
		// The width spec serves as the height spec too, so the children are measured to the square
		// they are laid out in; the height spec never affects the final size.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); // make height and width square
	}
}
