/*
 * Clickable text span that draws its text in a fixed blue and, when tapped, calls
 * ActivityNavigator.openUserContract with the view's context and the protocol_title string as
 * title.
 */
package com.m1248.android.mall.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.m1248.android.mall.R;

public class ProtocolSpan extends ClickableSpan {
	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setColor(Color.parseColor("#1F78CF"));// 。文字颜色定自己
	}

	@Override
	public void onClick(View widget) {
		ActivityNavigator.openUserContract(widget.getContext(), widget
				.getContext().getString(R.string.protocol_title));
	}

}
