/*
 * Looks up the seven views of a logistics track row by id, stores them in the row holder, and
 * releases them again in unbind. The dot image and the two texts are checked for type. topLine,
 * splitContent, content and container are fetched as plain View with no type check.
 */
package com.m1248.android.mall.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class LogisticsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsDetailAdapter.ViewHolder target;

  @UiThread
  public LogisticsDetailAdapter$ViewHolder_ViewBinding(LogisticsDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView checks only that the view is present, unlike the typed lookups used for the
    // image and the texts.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.dotCircle = Utils.findRequiredViewAsType(source, R.id.dot_circle, "field 'dotCircle'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.splitContent = Utils.findRequiredView(source, R.id.rl_split, "field 'splitContent'");
    target.content = Utils.findRequiredView(source, R.id.ly_content, "field 'content'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; the holder is detached from the binding before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.dotCircle = null;
    target.desc = null;
    target.time = null;
    target.splitContent = null;
    target.content = null;
    target.container = null;
  }
}
