/*
 * Shows a bottom-anchored dialog with six wheel pickers for year, month, day, hour, minute and
 * second. All six wheels read and write one shared Calendar. The constructor parses an optional
 * "yyyy-MM-dd HH:mm:ss" string into that Calendar, builds the label arrays and adapters, and wires
 * each wheel's change and scroll-finished listeners. It then positions the wheels on the parsed
 * time or on the current time. A year or month change clamps the day and rebuilds the day wheel
 * through updateDays, because month length varies. On OK the Calendar goes to the listener, which
 * can keep the dialog open by returning false.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.StringWheelAdapter;
import com.m1248.android.mall.widget.wheel.OnWheelChangedListener;
import com.m1248.android.mall.widget.wheel.OnWheelScrollListener;
import com.m1248.android.mall.widget.wheel.WheelView;
import com.midatia.common.kit.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

public class SelectDateTimeDialog extends Dialog{

    @BindView(R.id.wheel_year)
    WheelView mWheelYear;
    @BindView(R.id.wheel_month)
    WheelView mWheelMonth;
    @BindView(R.id.wheel_day)
    WheelView mWheelDay;
    @BindView(R.id.wheel_hour)
    WheelView mWheelHour;
    @BindView(R.id.wheel_minute)
    WheelView mWheelMinute;
    @BindView(R.id.wheel_second)
    WheelView mWheelSecond;
    private StringWheelAdapter yearAdapter;
    private StringWheelAdapter monthAdapter;
    /**
     * Holds the year number for each year-wheel index, so index i holds 1900 + i, parallel to the
     * labels in yearAdapter.
     */
    private int[] yearValues;
    /**
     * Month wheel index 0..11 equals Calendar.MONTH directly, so reading or writing the month
     * needs no offset.
     */
    private static final String[] monthNames = {"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月",
            "10月", "11月", "12月"};
    /**
     * Replaced by updateDays whenever the month length may change, so the listeners read this
     * field instead of keeping an adapter of their own.
     */
    private StringWheelAdapter dayAdapter;
    /**
     * Holds the chosen date and time. Each wheel listener writes its own field here, and clickOk
     * hands this same instance to the listener. It starts at the current time.
     */
    Calendar calendar = Calendar.getInstance();
    private StringWheelAdapter hourAdapter;
    private StringWheelAdapter minuteAdapter;
    private StringWheelAdapter secondAdapter;
    private String[] hourValues;
    private String[] minuteValues;
    private String[] secondValues;
    /**
     * Non-null only when the constructor string parsed to a date; it decides whether the wheels
     * start on that date or on the current time.
     */
    Date selectedDate;
    private OnDateSelectedListener dateSelectedListener;

    /**
     * Delegates with theme 0; datetime may be null or empty, in which case the wheels start on the
     * current time.
     */
    public SelectDateTimeDialog(@NonNull Context context,@Nullable String datetime) {
        this(context, 0, datetime);
    }

    /**
     * All view setup happens in init, so the wheels are already positioned before the dialog is
     * shown.
     */
    public SelectDateTimeDialog(@NonNull Context context, @StyleRes int themeResId, String datetime) {
        super(context, R.style.Widget_Dialog_Bottom);
        init(context, datetime);
    }

    private void init(Context context, String datetime){
        // A null or empty string, or one for which parse returns null, leaves the calendar at the
        // current time.
        if (!TextUtils.isEmpty(datetime)){
            selectedDate = DateUtils.parse(datetime, "yyyy-MM-dd HH:mm:ss");
            if (selectedDate!=null){
                calendar.setTime(selectedDate);
            }
        }
        // Must come before setContentView, which init calls only at the very end.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_datetime, null);
        // Binds the six wheels and the cancel/OK clicks from the inflated view; this must happen
        // before any listener setup touches the wheel fields.
        ButterKnife.bind(this, view);

        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Saves the day and moves to day 1 before changing the year, so a 29 February is
                // not rolled into March by the year change. The saved day is then clamped to the
                // new month length, e.g. 29 becomes 28 in a non-leap year.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.YEAR, yearValues[mWheelYear.getCurrentItem()]);
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                updateDays(calendar);
                yearAdapter.setSelectedIndex(mWheelYear.getCurrentItem());
                monthAdapter.setSelectedIndex(mWheelMonth.getCurrentItem());
            }
        });
        mWheelYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                yearAdapter.setSelectedIndex(mWheelYear.getCurrentItem());
                monthAdapter.setSelectedIndex(mWheelMonth.getCurrentItem());
            }
        });

        mWheelYear.setWheelForeground(R.mipmap.wheel_val_2);
        Calendar nowCal = Calendar.getInstance();
        // The year range runs from 1900 to ten years past the current year. With current year N
        // there are N - 1889 entries, and year Y sits at index Y - 1900.
        int max = nowCal.get(Calendar.YEAR) + 10;
        int min = 1900;
        int yearLen = max - min + 1;
        String[] years = new String[yearLen];
        yearValues = new int[yearLen];
        for (int i = 0; i < yearLen; i++) {
            int value = min + i;
            years[i] = value + "年";
            yearValues[i] = value;
        }
        yearAdapter = new StringWheelAdapter(context, years, R.layout.list_cell_dialog_time, R.id.tv_value);
        yearAdapter.setItemTextSize(14);
        mWheelYear.setViewAdapter(yearAdapter);

        mWheelMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Uses the same day-1 guard as the year wheel. Going from a 31st to a 30-day month
                // saves 31, sets day 1, switches the month, then clamps to 30 instead of spilling
                // into the next month.
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, mWheelMonth.getCurrentItem());
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                updateDays(calendar);
                monthAdapter.setSelectedIndex(mWheelMonth.getCurrentItem());
            }
        });
        mWheelMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Rebuilds the day list once scrolling settles, so its length matches the month
                // now shown on the wheel.
                calendar.set(Calendar.MONTH, mWheelMonth.getCurrentItem());
                updateDays(calendar);
                monthAdapter.setSelectedIndex(mWheelMonth.getCurrentItem());
            }
        });
        mWheelMonth.setCyclic(false);
        mWheelMonth.setDrawShadows(true);
        mWheelMonth.setWheelForeground(R.mipmap.wheel_val_2);

        monthAdapter = new StringWheelAdapter(context, monthNames, R.layout.list_cell_dialog_time, R.id.tv_value);
        monthAdapter.setItemTextSize(14);
        mWheelMonth.setViewAdapter(monthAdapter);


        mWheelDay.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Day wheel index i is day i + 1, since the labels start at 1日.
                calendar.set(Calendar.DAY_OF_MONTH, mWheelDay.getCurrentItem()+1);
                dayAdapter.setSelectedIndex(mWheelDay.getCurrentItem());
            }
        });
        mWheelDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                dayAdapter.setSelectedIndex(mWheelDay.getCurrentItem());
            }
        });
        mWheelDay.setCyclic(false);
        mWheelDay.setDrawShadows(true);
        mWheelDay.setWheelForeground(R.mipmap.wheel_val_2);

        // Labels are zero-padded two-digit numbers with a unit suffix, e.g. index 5 becomes "05时".
        // For hours, minutes and seconds the index equals the Calendar value, so the listeners
        // write it back without an offset.
        hourValues = new String[24];
        for (int i=0 ; i < 24; i++){
            hourValues[i] = (i<10 ? ("0"+i) : (i+""))+"时";
        }

        minuteValues = new String[60];
        for (int i=0 ; i < 60; i++){
            minuteValues[i] = (i<10 ? ("0"+i) : (i+ ""))+"分";
        }

        secondValues = new String[60];
        for (int i=0 ; i < 60; i++){
            secondValues[i] = (i<10 ? ("0"+i) : (i+ ""))+"秒";
        }

        mWheelHour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // HOUR_OF_DAY maps index 0..23 onto the 24-hour clock, so no AM/PM handling is
                // needed.
                calendar.set(Calendar.HOUR_OF_DAY, mWheelHour.getCurrentItem());
                hourAdapter.setSelectedIndex(mWheelHour.getCurrentItem());
            }
        });
        mWheelHour.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                hourAdapter.setSelectedIndex(mWheelHour.getCurrentItem());
            }
        });
        mWheelHour.setWheelForeground(R.mipmap.wheel_val_2);

        hourAdapter = new StringWheelAdapter(context, hourValues, R.layout.list_cell_dialog_time, R.id.tv_value);
        hourAdapter.setItemTextSize(14);
        mWheelHour.setViewAdapter(hourAdapter);


        mWheelMinute.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                calendar.set(Calendar.MINUTE, mWheelMinute.getCurrentItem());
                minuteAdapter.setSelectedIndex(mWheelMinute.getCurrentItem());
            }
        });
        mWheelMinute.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                minuteAdapter.setSelectedIndex(mWheelMinute.getCurrentItem());
            }
        });
        mWheelMinute.setCyclic(false);
        mWheelMinute.setDrawShadows(true);
        mWheelMinute.setWheelForeground(R.mipmap.wheel_val_2);

        minuteAdapter = new StringWheelAdapter(context, minuteValues, R.layout.list_cell_dialog_time, R.id.tv_value);
        minuteAdapter.setItemTextSize(14);
        mWheelMinute.setViewAdapter(minuteAdapter);



        mWheelSecond.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                calendar.set(Calendar.SECOND, mWheelSecond.getCurrentItem());
                secondAdapter.setSelectedIndex(mWheelSecond.getCurrentItem());
            }
        });
        mWheelSecond.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                secondAdapter.setSelectedIndex(mWheelSecond.getCurrentItem());
            }
        });
        mWheelSecond.setCyclic(false);
        mWheelSecond.setDrawShadows(true);
        mWheelSecond.setWheelForeground(R.mipmap.wheel_val_2);

        secondAdapter = new StringWheelAdapter(context, secondValues, R.layout.list_cell_dialog_time, R.id.tv_value);
        secondAdapter.setItemTextSize(14);
        mWheelSecond.setViewAdapter(secondAdapter);

        if(selectedDate != null){
            // length - 10 - (N - Y + 1) reduces to Y - 1900, so a year 50 past 1900 lands on index
            // 50. The day wheel is positioned last, via updateDays, once year and month fix the
            // month length.
            mWheelYear.setCurrentItem(yearValues.length - 10 - (nowCal.get(Calendar.YEAR) - calendar.get(Calendar.YEAR) + 1));
            mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
            mWheelHour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
            mWheelMinute.setCurrentItem(calendar.get(Calendar.MINUTE));
            mWheelSecond.setCurrentItem(calendar.get(Calendar.SECOND));
            updateDays(calendar);
        }else{
            // With no parsed date, the same formula with Y = N gives N - 1900, the current year's
            // index; nowCal and the shared calendar both start at the current time here.
            mWheelYear.setCurrentItem(yearValues.length - 10 - (nowCal.get(Calendar.YEAR) - nowCal.get(Calendar.YEAR) + 1));
            mWheelMonth.setCurrentItem(nowCal.get(Calendar.MONTH));
            mWheelHour.setCurrentItem(nowCal.get(Calendar.HOUR_OF_DAY));
            mWheelMinute.setCurrentItem(nowCal.get(Calendar.MINUTE));
            mWheelSecond.setCurrentItem(nowCal.get(Calendar.SECOND));

            updateDays(nowCal);
        }

        setContentView(view);
    }

    /**
     * Builds day labels 1日 up to the given calendar's month length, e.g. 29 entries for a
     * leap-year February. It installs a fresh adapter and selects the calendar's day. That day
     * must already be in range, which the year and month listeners ensure by clamping first.
     */
    private void updateDays(Calendar calendar) {
        int maxday = calendar.getActualMaximum(Calendar.DATE);
        String[] days = new String[maxday];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i+1) + "日";
        }
        dayAdapter = new StringWheelAdapter(getContext(), days, R.layout.list_cell_dialog_time, R.id.tv_value);
        dayAdapter.setItemTextSize(14);
        mWheelDay.setViewAdapter(dayAdapter);
        mWheelDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH)-1);
        dayAdapter.setSelectedIndex(mWheelDay.getCurrentItem());
    }

    /**
     * Anchors the window to the bottom of the screen and stretches it to the full display width.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = display.getWidth();
        getWindow().setAttributes(p);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    /**
     * The listener receives the live shared Calendar, not a snapshot. Returning false keeps the
     * dialog open, e.g. after a failed range check. With no listener set, the dialog simply
     * closes.
     */
    @OnClick(R.id.tv_ok)
    void clickOk() {
        if (dateSelectedListener != null){
            if (!dateSelectedListener.onDateSelected(calendar)){
                //validate fail.
                return;
            }
        }
        dismiss();
    }

    public void setOnDateSelectedListener(SelectDateTimeDialog.OnDateSelectedListener listener){
        this.dateSelectedListener = listener;
    }

    /**
     * Return true to accept the value and close the dialog, or false to keep it open.
     */
    public static interface OnDateSelectedListener {
        boolean onDateSelected(Calendar calendar);
    }
}
