/*
 * Connects SettingsActivity to its layout: the constructor looks up the three annotated views and
 * the four clickable rows in the given root view, stores the views in the activity's fields and
 * routes each row's clicks to the matching activity method. unbind reverses all of it, clearing
 * the activity's fields and the listeners, and may run only once.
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

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View versionView;
  private View signOutView;
  private View aboutView;
  private View cleanCacheView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no root given, views are searched from the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout, and the string names the
    // field or method in that error.
    target.mTvLogout = Utils.findRequiredView(source, R.id.ly_logout, "field 'mTvLogout'");
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    versionView = Utils.findRequiredView(source, R.id.ly_version, "method 'clickVersion'");
    // DebouncingOnClickListener ignores a click arriving right after another, so a double tap does
    // not open two dialogs or start two update checks.
    versionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVersion();
      }
    });
    signOutView = Utils.findRequiredView(source, R.id.tv_logout, "method 'clickSignOut'");
    signOutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignOut();
      }
    });
    aboutView = Utils.findRequiredView(source, R.id.ly_about, "method 'clickAbout'");
    aboutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAbout();
      }
    });
    cleanCacheView = Utils.findRequiredView(source, R.id.ly_cache_size, "method 'clickCleanCache'");
    cleanCacheView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCleanCache();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLogout = null;
    target.mTvCacheSize = null;
    target.mTvVersion = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // activity.
    versionView.setOnClickListener(null);
    versionView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
  }
}
