/*
 * Shows a bottom-anchored, full-width dialog with two wheels for picking an hour and a minute, and
 * reports the choice as an "HH:mm" string. initView fills the hour and minute label arrays, which
 * clickOk later reads by wheel index, so the two must stay in step. The minute list holds either
 * quarter hours or all sixty minutes, and the starting selection comes from the given time or, if
 * that is empty, the current clock. On OK the listener decides whether the dialog closes; Cancel
 * always dismisses it.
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

import java.util.Calendar;

import jsc.kit.wheel.base.IWheel;
import jsc.kit.wheel.base.WheelItemView;

public class SelectTimeDialog extends Dialog {

    @BindView(R.id.wheel_hour)
    WheelItemView mWheelHour;
    @BindView(R.id.wheel_minute)
    WheelItemView mWheelMinute;

    private String[] hours;
    private String[] minutes;

    private OnTimeSelectedListener timeListener;

    /**
     * With await false, the minute wheel lists every minute from 00 to 59.
     */
    public SelectTimeDialog(Context context, String time) {
        this(context, 0, time, false);
    }

    public SelectTimeDialog(Context context, String time, boolean await) {
        this(context, 0,time, await);
    }

    public SelectTimeDialog(Context context, int themeResId, String time, boolean await) {
        super(context, R.style.Widget_Dialog_Bottom);
        initView(context, time, await);
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener timeListener) {
        this.timeListener = timeListener;
    }

    private void initView(Context context, String time, boolean await) {
        // A window feature must be requested before any content is set, so this runs ahead of
        // setContentView at the end of initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
        // Binds the wheel fields against the inflated view, so they exist before the items are set
        // below.
        ButterKnife.bind(this, contentView);

        hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            // Zero-pads each hour, so 7 becomes "07" and 13 stays "13"; the index always equals
            // the hour, so a parsed hour can be used directly as an index.
            hours[i] = i < 10 ? ("0" + i) : (i + "");
        }
        // Quarter-hour steps only when await is set, otherwise every minute
        if (await) {
            minutes = new String[]{"00", "15", "30", "45"};
        } else {
            minutes = new String[60];
            for (int i = 0; i < minutes.length; i++) {
                minutes[i] = i < 10 ? ("0" + i) : (i + "");
            }
        }

        mWheelHour.setItems(buildWheelItems(hours));
        mWheelMinute.setItems(buildWheelItems(minutes));

        if (!TextUtils.isEmpty(time)) {
            // Expects "HH:mm"; "08:30" parses the hour to 8, which is also its wheel index. Input
            // without a colon or with a non-numeric part throws.
            String[] multiDateAndTime = time.split(":");
            mWheelHour.setSelectedIndex(Integer.parseInt(multiDateAndTime[0]));
            if (await) {
                int index = 0;
                // Needs an exact text match, so "09:30" selects index 2, while "09:10" finds no
                // match and leaves index 0, which is "00".
                for (int i = 0; i < minutes.length; i++) {
                    if (minutes[i].equals(multiDateAndTime[1])) {
                        index = i;
                        break;
                    }
                }
                mWheelMinute.setSelectedIndex(index);
            } else {
                // In full-minute mode the index equals the minute, so "14:37" selects index 37.
                mWheelMinute.setSelectedIndex(Integer.parseInt(multiDateAndTime[1]));
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            mWheelHour.setSelectedIndex(calendar.get(Calendar.HOUR_OF_DAY));
            if (await) {
                int indexOfMinute = calendar.get(Calendar.MINUTE);
                // Pads the current minute the same way as the labels. At 14:45 this matches index
                // 3; at 14:37 nothing matches and the wheel falls back to "00".
                String indexOfMinute_String = (calendar.get(Calendar.MINUTE) < 10 ? ("0" + indexOfMinute): indexOfMinute + "");
                int index = 0;
                for (int i = 0; i < minutes.length; i++) {
                    if (minutes[i].equals(indexOfMinute_String)) {
                        index = i;
                        break;
                    }
                }
                mWheelMinute.setSelectedIndex(index);
            } else {
                mWheelMinute.setSelectedIndex(calendar.get(Calendar.MINUTE));

            }
        }

        setContentView(contentView);
    }

    private IWheel[] buildWheelItems(String[] time) {
        IWheel[] items = new IWheel[time.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = new WheelTextItem(time[i]);
        }
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the dialog is first shown: it pins the window to the bottom edge and stretches
        // its width to the display width.
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_ok)
    void clickOk() {
        // The listener may reject the time and keep the dialog open
        if (timeListener != null) {
            // Turns the selected indexes back into labels, e.g. hour index 9 and quarter index 2
            // give "09:30"; zero padding keeps every result five characters long.
            if (!timeListener.onTimeSelected(hours[mWheelHour.getSelectedIndex()] + ":" + minutes[mWheelMinute.getSelectedIndex()])) {
                return;
            }
        }
        dismiss();
    }

    /**
     * Minimal wheel entry whose displayed text is just the stored label.
     */
    static class WheelTextItem implements IWheel {

        private String text;

        WheelTextItem(String text) {
            this.text = text;
        }

        @Override
        public String getShowText() {
            return text;
        }
    }

    /**
     * Return true to let the dialog close, or false to keep it open.
     */
    public interface OnTimeSelectedListener {
        boolean onTimeSelected(String time);
    }
}
