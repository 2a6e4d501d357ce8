/*
 * Connects the activity's fields and click handlers to views by resource id. The constructor finds
 * each required view in the source view, which is the window decor view by default, and stores it
 * in the activity. The two column containers and the two link texts get debouncing listeners that
 * forward to clickImage or clickLink. unbind nulls the fields and removes those listeners, and it
 * can run only once.
 */
package com.m1248.android.mall.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.mall.R;

public class ShopTemplateSetTwoImageBannerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value marks the bindings as cleared.
   */
  private ShopTemplateSetTwoImageBannerActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View leftView;

  private View rightView;

  private View linkLeftView;

  private View linkRightView;

  @UiThread
  public ShopTemplateSetTwoImageBannerActivity_ViewBinding(
      ShopTemplateSetTwoImageBannerActivity target) {
    // Uses the decor view as the source, so the content layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateSetTwoImageBannerActivity_ViewBinding(
      final ShopTemplateSetTwoImageBannerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'left' and method 'clickImage'");
    target.left = view;
    leftView = view;
    // Both column containers forward to clickImage, which tells them apart by view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'right' and method 'clickImage'");
    target.right = view;
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickImage(v);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_link_left, "field 'linkLeft' and method 'clickLink'");
    // castView checks that the found view is a TextView before it is assigned.
    target.linkLeft = Utils.castView(view, R.id.tv_link_left, "field 'linkLeft'", TextView.class);
    linkLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_right, "field 'linkRight' and method 'clickLink'");
    target.linkRight = Utils.castView(view, R.id.tv_link_right, "field 'linkRight'", TextView.class);
    linkRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLink(v);
      }
    });
    target.emptyLeft = Utils.findRequiredViewAsType(source, R.id.tv_empty_left, "field 'emptyLeft'", TextView.class);
    target.emptyRight = Utils.findRequiredViewAsType(source, R.id.tv_empty_right, "field 'emptyRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateSetTwoImageBannerActivity target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.linkLeft = null;
    target.linkRight = null;
    target.emptyLeft = null;
    target.emptyRight = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    linkLeftView.setOnClickListener(null);
    linkLeftView = null;
    linkRightView.setOnClickListener(null);
    linkRightView = null;
  }
}
