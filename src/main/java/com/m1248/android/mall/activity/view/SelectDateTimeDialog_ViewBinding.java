/*
 * Connects SelectDateTimeDialog to its layout. The two-argument constructor looks up the six wheel
 * views and the cancel and OK views inside the given source view, stores the wheels in the
 * dialog's fields and routes clicks to clickCancel and clickOk. The dialog calls ButterKnife.bind
 * with its inflated view, which resolves to that constructor. unbind reverses every assignment.
 */
package com.m1248.android.mall.activity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.wheel.WheelView;

public class SelectDateTimeDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target means the binding has already been released.
     */
    private SelectDateTimeDialog target;
    /**
     * Kept, together with okView, so unbind can detach the click listeners.
     */
    private View cancelView;

    private View okView;

    @UiThread
    public SelectDateTimeDialog_ViewBinding(SelectDateTimeDialog target) {
        // Searches from the window's decor view, so it finds the wheels only after the content
        // view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDateTimeDialog_ViewBinding(final SelectDateTimeDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, naming the field
        // in the message.
        target.mWheelYear = Utils.findRequiredViewAsType(source, R.id.wheel_year, "field 'mWheelYear'", WheelView.class);
        target.mWheelMonth = Utils.findRequiredViewAsType(source, R.id.wheel_month, "field 'mWheelMonth'", WheelView.class);
        target.mWheelDay = Utils.findRequiredViewAsType(source, R.id.wheel_day, "field 'mWheelDay'", WheelView.class);
        target.mWheelHour = Utils.findRequiredViewAsType(source, R.id.wheel_hour, "field 'mWheelHour'", WheelView.class);
        target.mWheelMinute = Utils.findRequiredViewAsType(source, R.id.wheel_minute, "field 'mWheelMinute'", WheelView.class);
        target.mWheelSecond = Utils.findRequiredViewAsType(source, R.id.wheel_second, "field 'mWheelSecond'", WheelView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
        cancelView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // cannot fire clickOk or clickCancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'clickOk'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOk();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectDateTimeDialog target = this.target;
        // A second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWheelYear = null;
        target.mWheelMonth = null;
        target.mWheelDay = null;
        target.mWheelHour = null;
        target.mWheelMinute = null;
        target.mWheelSecond = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        okView.setOnClickListener(null);
        okView = null;

        this.target = null;
    }
}
