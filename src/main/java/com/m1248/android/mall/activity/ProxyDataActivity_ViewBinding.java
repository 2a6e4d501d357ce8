/*
 * Connects ProxyDataActivity's annotated fields and click handlers to views found under a source
 * view, which defaults to the window's decor view, and undoes that in unbind. The sticky header
 * and the action bar both call clickRoot, and rl_filter calls clickFilter, each through a
 * debouncing listener. A missing required id makes the lookup fail at bind time. unbind clears the
 * four view fields and detaches the three listeners, and a second call throws.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.MultiFilterView;

public class ProxyDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which is how a repeated unbind is detected.
   */
  private ProxyDataActivity target;

  /**
   * Views holding listeners are kept so unbind can detach them after the activity fields are
   * nulled.
   */
  private View viewStickyHeader;

  private View viewFilter;

  private View viewActionBar;

  @UiThread
  public ProxyDataActivity_ViewBinding(ProxyDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxyDataActivity_ViewBinding(final ProxyDataActivity target, View source) {
    this.target = target;

    View view;
    // The sticky header is both a bound field and a click target, so it is looked up once and used
    // for both.
    view = Utils.findRequiredView(source, R.id.ly_sticky_header, "field 'stickyHeader' and method 'clickRoot'");
    target.stickyHeader = view;
    viewStickyHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRoot();
      }
    });
    // tv_filter and tv_filter_time are looked up from the source view, so they bind to the first
    // matching views found under it.
    target.mTvStickyFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'mTvStickyFilter'", TextView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.filter_view, "field 'mFilterView'", MultiFilterView.class);
    target.mTvStickyFilterTime = Utils.findRequiredViewAsType(source, R.id.tv_filter_time, "field 'mTvStickyFilterTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_bar, "method 'clickRoot'");
    viewActionBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRoot();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "method 'clickFilter'");
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFilter(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyDataActivity target = this.target;
    // Guard against double unbinding, signalled with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickyHeader = null;
    target.mTvStickyFilter = null;
    target.mFilterView = null;
    target.mTvStickyFilterTime = null;

    // Detaching the listeners drops their references to the activity, so the views no longer keep
    // it alive.
    viewStickyHeader.setOnClickListener(null);
    viewStickyHeader = null;
    viewActionBar.setOnClickListener(null);
    viewActionBar = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
