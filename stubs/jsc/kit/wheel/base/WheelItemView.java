// Stand-in for the JustinRoom wheel's WheelItemView (not served): a vertical wheel that shows the items'
// texts, scrolls with the finger (flings included) and snaps to the row in the middle, which is the
// selected index.
package jsc.kit.wheel.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

public class WheelItemView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final float rowHeight;
    private IWheel[] items = new IWheel[0];
    private int scrollOffset;
    private float lastY;
    private VelocityTracker velocityTracker;

    public WheelItemView(Context context) {
        this(context, null);
    }

    public WheelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
    }

    public void setItems(IWheel[] items) {
        this.items = items;
        scrollOffset = 0;
        invalidate();
    }

    public void setSelectedIndex(int index) {
        if (items.length > 0) {
            scrollOffset = (int) (Math.max(0, Math.min(items.length - 1, index)) * rowHeight);
            invalidate();
        }
    }

    public int getSelectedIndex() {
        return items.length == 0 ? 0 : Math.max(0, Math.min(items.length - 1, Math.round(scrollOffset / rowHeight)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int selected = getSelectedIndex();
        for (int i = 0; i < items.length; i++) {
            float y = centerY + i * rowHeight - scrollOffset;
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            textPaint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(items[i].getShowText(), getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
        textPaint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, textPaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int max = (int) (Math.max(0, items.length - 1) * rowHeight);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset = (int) Math.max(0, Math.min(max, scrollOffset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                scroller.fling(0, scrollOffset, 0, (int) -velocityTracker.getYVelocity(), 0, 0, 0, max);
                int target = Math.round(Math.round(scroller.getFinalY() / rowHeight) * rowHeight);
                scroller.forceFinished(true);
                scroller.startScroll(0, scrollOffset, 0, target - scrollOffset);
                velocityTracker.recycle();
                velocityTracker = null;
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
    }
}
