/*
 * Binds the search field, clear icon and search button of CircleOfMineActivity by their ids, and
 * connects the button to clickSearch. unbind clears each reference it set.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class CircleOfMineActivity_ViewBinding implements Unbinder {
  private CircleOfMineActivity activity;

  private View searchView;

  @UiThread
  public CircleOfMineActivity_ViewBinding(CircleOfMineActivity activity) {
    // Uses the window's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CircleOfMineActivity_ViewBinding(final CircleOfMineActivity activity, View source) {
    this.activity = activity;

    activity.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    activity.mIvClearInput = Utils.findRequiredViewAsType(source, R.id.iv_clear_input, "field 'mIvClearInput'", ImageView.class);
    // Binding fails at once if any required view is missing from the layout.
    searchView = Utils.findRequiredView(source, R.id.tv_search, "method 'clickSearch'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick burst of taps runs a single
    // search.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.clickSearch();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CircleOfMineActivity activity = this.activity;
    // A second call to unbind throws, because the first call sets activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mEtInput = null;
    activity.mIvClearInput = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
