/*
 * Binds CircleSearchInputActivity's clear link to the delete field and its history container to
 * hisotryContainer, and sends clicks on the link to clickDelete through a debouncing listener. The
 * one-argument constructor searches the activity window's decor view. unbind nulls both fields and
 * detaches the listener; a second call throws IllegalStateException.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.m1248.android.mall.R;

public class CircleSearchInputActivity_ViewBinding implements Unbinder {
  private CircleSearchInputActivity target;

  private View clearView;

  @UiThread
  public CircleSearchInputActivity_ViewBinding(CircleSearchInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleSearchInputActivity_ViewBinding(final CircleSearchInputActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_clear must be present in source; findRequiredView fails otherwise, and the description
    // string names the field and method in its error message.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'delete' and method 'clickDelete'");
    target.delete = Utils.castView(view, R.id.tv_clear, "field 'delete'", TextView.class);
    // Kept so unbind can remove the click listener after target has been cleared.
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDelete();
      }
    });
    target.hisotryContainer = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'hisotryContainer'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleSearchInputActivity target = this.target;
    // target doubles as the bound flag, so unbind works at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.hisotryContainer = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
