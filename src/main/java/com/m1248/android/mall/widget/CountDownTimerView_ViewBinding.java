/*
 * Binds CountDownTimerView's view fields by looking up each required id in a source view and
 * assigning the result to the target's fields. unbind clears every field and forgets the target.
 * It can be called only once.
 */
package com.m1248.android.mall.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CountDownTimerView_ViewBinding implements Unbinder {
  private CountDownTimerView target;

  @UiThread
  public CountDownTimerView_ViewBinding(CountDownTimerView target) {
    // The target itself serves as the search root. This fits CountDownTimerView.init, which
    // inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public CountDownTimerView_ViewBinding(CountDownTimerView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if an id is missing from the layout or has the wrong
    // view type. The quoted field name identifies the field in that error.
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    target.mTvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour_1, "field 'mTvHour1'", TextView.class);
    target.mTvHour2 = Utils.findRequiredViewAsType(source, R.id.tv_hour_2, "field 'mTvHour2'", TextView.class);
    target.mTvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute_1, "field 'mTvMinute1'", TextView.class);
    target.mTvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute_2, "field 'mTvMinute2'", TextView.class);
    target.mTvSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_second_1, "field 'mTvSecond1'", TextView.class);
    target.mTvSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_second_2, "field 'mTvSecond2'", TextView.class);
    target.mTvDot1 = Utils.findRequiredViewAsType(source, R.id.tv_dot_1, "field 'mTvDot1'", TextView.class);
    target.mTvDot2 = Utils.findRequiredViewAsType(source, R.id.tv_dot_2, "field 'mTvDot2'", TextView.class);
    target.mTvPrefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'mTvPrefix'", TextView.class);
    target.mTvDayUnit = Utils.findRequiredViewAsType(source, R.id.tv_day_unit, "field 'mTvDayUnit'", TextView.class);
    target.lyHour = Utils.findRequiredView(source, R.id.ly_hour, "field 'lyHour'");
    target.lyMinute = Utils.findRequiredView(source, R.id.ly_minute, "field 'lyMinute'");
    target.lySecond = Utils.findRequiredView(source, R.id.ly_second, "field 'lySecond'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownTimerView target = this.target;
    // The target is cleared before the fields, so a second unbind fails fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the countdown view's methods and any running ticker no longer have views to
    // write to, so the countdown should be cancelled first.
    target.mTvDay = null;
    target.mTvHour1 = null;
    target.mTvHour2 = null;
    target.mTvMinute1 = null;
    target.mTvMinute2 = null;
    target.mTvSecond1 = null;
    target.mTvSecond2 = null;
    target.mTvDot1 = null;
    target.mTvDot2 = null;
    target.mTvPrefix = null;
    target.mTvDayUnit = null;
    target.lyHour = null;
    target.lyMinute = null;
    target.lySecond = null;
  }
}
