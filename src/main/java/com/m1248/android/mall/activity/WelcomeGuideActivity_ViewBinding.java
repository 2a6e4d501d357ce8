/*
 * Butter Knife binding for WelcomeGuideActivity. The constructor fills the pager, indicator and
 * button bar fields from the source view, and attaches debounced click listeners to the register
 * and sign-in views that call clickRegister and clickSignIn. Those two views are kept in fields so
 * that unbind() can detach their listeners before nulling everything. Calling unbind() a second
 * time throws.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class WelcomeGuideActivity_ViewBinding implements Unbinder {
  private WelcomeGuideActivity target;

  private View viewRegister;

  private View viewSignIn;

  @UiThread
  public WelcomeGuideActivity_ViewBinding(WelcomeGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeGuideActivity_ViewBinding(final WelcomeGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    // The button bar is bound as a plain View because the activity only changes its visibility and
    // animation.
    target.lyButton = Utils.findRequiredView(source, R.id.ly_button, "field 'lyButton'");
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'clickRegister'");
    viewRegister = view;
    // DebouncingOnClickListener drops further clicks until its re-enable has run on the main
    // thread, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'clickSignIn'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSignIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.indicator = null;
    target.lyButton = null;

    // Clearing the listeners releases the anonymous listeners' references to the activity.
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
  }
}
