// Stand-in for HappyBubble's BubbleLayout (not served): a FrameLayout drawn as a rounded bubble of the
// set colour with an arrow on its top edge, pointing at arrowX.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int arrowSize;
    private int radius;
    private float arrowX = -1;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        arrowSize = (int) (8 * getResources().getDisplayMetrics().density);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad + arrowSize, pad, pad);
        paint.setColor(Color.WHITE);
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    /** Where the arrow points, in this layout's x; the middle when not set. */
    void setArrowX(float x) {
        arrowX = x;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = arrowX < 0 ? getWidth() / 2f : Math.max(radius + arrowSize, Math.min(getWidth() - radius - arrowSize, arrowX));
        path.reset();
        path.addRoundRect(new RectF(0, arrowSize, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        path.moveTo(x - arrowSize, arrowSize);
        path.lineTo(x, 0);
        path.lineTo(x + arrowSize, arrowSize);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
