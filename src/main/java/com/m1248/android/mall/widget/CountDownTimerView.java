/*
 * Displays a countdown as a day count followed by two-digit hour, minute and second groups, inside
 * an inflated layout whose views ButterKnife binds. The start methods turn a second count or a
 * pair of date strings into a CountDownTicker. The ticker rewrites the digit views every second
 * and calls the CountDownListener when less than a day is left and when time runs out. At most one
 * ticker is held at a time: every start cancels the previous one, and so does detaching from the
 * window. The remaining methods only restyle the bound views and can be called at any time after
 * construction.
 */
package com.m1248.android.mall.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.mall.R;
import com.midatia.common.kit.util.DateUtils;

public class CountDownTimerView extends LinearLayout {
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_hour_1)
    TextView mTvHour1;
    @BindView(R.id.tv_hour_2)
    TextView mTvHour2;
    @BindView(R.id.tv_minute_1)
    TextView mTvMinute1;
    @BindView(R.id.tv_minute_2)
    TextView mTvMinute2;
    @BindView(R.id.tv_second_1)
    TextView mTvSecond1;
    @BindView(R.id.tv_second_2)
    TextView mTvSecond2;
    @BindView(R.id.tv_dot_1)
    TextView mTvDot1;
    @BindView(R.id.tv_dot_2)
    TextView mTvDot2;
    @BindView(R.id.tv_prefix)
    TextView mTvPrefix;
    @BindView(R.id.tv_day_unit)
    TextView mTvDayUnit;
    @BindView(R.id.ly_hour)
    View lyHour;
    @BindView(R.id.ly_minute)
    View lyMinute;
    @BindView(R.id.ly_second)
    View lySecond;


    /**
     * This is null when no countdown is running; cancel and startCountDown keep it to at most one
     * live ticker.
     */
    private CountDownTicker countDownTicker;

    /**
     * The value is in milliseconds, so it can be compared directly with millisUntilFinished in
     * onTick.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000;
    public static final long ONE_MINUTE = 60 * 1000;
    public static final long ONE_HOUR = 60 * ONE_MINUTE;

    public interface CountDownListener {
        public void onOneDayLeft();

        public void onFinish();
    }

    private CountDownListener countDownListener;

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public CountDownTimerView(Context context) {
        super(context);
        init(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public CountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Binding must come after inflation, because the bound views only exist once the layout has
     * been inflated into this view.
     */
    private void init(Context context) {
        View view = inflate(context, R.layout.view_count_down_timer, this);
        setGravity(Gravity.CENTER);
        ButterKnife.bind(this, view);
    }

    /**
     * Cancelling here stops a running ticker from updating views that are no longer shown.
     */
    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    /**
     * The argument is in seconds. A zero or negative value cancels the old ticker and starts none,
     * so the digits keep whatever they last showed. For example, 90 becomes a 90000 ms ticker that
     * ticks every 1000 ms.
     */
    public void startCountDown(long second) {
        cancel();
        if (second > 0) {
            countDownTicker = new CountDownTicker(second * 1000);
            countDownTicker.start();
        }
    }

    public void startCountDownTo(String date) {
        startCountDownBetween(date, null);
    }

    /**
     * Both strings are parsed by DateUtils.parseDate. Passing now lets the difference come from
     * two supplied times instead of the device clock. Integer division drops partial seconds: a
     * gap of 1500 ms gives 1. A target already in the past gives a negative count, so no ticker
     * starts and the digits stay at the zeros set by reset.
     */
    public void startCountDownBetween(String to, String now) {
        reset();
        if (TextUtils.isEmpty(to)) return;

        long nowMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(now)) {
            nowMillis = DateUtils.parseDate(now).getTime();
        }
        long second = (DateUtils.parseDate(to).getTime() - nowMillis) / 1000;
        startCountDown(second);
    }

    /**
     * Only the digit text is zeroed; the day and day-unit visibility keep whatever the last tick
     * set.
     */
    private void reset() {
        mTvHour1.setText("0");
        mTvHour2.setText("0");
        mTvMinute1.setText("0");
        mTvMinute2.setText("0");
        mTvSecond1.setText("0");
        mTvSecond2.setText("0");
        mTvDay.setText("0");
    }

    /**
     * Every piece is set to 11 sp and the text_lightest colour, and the prefix is hidden. Later
     * calls to setTextSize, setTextColor or setPrefixVisible override these values.
     */
    public void applySmallTextSize() {
        setColorSize(mTvPrefix);

        setColorSize(mTvDay);
        setColorSize(mTvDayUnit);

        setColorSize(mTvHour1);
        setColorSize(mTvHour2);
        setColorSize(mTvDot1);

        setColorSize(mTvMinute1);
        setColorSize(mTvMinute2);
        setColorSize(mTvDot2);

        setColorSize(mTvSecond1);
        setColorSize(mTvSecond2);
        mTvPrefix.setVisibility(GONE);
    }

    public void setPrefix(String prefix) {
        mTvPrefix.setText(prefix);
    }

    public void setPrefixWithIcon(boolean withIcon, String prefix) {
        mTvPrefix.setText(prefix);
        // A resource id of 0 means no drawable, so passing false removes any clock icon already on
        // the prefix.
        mTvPrefix.setCompoundDrawablesWithIntrinsicBounds(withIcon ? R.mipmap.ic_count_down_timer_clock : 0, 0, 0, 0);
    }

    private void setColorSize(final TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.text_lightest));
        textView.setTextSize(11);
    }

    public void applyTextSize(TextView textView, int size) {
        textView.setTextSize(size);
    }

    /**
     * TextView.setTextSize(float) uses scaled-pixel units. All eleven text views are sized,
     * including the prefix, the day unit and both dots.
     */
    public void setTextSize(int size) {
        applyTextSize(mTvPrefix, size);
        applyTextSize(mTvDay, size);
        applyTextSize(mTvDayUnit, size);
        applyTextSize(mTvHour1, size);
        applyTextSize(mTvHour2, size);
        applyTextSize(mTvDot1, size);
        applyTextSize(mTvMinute1, size);
        applyTextSize(mTvMinute2, size);
        applyTextSize(mTvDot2, size);
        applyTextSize(mTvSecond1, size);
        applyTextSize(mTvSecond2, size);
    }

    /**
     * The argument is a colour resource id, resolved through the view's resources. Only the digit
     * views change; the unit and dots use setDotColor, and the prefix uses setPrefixColor.
     */
    public void setTextColor(int colorId) {
        mTvDay.setTextColor(getResources().getColor(colorId));

        mTvHour1.setTextColor(getResources().getColor(colorId));
        mTvHour2.setTextColor(getResources().getColor(colorId));

        mTvMinute1.setTextColor(getResources().getColor(colorId));
        mTvMinute2.setTextColor(getResources().getColor(colorId));
        mTvSecond1.setTextColor(getResources().getColor(colorId));
        mTvSecond2.setTextColor(getResources().getColor(colorId));
    }

    public void setDotColor(int colorId) {
        mTvDayUnit.setTextColor(getResources().getColor(colorId));
        mTvDot1.setTextColor(getResources().getColor(colorId));
        mTvDot2.setTextColor(getResources().getColor(colorId));
    }

    public void setPrefixColor(int colorId) {
        mTvPrefix.setTextColor(getResources().getColor(colorId));
    }

    /**
     * The background goes on the day text and on the three group containers, so each two-digit
     * pair shares one background.
     */
    public void setNumberBg(int resId) {
        mTvDay.setBackgroundResource(resId);
        lyHour.setBackgroundResource(resId);
        lyMinute.setBackgroundResource(resId);
        lySecond.setBackgroundResource(resId);
    }

    public void setPrefixVisible(boolean shown) {
        mTvPrefix.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * Clearing the field lets the next start build a fresh ticker, since a cancelled
     * CountDownTimer is not reused here.
     */
    public void cancel() {
        if (countDownTicker != null) {
            countDownTicker.cancel();
            countDownTicker = null;
        }
    }

    /**
     * This is an inner class so it can write the outer view's digit fields and reach
     * countDownListener.
     */
    class CountDownTicker extends CountDownTimer {
        /**
         * It starts at 0, so the one-day notice can only fire on a tick after the first one, when
         * the time falls from above a day to below it.
         */
        private long lastTickMillis;
        private long days;
        private long hours;
        private long minutes;
        private long seconds;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         */
        public CountDownTicker(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 90061000 ms gives l = 90061, which is 1 day, 1 hour, 1 minute and 1 second.
            // The hour digits become 0 and 1.
            long l = millisUntilFinished / 1000;
            // The test is strictly greater, so exactly 86400 s gives days 0 and hours 24, shown as
            // the digits 2 and 4.
            if (l > 24 * 60 * 60) {
                days = l / (24 * 60 * 60);
            } else {
                days = 0;
            }
            hours = (l - days * 24 * 60 * 60) / (60 * 60);
            minutes = (l - days * 24 * 60 * 60 - hours * 60 * 60) / 60;
            seconds = l - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;

            long hours1;
            long hours2;
            // Because days takes whole days first, hours stays at or below 24, and two digits are
            // always enough.
            if (hours >= 10) {
                hours1 = hours / 10;
                hours2 = hours % 10;
            } else {
                hours1 = 0;
                hours2 = hours;
            }

            long minutes1;
            long minutes2;
            if (minutes >= 10) {
                minutes1 = minutes / 10;
                minutes2 = minutes % 10;
            } else {
                minutes1 = 0;
                minutes2 = minutes;
            }

            long seconds1;
            long seconds2;
            if (seconds >= 10) {
                seconds1 = seconds / 10;
                seconds2 = seconds % 10;
            } else {
                seconds1 = 0;
                seconds2 = seconds;
            }

            // The day count and its unit are hidden once fewer than a full day remains.
            mTvDay.setVisibility(days > 0 ? VISIBLE : GONE);
            mTvDayUnit.setVisibility(days > 0 ? VISIBLE : GONE);
            mTvDay.setText(days + "");
            mTvHour1.setText(hours1 + "");
            mTvHour2.setText(hours2 + "");
            mTvMinute1.setText(minutes1 + "");
            mTvMinute2.setText(minutes2 + "");
            mTvSecond1.setText(seconds1 + "");
            mTvSecond2.setText(seconds2 + "");

            // notify once when the remaining time drops below one day
            if (lastTickMillis > ONE_DAY && millisUntilFinished < ONE_DAY) {
                if (countDownListener != null) {
                    countDownListener.onOneDayLeft();
                }
            }
            // The value is stored after the comparison, so each tick compares against the previous
            // tick's remaining time.
            lastTickMillis = millisUntilFinished;
        }

        @Override
        public void onFinish() {
            // The digits are zeroed before the listener runs, so the listener sees the finished
            // display.
            reset();
            if (countDownListener != null) {
                countDownListener.onFinish();
            }
        }
    }
}
