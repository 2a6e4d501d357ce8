/*
 * A bottom dialog where three wheels, year, month and day, edit one Calendar. The calendar starts
 * from a "yyyy-MM-dd" default or from today, and the year wheel lists 1900 through the current
 * year. A year or month change moves the calendar while clamping the day, then rebuilds the day
 * wheel to the new month length. OK hands the calendar to the listener and closes the dialog, and
 * cancel only closes it.
 */
package com.m1248.android.mall.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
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

public class SelectDateDialog extends Dialog {

    @BindView(R.id.wheel_year)
    WheelView mWheelYear;
    @BindView(R.id.wheel_month)
    WheelView mWheelMonth;
    @BindView(R.id.wheel_day)
    WheelView mWheelDay;
    /**
     * The single Calendar that every wheel writes into and that clickOk passes on, not a copy.
     */
    Calendar calendar = Calendar.getInstance();
    Date date;

    private StringWheelAdapter dayAdapter;
    private StringWheelAdapter monthAdapter;
    private StringWheelAdapter yearAdapter;
    /**
     * Index i is month i + 1, matching the zero-based Calendar.MONTH, so wheel index and calendar
     * field can be swapped directly.
     */
    private static final String[] monthNames = {"1月", "2月", "3月",
            "4月", "5月", "6月", "7月", "8月",
            "9月", "10月", "11月", "12月"};

    public interface DateSelectListener {
        void onDateSelected(Calendar calendar);
    }

    private DateSelectListener listener;

    public SelectDateDialog(Context context, String defaultValue) {
        this(context, 0, defaultValue);

    }

    public SelectDateDialog(Context context, int themeResId, String defaultValue) {
        super(context, R.style.Widget_Dialog_Bottom);
        init(context, defaultValue);
    }

    private void init(Context context, String defaultValue) {
        if (!TextUtils.isEmpty(defaultValue)) {
            // A failed parse leaves date null, so the calendar keeps the current time and the
            // later branch positions the wheels on today.
            date = DateUtils.parse(defaultValue, "yyyy-MM-dd");
            if (date != null)
                calendar.setTime(date);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_date, null);
        ButterKnife.bind(this, view);
        // These listeners use years and the adapters, which are assigned further down, so the
        // wheels must not report changes before those assignments.
        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                setKeepingDay(Calendar.YEAR, years[mWheelYear.getCurrentItem()]);
                updateDays(calendar);
                yearAdapter.setSelectedIndex(mWheelYear.getCurrentItem());
                monthAdapter.setSelectedIndex(mWheelMonth.getCurrentItem());
            }
        });
        mWheelYear.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                yearAdapter.setSelectedIndex(mWheelYear.getCurrentItem());
                monthAdapter.setSelectedIndex(mWheelMonth.getCurrentItem());
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });
        mWheelYear.setWheelForeground(R.mipmap.wheel_val_2);
        Calendar c = Calendar.getInstance();
        // One entry per year from 1900 to the current year inclusive; index 0 is 1900 and the last
        // index is the current year.
        int length = c.get(Calendar.YEAR) - 1900 + 1;
        String[] y = new String[length];
        years = new int[length];
        for (int i = 0; i < length; i++) {
            y[i] = (i + 1900) + "年";
            years[i] = (i + 1900);
        }
        yearAdapter = new StringWheelAdapter(context, y, R.layout.list_cell_dialog_time, R.id.tv_value);
        yearAdapter.setItemTextSize(14);
        mWheelYear.setViewAdapter(yearAdapter);

        mWheelMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The month wheel index is passed straight to Calendar.MONTH because both start at
                // 0 for January.
                setKeepingDay(Calendar.MONTH, mWheelMonth.getCurrentItem());
                updateDays(calendar);
                monthAdapter.setSelectedIndex(mWheelMonth.getCurrentItem());
            }
        });
        mWheelMonth.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                calendar.set(Calendar.MONTH, mWheelMonth.getCurrentItem());
                updateDays(calendar);
                monthAdapter.setSelectedIndex(mWheelMonth.getCurrentItem());
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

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
                // The day wheel is zero-based and calendar dates start at 1, hence the + 1.
                calendar.set(Calendar.DATE, mWheelDay.getCurrentItem() + 1);
                dayAdapter.setSelectedIndex(mWheelDay.getCurrentItem());
            }
        });
        mWheelDay.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                dayAdapter.setSelectedIndex(mWheelDay.getCurrentItem());
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
        mWheelDay.setCyclic(false);
        mWheelDay.setDrawShadows(true);
        mWheelDay.setWheelForeground(R.mipmap.wheel_val_2);
        if (date != null) {
            // years.length - (currentYear - selectedYear + 1) equals selectedYear - 1900: the
            // current year maps to the last index and one year earlier to the one before it; this
            // assumes the parsed year lies between 1900 and the current year.
            mWheelYear.setCurrentItem(years.length - (c.get(Calendar.YEAR) - calendar.get(Calendar.YEAR) + 1));
            mWheelMonth.setCurrentItem(calendar.get(Calendar.MONTH));
            updateDays(calendar);
        } else {
            mWheelYear.setCurrentItem(years.length - 1);
            mWheelMonth.setCurrentItem(c.get(Calendar.MONTH));
            updateDays(c);
        }
        setContentView(view);
    }

    private int[] years;

    /**
     * The date is set to 1 before the field changes so the lenient Calendar cannot roll into the
     * next month, then restored and clamped: 31 January moved to February of a non-leap year
     * becomes min(31, 28) = 28, and 29 February moved to a non-leap year becomes 28.
     */
    private void setKeepingDay(int field, int value) {
        int day = calendar.get(Calendar.DATE);
        calendar.set(Calendar.DATE, 1);
        calendar.set(field, value);
        calendar.set(Calendar.DATE, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Builds one label per day of the given calendar's month, e.g. 30 entries for April, replaces
     * the day adapter, and puts the wheel on that calendar's date; it must run after every month
     * or year change so the list length matches.
     */
    private void updateDays(Calendar calendar) {
        String[] days = new String[calendar.getActualMaximum(Calendar.DAY_OF_MONTH)];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i + 1) + "日";
        }
        dayAdapter = new StringWheelAdapter(getContext(), days, R.layout.list_cell_dialog_time, R.id.tv_value);
        dayAdapter.setItemTextSize(14);
        mWheelDay.setViewAdapter(dayAdapter);
        mWheelDay.setCurrentItem(calendar.get(Calendar.DATE) - 1);
        dayAdapter.setSelectedIndex(mWheelDay.getCurrentItem());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        // Stretches the dialog window to the full display width and keeps it at the bottom of the
        // screen.
        Display d = getWindow().getWindowManager().getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = d.getWidth(); //宽度设置为屏幕宽度

        getWindow().setAttributes(p);
    }

    @OnClick({R.id.tv_cancel})
    void clickCancel() {
        dismiss();
    }

    @OnClick({R.id.tv_ok})
    void clickOk() {
        if (this.listener != null) {
            // The listener gets the dialog's own Calendar object, so it should copy it if later
            // wheel changes must not affect it.
            listener.onDateSelected(calendar);
        }
        dismiss();
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }
}
