/*
 * Draws a two-state switch as a rounded track with a white thumb and flips it on click through
 * toggle. toggle checks the enabled flag and the interrupt listener, then setChecked stores the
 * new state, repaints and tells the change listener. The checked field is the one state read by
 * isChecked, toggle and onDraw, so a vetoed toggle leaves the picture and both listeners
 * untouched.
 */
package com.m1248.android.mall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A click toggles it unless the
 * interrupt listener vetoes the change.
 */
public class SwitchButton extends View implements Checkable {

    private boolean checked;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnCheckedInterruptListener onCheckedInterruptListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value returns early, so there is no redraw and no callback; the change
        // listener hears only real changes, including those made from code.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    /**
     * Asks the interrupt listener first, with the state before the change; true keeps the state.
     */
    @Override
    public void toggle() {
        // A disabled switch ignores toggle outright, and the interrupt listener is not asked.
        if (!isEnabled()) {
            return;
        }
        if (onCheckedInterruptListener != null && onCheckedInterruptListener.onInterrupt(this, checked)) {
            return;
        }
        setChecked(!checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public void setOnCheckedInterruptListener(OnCheckedInterruptListener listener) {
        this.onCheckedInterruptListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 50 by 30 dp; resolveSize uses an exact spec as given and caps at an at-most
        // spec, e.g. at density 2 it wants 100 by 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        // Disabled wins over checked: a disabled switch is light grey in either state, otherwise
        // green when checked and grey when not.
        paint.setColor(!isEnabled() ? Color.LTGRAY : checked ? Color.rgb(0x4c, 0xd9, 0x64) : Color.rgb(0xdd, 0xdd, 0xdd));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The thumb sits 2 px inside the track edge, centred half the height in from the left when
        // off or from the right when on; e.g. 100 by 60 px gives radius 28 at x 30 or x 70.
        float radius = h / 2 - 2;
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, radius, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton buttonView, boolean isChecked);
    }

    /**
     * Returns true to keep the switch as it is.
     */
    public interface OnCheckedInterruptListener {
        boolean onInterrupt(SwitchButton buttonView, boolean isChecked);
    }
}
