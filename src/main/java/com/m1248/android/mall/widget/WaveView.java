/*
 * Self-redrawing view that draws layered waves. Each onDraw rebuilds the wave paths from the
 * current phase, fills two of them with a vertical gradient, shifts the phase and schedules
 * another redraw 20 ms later, so the view keeps animating. An optional listener receives the first
 * wave's height at every sample point.
 */
package com.m1248.android.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {

	/**
	 * Turns on antialiasing and bitmap filtering on the canvas for every draw.
	 */
	private DrawFilter	drawFilter;
	private Path		wavePath1	= new Path();
	private Path		wavePath2	= new Path();
	private Path		wavePath3	= new Path();
	private Path		fillPath	= new Path();
	private Paint		paint1		= new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint		paint2, paint3, paint4;
	private float		phase;
	private Shader		shader;

	public WaveView(Context context, AttributeSet attrs) {
		super(context,attrs);
		paint1.setAntiAlias(true);
		paint1.setStyle(Paint.Style.FILL);
		paint1.setColor(Color.WHITE);
		paint1.setAlpha(200);
		paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint2.setAntiAlias(true);
		paint2.setStyle(Paint.Style.FILL);
		paint2.setColor(Color.WHITE);
		paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint3.setAntiAlias(true);
		paint3.setStyle(Paint.Style.FILL);
		paint3.setColor(Color.WHITE);
		paint3.setAlpha(150);
		paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint4.setAntiAlias(true);
		paint4.setStyle(Paint.Style.FILL);
		paint4.setColor(Color.GREEN);
		paint4.setAlpha(80);
		drawFilter = new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.setDrawFilter(drawFilter);
		wavePath1.reset();
		wavePath2.reset();
		wavePath3.reset();
		fillPath.reset();
		if (shader == null) {
			// Vertical gradient from white at the bottom to a translucent white at the top, shared
			// by three paints.
			LinearGradient gradient = new LinearGradient(0,getHeight(),0,0,
					new int[] { Color.WHITE, Color.parseColor("#10ffffff") },
					null,
					Shader.TileMode.REPEAT);
			paint1.setShader(gradient);
			paint2.setShader(gradient);
			paint3.setShader(gradient);
		}
		// Phase drops 0.05 rad per frame; a full cycle takes about 126 frames, roughly 2.5 s at 20
		// ms per frame.
		phase -= 0.05f;
		float w;
		// 2π divided by the width, so one full wave period spans the view's width.
		double w1 = 6.283185307179586 / getWidth();
		float y;
		float ay = 0.0F;
		wavePath1.moveTo(getLeft(),getBottom());
		wavePath2.moveTo(getLeft(),getBottom());
		wavePath3.moveTo(getLeft(),getBottom());
		fillPath.moveTo(getLeft(),getBottom());
		// Samples every 20 px up to and including the width; a width of 100 gives x = 0, 20, ...,
		// 100, six points.
		for (int i = 0; (float) i <= (float) getWidth(); i += 20) {
			// Each height lies between 0 and 76 px from the top; the second and third waves use
			// the same formula shifted by 10 and 20 rad.
			y = (float) (38D * Math.cos((float) i * w1 + phase) + 38D);
			ay = (float) (38D * Math.sin((float) i * w1 + phase) + 38D);
			w = (float) (38D * Math.cos((float) i * w1 + phase + 10D) + 38D);
			float yTwo = (float) (38D * Math.cos((float) i * w1 + phase + 20D) + 38D);
			float x = (float) i;
			wavePath1.lineTo(x,y);
			wavePath2.lineTo(x,w);
			wavePath3.lineTo(x,yTwo);
			// Called once per sample point, so many times per frame, with the first wave's height.
			if (waveListener != null) {
				waveListener.onWave(y);
			}
		}
		wavePath1.lineTo(getRight(),getBottom());
		wavePath2.lineTo(getRight(),getBottom());
		wavePath3.lineTo(getRight(),getBottom());
		fillPath.lineTo(getRight(),getBottom());
		canvas.drawPath(wavePath1,paint1);
		canvas.drawPath(wavePath2,paint2);
		// Schedules the next frame, which keeps onDraw running in a loop.
		postInvalidateDelayed(
				20
		);
	}

	private OnWaveListener waveListener;

	public void setOnWaveAnimationListener(OnWaveListener listener) {
		waveListener = listener;
	}

	public static interface OnWaveListener {

		void onWave(float y);
	}

}
